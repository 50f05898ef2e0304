/*
 * Holds process-wide state behind static methods: the application instance set in onCreate, a
 * Volley request queue built on first use, and login values kept in the default shared
 * preferences. It also keeps open activities in the order they were added, so the last entry is
 * the top one, and shows short toasts for common failures. Every static helper reads instance, so
 * none may run before onCreate has set it.
 */
package biz.obroza.globalserver;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.widget.Toast;

import biz.obroza.globalserver.data.Constants;
import biz.obroza.globalserver.library.utils.PreferenceUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：界面栈、请求队列、登录信息和提示
 */
public class MyApplication extends Application {

    /**
     * Set once in onCreate. The static helpers below dereference it or pass it on as their
     * context.
     */
    private static MyApplication instance;
    private static RequestQueue queue;
    // 打开中的界面，最后一个在最上面
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public Activity getTopActivity() {
        // Null when no activity is registered; otherwise the most recently added one that has not
        // been removed.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * 关闭最上面（刚打开的）界面以外的所有界面
     */
    public void finishActivities() {
        Activity top = getTopActivity();
        // Loops over a copy, so the list can change while the activities finish without breaking
        // the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            // Compared by reference, so only the exact top instance is kept open.
            if (activity != top) {
                activity.finish();
            }
        }
    }

    /**
     * Synchronized so that concurrent first calls build only one queue. The queue is built from
     * the application instance and reused afterwards.
     */
    public static synchronized RequestQueue getQueueInstance() {
        if (queue == null) {
            queue = Volley.newRequestQueue(instance);
        }
        return queue;
    }

    public static String getVersionCode() {
        try {
            // Returns versionCode as a decimal string, or "0" when the package lookup fails.
            return "" + instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    private static PreferenceUtils preferences() {
        return PreferenceUtils.getInstance(instance);
    }

    public static String getToken() {
        return preferences().getString(Constants.SP_REQUEST_TOKEN, "");
    }

    public static void setToken(String token) {
        preferences().putString(Constants.SP_REQUEST_TOKEN, token);
    }

    public static String getPhone() {
        return preferences().getString(Constants.SP_USER_PHONE, "");
    }

    public static void setPhone(String phone) {
        preferences().putString(Constants.SP_USER_PHONE, phone);
    }

    public static int getGrad() {
        return preferences().getInt(Constants.SP_USER_GRAD, 0);
    }

    public static void setGrad(int grad) {
        preferences().putInt(Constants.SP_USER_GRAD, grad);
    }

    /**
     * Removes token, phone and grade together, after which the getters return their defaults ""
     * and 0.
     */
    public static void clearLogin() {
        preferences().remove(Constants.SP_REQUEST_TOKEN);
        preferences().remove(Constants.SP_USER_PHONE);
        preferences().remove(Constants.SP_USER_GRAD);
    }

    public static void showToast(String msg) {
        Toast.makeText(instance, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showNoNetwork() {
        showToast("网络不可用，请检查网络设置");
    }

    public static void showRequestError() {
        showToast("请求失败，请稍后重试");
    }

    public static void handleException() {
        showToast("数据异常");
    }

    public static void handleErrorResponse() {
        showToast("服务器异常，请稍后重试");
    }
}
