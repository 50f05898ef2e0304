/*
 * Receives the result of the update check that AboutActivity.onUpdate starts and reports it on
 * screen, either through Umeng's update dialog or through application toasts.
 */
package biz.obroza.globalserver.ui.activitys;

import biz.obroza.globalserver.MyApplication;

import com.umeng.update.UpdateResponse;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;

class AboutActivity$1 implements UmengUpdateListener {
    /**
     * Held only as the host for showUpdateDialog; the toast cases go through MyApplication and do
     * not use it.
     */
    final AboutActivity activity;

    AboutActivity$1(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        // Status 0 hands the response to UmengUpdateAgent.showUpdateDialog with this activity; 1, 2 and 3 only show a toast;
        // other values are ignored.
        switch (updateStatus) {
            case 0:
                UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
                break;
            case 1:
                MyApplication.showToast("当前已是最新版本");
                break;
            case 2:
                MyApplication.showToast("没有wifi连接， 只在wifi下更新");
                break;
            case 3:
                MyApplication.showToast("网络异常");
                break;
            default:
                break;
        }
    }
}
