/*
 * Binds SplashActivity's pager and indicator views to its fields, failing with the field's name
 * when either view is missing, and clears both fields on unbind.
 */
package biz.obroza.globalserver.ui.activitys;

import android.view.View;

import biz.obroza.globalserver.R;

import butterknife.ButterKnife;

public class SplashActivity$$ViewBinder implements ButterKnife.ViewBinder<SplashActivity> {
    @Override public void bind(final ButterKnife.Finder finder, final SplashActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
        target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    }

    @Override public void unbind(SplashActivity target) {
        target.viewPager = null;
        target.mIndicator = null;
    }
}
