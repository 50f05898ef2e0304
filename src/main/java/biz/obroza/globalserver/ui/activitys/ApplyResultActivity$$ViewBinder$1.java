/*
 * Click listener that the apply-result binder attaches to apply_result_button1; each click that
 * DebouncingOnClickListener passes on calls onButton1Click on the held ApplyResultActivity.
 */
package biz.obroza.globalserver.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyResultActivity$$ViewBinder$1 extends DebouncingOnClickListener {
  final ApplyResultActivity$$ViewBinder binder;
  
  final ApplyResultActivity target;
  
  ApplyResultActivity$$ViewBinder$1(ApplyResultActivity$$ViewBinder binder, ApplyResultActivity target) {
    this.binder = binder;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    this.target.onButton1Click();
  }
}
