/*
 * The last guide page: the base image with a start button laid over its bottom centre. A click
 * stores false under SP_IS_START_FIRST in preferences, opens the login screen and finishes the
 * hosting activity.
 */
package biz.obroza.globalserver.viewpagerfragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import biz.obroza.globalserver.R;
import biz.obroza.globalserver.data.Constants;
import biz.obroza.globalserver.library.utils.PreferenceUtils;
import biz.obroza.globalserver.ui.UIHelper;

/**
 * 最后显示的引导页，带“立即体验”按钮：记下已启动过，打开登录页
 */
public class SplashFragment3 extends SplashFragment1 {

    @Override
    protected int getImage() {
        return R.mipmap.guide_page3;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(getActivity());
        // super.onCreateView calls this class's getImage, so the image is guide_page3.
        layout.addView(super.onCreateView(inflater, container, savedInstanceState));
        Button start = new Button(getActivity());
        start.setText("立即体验");
        start.setBackgroundResource(R.drawable.btn_bg);
        // The FrameLayout draws later children on top, so the button added second sits above the
        // image.
        layout.addView(start, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtils.getInstance(getActivity()).putBoolean(Constants.SP_IS_START_FIRST, false);
                UIHelper.openLogin(getActivity());
                // Finishing after opening login removes the guide activity from the back stack.
                getActivity().finish();
            }
        });
        return layout;
    }
}
