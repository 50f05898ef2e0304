/*
 * Binds PinjiaActivity's views to its fields by id and wires the back button to onBack. bind finds
 * each required view in the source and casts it to the field's type, failing with an error that
 * names the field when a view is missing. unbind clears the same fields so the activity no longer
 * holds the views. The back click goes through a debouncing listener, so rapid repeated taps call
 * onBack once.
 */
package biz.obroza.globalserver.ui.activitys;

import android.view.View;

import biz.obroza.globalserver.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PinjiaActivity$$ViewBinder implements ButterKnife.ViewBinder<PinjiaActivity> {
    @Override public void bind(final ButterKnife.Finder finder, final PinjiaActivity target, Object source) {
        View view;
        // The description string is used only in the error raised when the view is absent.
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.empty, "field 'mEmpty'");
        target.mEmpty = finder.castView(view, R.id.empty, "field 'mEmpty'");
        view = finder.findRequiredView(source, R.id.pinjia_rant, "field 'ratingBar'");
        target.ratingBar = finder.castView(view, R.id.pinjia_rant, "field 'ratingBar'");
        view = finder.findRequiredView(source, R.id.pinjia_rant_text, "field 'rantText'");
        target.rantText = finder.castView(view, R.id.pinjia_rant_text, "field 'rantText'");
        view = finder.findRequiredView(source, R.id.pull_refresh_view, "field 'mRefresh'");
        target.mRefresh = finder.castView(view, R.id.pull_refresh_view, "field 'mRefresh'");
        view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.back, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override public void unbind(PinjiaActivity target) {
        target.mTitle = null;
        target.mEmpty = null;
        target.ratingBar = null;
        target.rantText = null;
        target.mRefresh = null;
        target.mListView = null;
    }
}
