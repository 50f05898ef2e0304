/*
 * Static helpers that start app screens from a Context. The main and login screens get a bare
 * intent, the server-application and result screens get their arguments in a Bundle under keys the
 * target activities define, and dialPhone opens the system dialer.
 */
package biz.obroza.globalserver.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import biz.obroza.globalserver.ui.activitys.ApplyResultActivity;
import biz.obroza.globalserver.ui.activitys.ApplyServerActivity;
import biz.obroza.globalserver.ui.activitys.LoginActivity;
import biz.obroza.globalserver.ui.activitys.MainActivity;

/**
 * 打开页面工具类
 */
public class UIHelper {

    /**
     * 打开主页
     */
    public static void openMain(Context activity) {
        // No FLAG_ACTIVITY_NEW_TASK is set here, so callers should pass an Activity; Android
        // normally refuses to start an activity from another kind of context without that flag.
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开登陆页
     */
    public static void openLogin(Context activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 申请服务商
     */
    public static void openApplyServer(Context context, String phone, int user_type) {
        Intent intent = new Intent(context,ApplyServerActivity.class);
        // NEW_TASK lets this screen be started from a non-Activity context, such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle b = new Bundle();
        b.putString(ApplyServerActivity.INTENT_PARAM_PHONE, phone);
        b.putInt(ApplyServerActivity.INTENT_PARAM_TYPE, user_type);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * 申请结果展示
     */
    public static void openApplyResult(Context context,int status,String explain) {
        Intent intent=new Intent(context, ApplyResultActivity.class);
        Bundle bundle=new Bundle();
        bundle.putInt(ApplyResultActivity.INTENT_PARAM_STATUS,status);
        bundle.putString(ApplyResultActivity.INTENT_PARAM_EXPLAIN,explain);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     *
     * @param phoneNumber 电话号码
     */
    public static void dialPhone(Context context, String phoneNumber) {
        // A null number becomes empty, giving the URI tel: with no digits, so the dialer opens
        // blank; 12345 gives tel:12345. ACTION_DIAL only fills in the dialer and places no call.
        if (phoneNumber == null) {
            phoneNumber = "";
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
