/*
 * Connects an AdviceActivity to its layout. bind looks up the required title and fkField views,
 * casts them into mTitle and mField, and attaches listeners that call onBack and onFeedBack;
 * unbind nulls the two fields but leaves the listeners on the views.
 */
package biz.obroza.globalserver.ui.activitys;

import android.view.View;

import biz.obroza.globalserver.R;

import butterknife.ButterKnife;

public class AdviceActivity$$ViewBinder implements ButterKnife.ViewBinder<AdviceActivity> {
  @Override
  public void bind(ButterKnife.Finder finder, AdviceActivity target, Object source) {
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    target.mField = finder.castView(finder.findRequiredView(source, R.id.fkField, "field 'mField'"), R.id.fkField, "field 'mField'");
    ((View)finder.findRequiredView(source, R.id.back, "method 'onBack'")).setOnClickListener(new AdviceActivity$$ViewBinder$1(this, target));
    ((View)finder.findRequiredView(source, R.id.button, "method 'onFeedBack'")).setOnClickListener(new AdviceActivity$$ViewBinder$2(this, target));
  }
  
  @Override
  public void unbind(AdviceActivity target) {
    target.mTitle = null;
    target.mField = null;
  }
}
