/*
 * Debounced click listener that passes a tap on the register text to LoginFragment.onRegister, so
 * the register screen is not opened twice by quick repeated taps.
 */
package biz.obroza.globalserver.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginFragment$$ViewBinder$2 extends DebouncingOnClickListener {
  final LoginFragment$$ViewBinder binder;
  final LoginFragment fragment;

  LoginFragment$$ViewBinder$2(LoginFragment$$ViewBinder binder, LoginFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onRegister();
  }
}
