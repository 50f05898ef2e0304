/*
 * Reads the screen size in pixels. getScreenSize uses the given context's display metrics, while
 * getScreenWidth uses the system resources and needs no context.
 */
package biz.obroza.globalserver.library.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 设备屏幕信息
 */
public class TDevice {

    /**
     * @return {宽, 高}，单位像素
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static float getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
