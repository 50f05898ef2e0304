/*
 * Connects ApplyServerActivity's fields and click handlers to views in its layout. bind looks up
 * each required view by id, casts it to the field's type and stores it. For clickable views it
 * also attaches one of the five numbered debouncing listeners. unbind clears the fields again.
 * BaseActivity's onCreate reaches bind through ButterKnife.bind after the layout is set, and its
 * onDestroy reaches unbind.
 */
package biz.obroza.globalserver.ui.activitys;

import android.view.View;

import biz.obroza.globalserver.R;

import butterknife.ButterKnife;

public class ApplyServerActivity$$ViewBinder
  implements ButterKnife.ViewBinder<ApplyServerActivity>
{
  public void bind(ButterKnife.Finder finder, ApplyServerActivity target, Object source)
  {
    // findRequiredView fails when the id is absent from the inflated layout, and the quoted text
    // names the field and method in that error. The view is kept in a local so the same instance
    // both fills the field and receives the listener.
    View view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onBack'");
    target.mBack = view;
    view.setOnClickListener(new ApplyServerActivity$$ViewBinder$1(this, target));
    // castView converts the found view to the field's declared type, here TextView, and reports a
    // mismatch using the same description.
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    target.apply_name = finder.castView(finder.findRequiredView(source, R.id.apply_name, "field 'apply_name'"), R.id.apply_name, "field 'apply_name'");
    target.apply_code = finder.castView(finder.findRequiredView(source, R.id.apply_code, "field 'apply_code'"), R.id.apply_code, "field 'apply_code'");
    view = finder.findRequiredView(source, R.id.apply_select_address, "field 'apply_select_address' and method 'onSelectAddress'");
    target.apply_select_address = finder.castView(view, R.id.apply_select_address, "field 'apply_select_address'");
    view.setOnClickListener(new ApplyServerActivity$$ViewBinder$2(this, target));
    target.apply_photo1 = finder.castView(finder.findRequiredView(source, R.id.apply_photo1, "field 'apply_photo1'"), R.id.apply_photo1, "field 'apply_photo1'");
    target.apply_photo2 = finder.castView(finder.findRequiredView(source, R.id.apply_photo2, "field 'apply_photo2'"), R.id.apply_photo2, "field 'apply_photo2'");
    target.apply_check1 = finder.castView(finder.findRequiredView(source, R.id.apply_check1, "field 'apply_check1'"), R.id.apply_check1, "field 'apply_check1'");
    target.apply_check2 = finder.castView(finder.findRequiredView(source, R.id.apply_check2, "field 'apply_check2'"), R.id.apply_check2, "field 'apply_check2'");
    target.apply_check3 = finder.castView(finder.findRequiredView(source, R.id.apply_check3, "field 'apply_check3'"), R.id.apply_check3, "field 'apply_check3'");
    // The photo listeners go on the containers apply_photo_layout1 and apply_photo_layout2, not on
    // the apply_photo1 and apply_photo2 image views, so a tap anywhere in a container selects its
    // slot.
    view = finder.findRequiredView(source, R.id.apply_photo_layout1, "field 'photo_layout1' and method 'onSelectPhoto1'");
    target.photo_layout1 = view;
    view.setOnClickListener(new ApplyServerActivity$$ViewBinder$3(this, target));
    view = finder.findRequiredView(source, R.id.apply_photo_layout2, "field 'photo_layout2' and method 'onSelectPhoto2'");
    target.photo_layout2 = view;
    view.setOnClickListener(new ApplyServerActivity$$ViewBinder$4(this, target));
    ((View) finder.findRequiredView(source, R.id.apply_button, "method 'onApply'")).setOnClickListener(new ApplyServerActivity$$ViewBinder$5(this, target));
  }

  /**
   * Only fields are cleared here. The listeners set in bind stay on their views, and the apply
   * button, which has a listener but no field, has nothing to clear.
   */
  public void unbind(ApplyServerActivity target)
  {
    target.mBack = null;
    target.mTitle = null;
    target.apply_name = null;
    target.apply_code = null;
    target.apply_select_address = null;
    target.apply_photo1 = null;
    target.apply_photo2 = null;
    target.apply_check1 = null;
    target.apply_check2 = null;
    target.apply_check3 = null;
    target.photo_layout1 = null;
    target.photo_layout2 = null;
  }
}
