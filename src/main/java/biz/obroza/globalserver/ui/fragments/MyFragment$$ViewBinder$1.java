package biz.obroza.globalserver.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards moreItem3 clicks to showLowServers. The debouncing base drops taps arriving in quick
 * succession.
 */
class MyFragment$$ViewBinder$1 extends DebouncingOnClickListener {
  final MyFragment$$ViewBinder binder;
  final MyFragment fragment;

  MyFragment$$ViewBinder$1(MyFragment$$ViewBinder binder, MyFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.showLowServers();
  }
}
