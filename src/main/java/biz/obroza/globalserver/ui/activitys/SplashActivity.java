/*
 * Shows a swipeable guide of three fragment pages with a fixed indicator strip. onCreate sets the
 * layout, binds the views with ButterKnife and then links the indicator to the ViewPager through
 * IndicatorViewPager. MyAdapter maps each position to a SplashTab constant and gets its fragment
 * class from FragmentUtils. The bound views are released in onDestroy.
 */
package biz.obroza.globalserver.ui.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import biz.obroza.globalserver.R;
import biz.obroza.globalserver.library.utils.FragmentUtils;
import biz.obroza.globalserver.tab.SplashTab;
import biz.obroza.globalserver.ui.widget.viewpagerindicator.indicator.FixedIndicatorView;
import biz.obroza.globalserver.ui.widget.viewpagerindicator.indicator.IndicatorViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

public class SplashActivity extends AppCompatActivity {

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Bind(R.id.indicator)
    FixedIndicatorView mIndicator;

    IndicatorViewPager indicatorViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding has to follow setContentView, so that the views in activity_splash exist before
        // initViewPager uses them.
        ButterKnife.bind(this);
        initViewPager();
    }

    private void initViewPager() {
        // IndicatorViewPager connects mIndicator and viewPager so that the strip follows the
        // current page.
        indicatorViewPager = new IndicatorViewPager(mIndicator, viewPager);
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
    }

    /**
     * Supplies the page fragments and the indicator tab views to IndicatorViewPager, using the
     * activity's support FragmentManager.
     */
    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Fixed at 3. getFragmentForPage indexes SplashTab.values() by position, so SplashTab must have at
            // least three constants.
            return 3;
        }

        @Override
        public View getViewForTab(int position, View cView, ViewGroup container) {
            // A view handed back for reuse is returned as is; only a null one is inflated from
            // indicator_guide_.
            if (cView == null) {
                cView = LayoutInflater.from(SplashActivity.this).inflate(R.layout.indicator_guide_, container, false);
            }
            // With a single page, the tab view is hidden.
            if (getCount() == 1) {
                cView.setVisibility(View.GONE);
            }
            return cView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Position n selects the nth SplashTab constant in declaration order, so page 0 shows
            // the fragment class of the first constant.
            SplashTab tab = SplashTab.values()[position];
            return FragmentUtils.getFragment(getSupportFragmentManager(), tab.getClz());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
