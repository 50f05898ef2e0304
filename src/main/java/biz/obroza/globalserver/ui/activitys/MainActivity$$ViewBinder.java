/*
 * Finds the radio group with id main_radiogp, casts it and stores it in MainActivity's mRadioGroup
 * field. Unbind sets that field back to null, releasing the view.
 */
package biz.obroza.globalserver.ui.activitys;

import android.view.View;

import biz.obroza.globalserver.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_radiogp, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.main_radiogp, "field 'mRadioGroup'");
  }

  @Override public void unbind(T target) {
    target.mRadioGroup = null;
  }
}
