/*
 * Wires a LoginFragment to its inflated layout: bind fills the phone and password fields, then
 * attaches one debounced click listener each to the login button and the register and
 * forgot-password texts, while unbind clears the two fields.
 */
package biz.obroza.globalserver.ui.fragments;

import android.view.View;

import biz.obroza.globalserver.R;

import butterknife.ButterKnife;

public class LoginFragment$$ViewBinder implements ButterKnife.ViewBinder<LoginFragment> {
  @Override
  public void bind(final ButterKnife.Finder finder, final LoginFragment target, Object source) {
    target.mFieldPhone = finder.castView(finder.findRequiredView(source, R.id.login_phone, "field 'mFieldPhone'"), R.id.login_phone, "field 'mFieldPhone'");
    target.mFieldPwd = finder.castView(finder.findRequiredView(source, R.id.login_pwd, "field 'mFieldPwd'"), R.id.login_pwd, "field 'mFieldPwd'");
    View view;
    // findRequiredView throws, quoting the given description, if an id is absent, so each of these
    // ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.login_button, "method 'onLogin'");
    view.setOnClickListener(new LoginFragment$$ViewBinder$1(this, target));
    view = finder.findRequiredView(source, R.id.loginRegisterText, "method 'onRegister'");
    view.setOnClickListener(new LoginFragment$$ViewBinder$2(this, target));
    view = finder.findRequiredView(source, R.id.loginForgotText, "method 'onForgot'");
    view.setOnClickListener(new LoginFragment$$ViewBinder$3(this, target));
  }

  @Override
  public void unbind(LoginFragment target) {
    // Only the two field references are dropped here; the click listeners stay set on the views.
    target.mFieldPhone = null;
    target.mFieldPwd = null;
  }
}
