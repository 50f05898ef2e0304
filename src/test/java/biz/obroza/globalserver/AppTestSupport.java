package biz.obroza.globalserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import biz.obroza.globalserver.http.Api;
import biz.obroza.globalserver.http.ResponseListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import biz.obroza.globalserver.ui.activitys.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.Callable;

import stub.backend.BackendServer;

/**
 * Shared by the job tests: the backend stand-in, waiting on the main looper, following started
 * screens and finding views by their text.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * The backend stand-in with its seed data restored, and a new request queue: Volley holds a
     * request back while one to the same URL is unanswered, which an earlier test may have left.
     */
    public static BackendServer backend() {
        RequestQueue queue = ReflectionHelpers.getStaticField(MyApplication.class, "queue");
        if (queue != null) {
            queue.stop();
            ReflectionHelpers.setStaticField(MyApplication.class, "queue", null);
        }
        BackendServer server = BackendServer.start(Integer.getInteger("backend.port", 18080));
        server.reset();
        return server;
    }

    /** Logs in through Api.login (password abc123) and stores the token the way the login screen does. */
    public static String login(String phone) throws Exception {
        final String[] token = new String[1];
        Api.login(phone, "abc123", new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                token[0] = JSON.parseObject(response).getString("token");
            }

            @Override
            public void onNoData() {
            }

            @Override
            public void onJson(JSONObject json) {
            }

            @Override
            public void onError(VolleyError error) {
            }
        });
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return token[0] != null;
            }
        });
        MyApplication.setToken(token[0]);
        return token[0];
    }

    /** Runs the main looper (Volley and OkHttp answer on other threads) until the condition holds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Takes the network away; the returned Runnable gives it back. */
    public static Runnable goOffline() {
        final ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        return () -> shadowOf(cm).setActiveNetworkInfo(online);
    }

    /** Lets the main looper's clock run on. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a view and lets the looper run, which ButterKnife's click debouncing waits for. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        advance(0);
    }

    /** Logs in on the login screen as the app shows it; returns that screen once it has closed. */
    public static LoginActivity logInOnScreen(String phone) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        advance(0);
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_pwd)).setText("abc123");
        tap(login, R.id.login_button);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        return login;
    }

    /** A scroll reaching the list's last row, as the list reports it; then the app's 1 s delay. */
    public static void scrollToEnd(ListView list) {
        AbsListView.OnScrollListener listener = shadowOf(list).getOnScrollListener();
        listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        listener.onScroll(list, 0, list.getCount(), list.getCount());
        advance(1000);
    }

    /** What a finished pull-down gesture does (it does not run here); then the app's 1 s delay. */
    public static void pullDown(View refreshLayout) {
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(refreshLayout, "mListener");
        listener.onRefresh();
        advance(1000);
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the toast with this text. */
    public static void waitForToast(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(lastToast());
            }
        });
    }

    /** The screen that {@code from} started, checked against the expected class, and set up. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The shown view whose text is exactly this, or null. */
    public static View findByText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findByText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View findByText(Activity activity, String text) {
        return findByText(activity.getWindow().getDecorView(), text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
