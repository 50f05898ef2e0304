/*
 * Click listener that the feedback-screen binder attaches to the back view; each click that
 * DebouncingOnClickListener passes on calls onBack on the held AdviceActivity.
 */
package biz.obroza.globalserver.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdviceActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final AdviceActivity$$ViewBinder binder;
  final AdviceActivity target;
  
  AdviceActivity$$ViewBinder$1(AdviceActivity$$ViewBinder binder, AdviceActivity target) {
    this.binder = binder;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    this.target.onBack();
  }
}
