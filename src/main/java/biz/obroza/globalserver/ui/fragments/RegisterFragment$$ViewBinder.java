/*
 * Wires the register layout's views into RegisterFragment's fields and routes taps on the code
 * button and the register button to onRequestCode and onNext. unbind clears those fields again.
 */
package biz.obroza.globalserver.ui.fragments;

import android.view.View;

import biz.obroza.globalserver.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RegisterFragment$$ViewBinder implements ButterKnife.ViewBinder<RegisterFragment> {
  @Override
  public void bind(ButterKnife.Finder finder, final RegisterFragment target, Object source) {
    target.mFieldPhone = finder.castView(finder.findRequiredView(source, R.id.register_phone, "field 'mFieldPhone'"), R.id.register_phone, "field 'mFieldPhone'");
    target.mFieldCode = finder.castView(finder.findRequiredView(source, R.id.register_code, "field 'mFieldCode'"), R.id.register_code, "field 'mFieldCode'");
    target.mFieldPwd = finder.castView(finder.findRequiredView(source, R.id.register_pwd, "field 'mFieldPwd'"), R.id.register_pwd, "field 'mFieldPwd'");
    target.mTextHtml = finder.castView(finder.findRequiredView(source, R.id.register_html, "field 'mTextHtml'"), R.id.register_html, "field 'mTextHtml'");
    View view;
    // One lookup serves the code button both as a stored field and as a click source. The register
    // button is only given a listener and is never stored.
    view = finder.findRequiredView(source, R.id.register_code_btn, "field 'mRegVercodeBtn' and method 'onRequestCode'");
    target.mRegVercodeBtn = finder.castView(view, R.id.register_code_btn, "field 'mRegVercodeBtn'");
    // DebouncingOnClickListener drops clicks that follow right after another one, which sits on
    // top of the fragment's own 3-second throttle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onRequestCode();
      }
    });
    view = finder.findRequiredView(source, R.id.register_button, "method 'onNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onNext();
      }
    });
  }

  @Override
  public void unbind(RegisterFragment target) {
    target.mFieldPhone = null;
    target.mFieldCode = null;
    target.mFieldPwd = null;
    target.mTextHtml = null;
    target.mRegVercodeBtn = null;
  }
}
