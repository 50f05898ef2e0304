/*
 * Looks up LowServerList's title, empty-state layout, pull-to-refresh view and list view by id,
 * casts each to its field's declared type and assigns it. Taps on the back view then call onBack.
 * The back view is not stored on the activity, so unbind nulls only the four view fields.
 */
package biz.obroza.globalserver.ui.activitys;

import android.view.View;

import biz.obroza.globalserver.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class LowServerList$$ViewBinder<T extends LowServerList> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.empty, "field 'mEmpty'");
    target.mEmpty = finder.castView(view, R.id.empty, "field 'mEmpty'");
    view = finder.findRequiredView(source, R.id.pull_refresh_view, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.pull_refresh_view, "field 'mRefresh'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    // The description names only the method, since the back view has no field to fill.
    view = finder.findRequiredView(source, R.id.back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mEmpty = null;
    target.mRefresh = null;
    target.mListView = null;
  }
}
