/*
 * The fourth guide page: the base image view with guide_page4.
 */
package biz.obroza.globalserver.viewpagerfragment;

import biz.obroza.globalserver.R;

/**
 * 引导页 4
 */
public class SplashFragment4 extends SplashFragment1 {

    @Override
    protected int getImage() {
        return R.mipmap.guide_page4;
    }
}
