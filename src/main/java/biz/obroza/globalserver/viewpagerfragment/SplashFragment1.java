/*
 * A guide page showing one full-page image, stretched with FIT_XY to fill the page; subclasses
 * override getImage to show a different picture.
 */
package biz.obroza.globalserver.viewpagerfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import biz.obroza.globalserver.R;

/**
 * 引导页：一张整页图片
 */
public class SplashFragment1 extends Fragment {

    /**
     * The hook that the subclasses override.
     */
    protected int getImage() {
        return R.mipmap.guide_page1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(getActivity());
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageResource(getImage());
        return image;
    }
}
