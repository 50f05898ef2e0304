/*
 * Keeps a FixedIndicatorView in step with a ViewPager. The constructor registers a page listener,
 * so each page the pager selects re-selects the tab with the same index. setAdapter installs the
 * adapter on the pager, rebuilds one tab per page from that adapter, then selects the tab for the
 * pager's current page. The inner adapter supplies both the page fragments and the tab views.
 */
package biz.obroza.globalserver.ui.widget.viewpagerindicator.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * 把指示器和 ViewPager 连在一起
 */
public class IndicatorViewPager {

    private final FixedIndicatorView indicator;
    private final ViewPager viewPager;

    public IndicatorViewPager(FixedIndicatorView indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                IndicatorViewPager.this.indicator.setCurrentItem(position);
            }
        });
    }

    public void setAdapter(IndicatorFragmentPagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        // Clearing first stops tabs from an earlier adapter piling up, since the child index must
        // equal the page index for setCurrentItem to pick the right tab.
        indicator.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // convertView is always null here, so every tab view is built fresh.
            indicator.addView(adapter.getViewForTab(i, null, indicator));
        }
        // Selects the tab for the page the pager already shows, for example 0 on a fresh pager.
        indicator.setCurrentItem(viewPager.getCurrentItem());
    }

    public static abstract class IndicatorFragmentPagerAdapter extends FragmentPagerAdapter {

        public IndicatorFragmentPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for positions it has no fragment for yet, and
            // that call goes to getFragmentForPage.
            return getFragmentForPage(position);
        }

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract Fragment getFragmentForPage(int position);
    }
}
