/*
 * Debounced click listener that passes a tap on moreItem5 to MyFragment.feedback, so quick
 * repeated taps do not open the feedback screen twice.
 */
package biz.obroza.globalserver.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragment$$ViewBinder$4 extends DebouncingOnClickListener {
  final MyFragment$$ViewBinder binder;
  final MyFragment fragment;

  MyFragment$$ViewBinder$4(MyFragment$$ViewBinder binder, MyFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.feedback();
  }
}
