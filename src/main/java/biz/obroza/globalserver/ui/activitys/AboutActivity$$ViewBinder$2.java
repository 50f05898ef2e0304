/*
 * Click listener that the about-screen binder attaches to the about_update view; each click that
 * DebouncingOnClickListener passes on calls onUpdate on the held AboutActivity.
 */
package biz.obroza.globalserver.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final AboutActivity$$ViewBinder binder;
  final AboutActivity target;
  
  AboutActivity$$ViewBinder$2(AboutActivity$$ViewBinder binder, AboutActivity target) {
    this.binder = binder;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    this.target.onUpdate();
  }
}
