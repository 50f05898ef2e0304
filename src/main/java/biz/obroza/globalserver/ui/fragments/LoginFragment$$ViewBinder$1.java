/*
 * Debounced click listener that passes a tap on the login button to LoginFragment.onLogin, so
 * quick repeated taps do not send a second login request.
 */
package biz.obroza.globalserver.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginFragment$$ViewBinder$1 extends DebouncingOnClickListener {
  final LoginFragment$$ViewBinder binder;
  final LoginFragment fragment;

  LoginFragment$$ViewBinder$1(LoginFragment$$ViewBinder binder, LoginFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onLogin();
  }
}
