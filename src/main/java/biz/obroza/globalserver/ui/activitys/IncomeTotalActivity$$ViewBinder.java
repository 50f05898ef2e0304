/*
 * Binds the title, empty layout, pull-to-refresh container and list of an IncomeTotalActivity
 * layout to its fields and sends back-view clicks to onBack; unbind nulls the four fields.
 */
package biz.obroza.globalserver.ui.activitys;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import biz.obroza.globalserver.R;
import biz.obroza.globalserver.ui.widget.EmptyLayout;
import biz.obroza.globalserver.ui.widget.pulltorefresh.PullToRefreshView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class IncomeTotalActivity$$ViewBinder implements ButterKnife.ViewBinder<IncomeTotalActivity> {
    @Override public void bind(final ButterKnife.Finder finder, final IncomeTotalActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.empty, "field 'mEmpty'");
        target.mEmpty = finder.castView(view, R.id.empty, "field 'mEmpty'");
        // The view with id pull_refresh_view is cast to PullToRefreshView, the type of mRefresh,
        // so a layout holding another view type there fails at this cast.
        view = finder.findRequiredView(source, R.id.pull_refresh_view, "field 'mRefresh'");
        target.mRefresh = finder.castView(view, R.id.pull_refresh_view, "field 'mRefresh'");
        view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
        // Only a listener is set on the back view; no field stores the view.
        view = finder.findRequiredView(source, R.id.back, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onBack();
            }
        });
    }

    /**
     * Fields are cleared in bind order; the click listener stays attached to the back view.
     */
    @Override public void unbind(IncomeTotalActivity target) {
        target.mTitle = null;
        target.mEmpty = null;
        target.mRefresh = null;
        target.mListView = null;
    }
}
