/*
 * Connects ForgetFragment to its layout. bind looks up the three input fields and the code button,
 * stores them in the fragment's fields, and attaches the listeners for requesting a code and for
 * submitting. unbind clears the stored references, so callbacks that run later find null views.
 */
package biz.obroza.globalserver.ui.fragments;

import android.view.View;

import biz.obroza.globalserver.R;

import butterknife.ButterKnife;

public class ForgetFragment$$ViewBinder implements ButterKnife.ViewBinder<ForgetFragment> {
  @Override
  public void bind(ButterKnife.Finder finder, ForgetFragment target, Object source) {
    // findRequiredView throws, naming the field in its message, if the layout lacks the id.
    // castView does the same when the view is not of the field's type.
    target.mFieldPhone = finder.castView(finder.findRequiredView(source, R.id.forget_phone, "field 'mFieldPhone'"), R.id.forget_phone, "field 'mFieldPhone'");
    target.mFieldCode = finder.castView(finder.findRequiredView(source, R.id.forget_code, "field 'mFieldCode'"), R.id.forget_code, "field 'mFieldCode'");
    target.mFieldPwd = finder.castView(finder.findRequiredView(source, R.id.forget_pwd, "field 'mFieldPwd'"), R.id.forget_pwd, "field 'mFieldPwd'");
    View view = finder.findRequiredView(source, R.id.forget_code_btn, "field 'mRegVercodeBtn' and method 'onRequestCode'");
    target.mRegVercodeBtn = finder.castView(view, R.id.forget_code_btn, "field 'mRegVercodeBtn'");
    view.setOnClickListener(new ForgetFragment$$ViewBinder$1(this, target));
    ((View) finder.findRequiredView(source, R.id.forget_button, "method 'onNext'")).setOnClickListener(new ForgetFragment$$ViewBinder$2(this, target));
  }

  @Override
  public void unbind(ForgetFragment target) {
    target.mFieldPhone = null;
    target.mFieldCode = null;
    target.mFieldPwd = null;
    target.mRegVercodeBtn = null;
  }
}
