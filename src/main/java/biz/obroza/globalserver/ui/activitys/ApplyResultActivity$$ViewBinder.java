/*
 * Connects an ApplyResultActivity to its layout. bind casts the title, the image, the two text
 * views and the first button into their fields and attaches listeners that call onButton1Click and
 * onButton2Click; unbind nulls the five fields.
 */
package biz.obroza.globalserver.ui.activitys;

import android.view.View;

import biz.obroza.globalserver.R;

import butterknife.ButterKnife;

public class ApplyResultActivity$$ViewBinder implements ButterKnife.ViewBinder<ApplyResultActivity> {
  @Override
  public void bind(ButterKnife.Finder finder, ApplyResultActivity target, Object source) {
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    target.apply_result_hitImg = finder.castView(finder.findRequiredView(source, R.id.apply_result_hitImg, "field 'apply_result_hitImg'"), R.id.apply_result_hitImg, "field 'apply_result_hitImg'");
    target.apply_result_hitText = finder.castView(finder.findRequiredView(source, R.id.apply_result_hitText, "field 'apply_result_hitText'"), R.id.apply_result_hitText, "field 'apply_result_hitText'");
    target.apply_result_errorText = finder.castView(finder.findRequiredView(source, R.id.apply_result_errorText, "field 'apply_result_errorText'"), R.id.apply_result_errorText, "field 'apply_result_errorText'");
    // One lookup serves both the field and the listener, so the error message for a missing id
    // names both uses.
    View view = finder.findRequiredView(source, R.id.apply_result_button1, "field 'apply_result_button1' and method 'onButton1Click'");
    target.apply_result_button1 = finder.castView(view, R.id.apply_result_button1, "field 'apply_result_button1'");
    view.setOnClickListener(new ApplyResultActivity$$ViewBinder$1(this, target));
    ((View)finder.findRequiredView(source, R.id.apply_result_button2, "method 'onButton2Click'")).setOnClickListener(new ApplyResultActivity$$ViewBinder$2(this, target));
  }
  
  @Override
  public void unbind(ApplyResultActivity target) {
    // Only the fields are cleared; the listeners set in bind stay on the views.
    target.mTitle = null;
    target.apply_result_hitImg = null;
    target.apply_result_hitText = null;
    target.apply_result_errorText = null;
    target.apply_result_button1 = null;
  }
}
