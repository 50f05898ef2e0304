/*
 * Copies the views of an H5Activity layout into its title and web view fields and sends clicks on
 * the back view to onBack; unbind later clears those two fields.
 */
package biz.obroza.globalserver.ui.activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import biz.obroza.globalserver.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class H5Activity$$ViewBinder implements ButterKnife.ViewBinder<H5Activity> {
    @Override public void bind(final ButterKnife.Finder finder, final H5Activity target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, and castView then checks
        // the found view against the field's type.
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.webView, "field 'webView'");
        // The back view is looked up only to attach a listener; no field keeps it, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.back, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override public void unbind(H5Activity target) {
        target.mTitle = null;
        target.webView = null;
    }
}
