/*
 * Debounced click listener that passes a tap on moreItem2 to MyFragment.showPinjia, so quick
 * repeated taps do not start that activity twice.
 */
package biz.obroza.globalserver.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragment$$ViewBinder$2 extends DebouncingOnClickListener {
  final MyFragment$$ViewBinder binder;
  final MyFragment fragment;

  MyFragment$$ViewBinder$2(MyFragment$$ViewBinder binder, MyFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.showPinjia();
  }
}
