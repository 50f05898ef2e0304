/*
 * The second guide page: the base image view with guide_page2.
 */
package biz.obroza.globalserver.viewpagerfragment;

import biz.obroza.globalserver.R;

/**
 * 引导页 2
 */
public class SplashFragment2 extends SplashFragment1 {

    @Override
    protected int getImage() {
        return R.mipmap.guide_page2;
    }
}
