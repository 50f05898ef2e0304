/*
 * Click listener that the feedback-screen binder attaches to the R.id.button view; each click that
 * DebouncingOnClickListener passes on calls onFeedBack on the held AdviceActivity.
 */
package biz.obroza.globalserver.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdviceActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final AdviceActivity$$ViewBinder binder;
  final AdviceActivity target;
  
  AdviceActivity$$ViewBinder$2(AdviceActivity$$ViewBinder binder, AdviceActivity target) {
    this.binder = binder;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    this.target.onFeedBack();
  }
}
