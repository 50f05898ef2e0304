/*
 * Stand-in for the Umeng update SDK, which no package registry serves and whose update service
 * cannot be had here. It compares the app's version code with the latest version code named by
 * the system property "umeng.latest.version" (none set: no update) and shows a plain dialog when
 * there is a newer version.
 */
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

public class UmengUpdateAgent {

    public static final String LATEST_VERSION_PROPERTY = "umeng.latest.version";

    private static UmengUpdateListener listener;

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /**
     * @return the newer version, or null when the app is up to date
     */
    private static UpdateResponse check(Context context) {
        int latest = Integer.getInteger(LATEST_VERSION_PROPERTY, 0);
        try {
            int current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            return latest > current ? new UpdateResponse(latest) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Answers the listener; with no listener, shows the dialog when there is an update.
     */
    public static void update(Context context) {
        UpdateResponse response = check(context);
        if (listener != null) {
            listener.onUpdateReturned(response != null ? 0 : 1, response);
        } else if (response != null) {
            showUpdateDialog(context, response);
        }
    }

    public static void forceUpdate(Context context) {
        UpdateResponse response = check(context);
        if (response != null) {
            showUpdateDialog(context, response);
        }
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("最新版本号：" + response.versionCode)
                .setPositiveButton("确定", null)
                .show();
    }
}
