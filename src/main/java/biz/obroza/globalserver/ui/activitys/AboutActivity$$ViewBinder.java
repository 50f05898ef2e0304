/*
 * Connects an AboutActivity to its views. bind looks up each required id in source, casts the
 * title and version views into their fields, and attaches the $1 to $3 listeners to the back,
 * about_update and about_xy views; unbind nulls the two fields.
 */
package biz.obroza.globalserver.ui.activitys;

import android.view.View;

import biz.obroza.globalserver.R;

import butterknife.ButterKnife;

public class AboutActivity$$ViewBinder implements ButterKnife.ViewBinder<AboutActivity> {
  @Override
  public void bind(ButterKnife.Finder finder, AboutActivity target, Object source) {
    // findRequiredView throws an exception naming the field when the id is absent from the layout,
    // so a layout change breaks bind at once.
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    target.mVersion = finder.castView(finder.findRequiredView(source, R.id.about_version, "field 'mVersion'"), R.id.about_version, "field 'mVersion'");
    ((View)finder.findRequiredView(source, R.id.back, "method 'onBack'")).setOnClickListener(new AboutActivity$$ViewBinder$1(this, target));
    ((View)finder.findRequiredView(source, R.id.about_update, "method 'onUpdate'")).setOnClickListener(new AboutActivity$$ViewBinder$2(this, target));
    ((View)finder.findRequiredView(source, R.id.about_xy, "method 'onXy'")).setOnClickListener(new AboutActivity$$ViewBinder$3(this, target));
  }
  
  @Override
  public void unbind(AboutActivity target) {
    target.mTitle = null;
    target.mVersion = null;
  }
}
