/*
 * Robolectric tests of the main screen's third tab and the screens it opens: ratings,
 * subordinates' orders, help, feedback, about and update check, logout, and offline behaviour.
 * logInToMyTab logs in through the login screen and records every MainActivity in mains. tearDown
 * unregisters each of them from the process-wide EventBus and clears the update property and
 * listener, so later tests start without them. updateDialogShown is static and SessionTest calls
 * it too.
 */
package biz.obroza.globalserver;

import static biz.obroza.globalserver.AppTestSupport.goOffline;
import static biz.obroza.globalserver.AppTestSupport.advance;
import static biz.obroza.globalserver.AppTestSupport.tap;
import static biz.obroza.globalserver.AppTestSupport.logInOnScreen;
import static biz.obroza.globalserver.AppTestSupport.scrollToEnd;
import static biz.obroza.globalserver.AppTestSupport.pullDown;
import static biz.obroza.globalserver.AppTestSupport.backend;
import static biz.obroza.globalserver.AppTestSupport.findByText;
import static biz.obroza.globalserver.AppTestSupport.lastToast;
import static biz.obroza.globalserver.AppTestSupport.next;
import static biz.obroza.globalserver.AppTestSupport.text;
import static biz.obroza.globalserver.AppTestSupport.waitForToast;
import static biz.obroza.globalserver.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import biz.obroza.globalserver.bean.HelpList;
import biz.obroza.globalserver.http.Api;
import biz.obroza.globalserver.ui.activitys.AboutActivity;
import biz.obroza.globalserver.ui.activitys.AdviceActivity;
import biz.obroza.globalserver.ui.activitys.H5Activity;
import biz.obroza.globalserver.ui.activitys.HelpActivity;
import biz.obroza.globalserver.ui.activitys.LoginActivity;
import biz.obroza.globalserver.ui.activitys.LowServerList;
import biz.obroza.globalserver.ui.activitys.MainActivity;
import biz.obroza.globalserver.ui.activitys.PinjiaActivity;
import biz.obroza.globalserver.ui.widget.EmptyLayout;
import biz.obroza.globalserver.ui.widget.pulltorefresh.PullToRefreshView;

import com.android.volley.NoConnectionError;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.umeng.update.UmengUpdateAgent;

import de.greenrobot.event.EventBus;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    /**
     * JUnit builds a new instance per test, so each test takes the backend handle anew.
     */
    private final BackendServer backend = backend();
    /**
     * Every MainActivity opened in the test, for tearDown to unregister.
     */
    private final List<MainActivity> mains = new ArrayList<>();

    @After
    public void tearDown() {
        // Without this, a later test would see a newer version and get an update dialog.
        System.clearProperty(UmengUpdateAgent.LATEST_VERSION_PROPERTY);
        UmengUpdateAgent.setUpdateListener(null);
        for (MainActivity main : mains) {
            EventBus.getDefault().unregister(main); // EventBus outlives the test
        }
    }

    /** Logs in on the login screen and shows the "我" tab of the main screen it opens. */
    private MainActivity logInToMyTab(String phone) throws Exception {
        // logInOnScreen returns the login screen; next fetches the MainActivity that screen
        // started.
        MainActivity main = next(logInOnScreen(phone), MainActivity.class);
        mains.add(main);
        tap(main, R.id.main_rb3);
        return main;
    }

    /** The update stand-in's dialog is showing. */
    static boolean updateDialogShown() {
        // Only the latest alert counts, and it must still be showing, so a dismissed dialog reads
        // as not shown. String.valueOf turns a null title into "null", so it never matches.
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() && "发现新版本".equals(String.valueOf(shadowOf(dialog).getTitle()));
    }

    /**
     * Binds a fresh row through the adapter and reads one of its text views.
     */
    private static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void subordinatesEntryShowsForEveryGradeButFour() throws Exception {
        // Each call logs in again and builds its own MainActivity. The entry is visible for the
        // first account and gone for the second.
        assertEquals(View.VISIBLE, logInToMyTab("13800000000").findViewById(R.id.moreItem3).getVisibility());
        assertEquals(View.GONE, logInToMyTab("13800000001").findViewById(R.id.moreItem3).getVisibility());
    }

    @Test
    public void ratingsShowScoreAndMaskedRowsAndPageAndRefresh() throws Exception {
        MainActivity main = logInToMyTab("13800000000");
        tap(main, R.id.moreItem2);
        PinjiaActivity pinjia = next(main, PinjiaActivity.class);
        ListView list = pinjia.findViewById(R.id.listView);
        waitUntil(() -> list.getCount() == 10);
        // Ratings are floats, so they are compared with a 0.01 tolerance.
        assertEquals(4.4f, ((RatingBar) pinjia.findViewById(R.id.pinjia_rant)).getRating(), 0.01f);
        assertEquals("4.4分", text(pinjia, R.id.pinjia_rant_text));
        // The customer phone is shown with its middle four digits masked.
        assertEquals("139****5678", rowText(list, 0, R.id.pinjia_item_phone));
        assertEquals("师傅很专业，检测过程讲解得很清楚。", rowText(list, 0, R.id.pinjia_item_content));
        // Yesterday is taken from the system clock in the default zone, so the expected date
        // follows the machine running the test.
        String yesterday = Instant.ofEpochMilli(System.currentTimeMillis()).atZone(ZoneId.systemDefault())
                .toLocalDate().minusDays(1).toString();
        assertEquals("服务日期: " + yesterday, rowText(list, 0, R.id.pinjia_item_time));
        View second = list.getAdapter().getView(1, null, list);
        // A row shows its own rating, which can differ from the 4.4 average.
        assertEquals(4.5f, ((RatingBar) second.findViewById(R.id.pinjia_item_rant)).getRating(), 0.01f);

        PullToRefreshView refresh = pinjia.findViewById(R.id.pull_refresh_view);
        // Page 2 brings the list to 12, and pulling down restarts it at the 10 rows of page 1.
        scrollToEnd(list);
        waitUntil(() -> list.getCount() == 12);
        pullDown(refresh);
        waitUntil(() -> list.getCount() == 10);
    }

    @Test
    public void subordinatesListTheirOrdersPagedAndNoneShowsEmptyImage() throws Exception {
        MainActivity main = logInToMyTab("13800000000");
        tap(main, R.id.moreItem3);
        LowServerList lower = next(main, LowServerList.class);
        ListView list = lower.findViewById(R.id.listView);
        waitUntil(() -> list.getCount() == 10);
        assertEquals("杭州市西湖区天目山路176号西湖数源软件园5号楼", rowText(list, 0, R.id.order_server_address));
        scrollToEnd(list);
        waitUntil(() -> list.getCount() == 12);

        // The second account has no subordinates' orders. It hides the entry (as checked above),
        // so the list screen is built directly instead of being tapped open.
        logInToMyTab("13800000001");
        EmptyLayout empty = Robolectric.buildActivity(LowServerList.class).setup().get().findViewById(R.id.empty);
        // Child 1 of the EmptyLayout is its image.
        ImageView image = (ImageView) empty.getChildAt(1);
        waitUntil(image::isShown);
        // The drawable is identified by the resource it was created from.
        assertEquals(R.mipmap.empty_error_lowserver, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void helpGroupsArticlesByMenuAndOpensTappedArticle() throws Exception {
        MainActivity main = logInToMyTab("13800000000");
        tap(main, R.id.moreItem4);
        HelpActivity help = next(main, HelpActivity.class);
        ListView list = help.findViewById(R.id.listView);
        waitUntil(() -> list.getCount() == 6);
        // the rows as the window laid them out, then bound again from the last one up
        for (int i = 5; i >= 0; i--) {
            // A row shows its menu header (layout1) only when it is the first row or its menu id
            // differs from the row before. With menu ids 1,1,2, rows 0 and 2 show headers and row
            // 1 does not.
            boolean newMenu = i == 0 || ((HelpList) list.getItemAtPosition(i)).getMenu_id()
                    != ((HelpList) list.getItemAtPosition(i - 1)).getMenu_id();
            // getChildAt(i) needs all six rows laid out at once on the screen.
            assertEquals("row " + i, newMenu, list.getChildAt(i).findViewById(R.id.layout1).isShown());
            View bound = list.getAdapter().getView(i, null, list).findViewById(R.id.layout1);
            assertEquals("bound row " + i, newMenu, bound.getVisibility() == View.VISIBLE);
        }

        ((View) findByText(list, "用户取消订单怎么办？").getParent()).performClick(); // the row's layout2
        H5Activity h5 = next(help, H5Activity.class);
        assertEquals("用户取消订单怎么办？", text(h5, R.id.title));
        String url = shadowOf((WebView) h5.findViewById(R.id.webView)).getLastLoadedUrl();
        // Pattern.quote makes the base URL literal; what follows is article id 5, a numeric
        // Timestamp and a SignInfo of word characters.
        assertTrue(url, url.matches(Pattern.quote(Api.H5_QUESTION_DETAIL + "5")
                + "&Timestamp=\\d+&SignInfo=\\w+"));
    }

    @Test
    public void helpLeftBeforeItsRequestFailsStaysClosed() throws Exception {
        RequestQueue failing = new RequestQueue(new NoCache(), request -> {
            throw new NoConnectionError();
        }, 1);
        // Swaps the app's static queue, so HelpActivity's request lands in the failing queue.
        ReflectionHelpers.setStaticField(MyApplication.class, "queue", failing);
        // The screen is fully destroyed before the queue starts, so the failure reaches a screen
        // that is already gone.
        Robolectric.buildActivity(HelpActivity.class).setup().pause().stop().destroy();
        AtomicBoolean answered = new AtomicBoolean();
        // Registered before start so the finish of the request cannot be missed.
        failing.addRequestFinishedListener(request -> answered.set(true));
        failing.start();
        waitUntil(answered::get);
    }

    @Test
    public void feedbackRejectsBlankTextThenSendsAndCloses() throws Exception {
        MainActivity main = logInToMyTab("13800000000");
        tap(main, R.id.moreItem5);
        AdviceActivity advice = next(main, AdviceActivity.class);
        EditText field = advice.findViewById(R.id.fkField);
        // Empty and whitespace-only text both get the same rejection toast.
        for (String blank : new String[] {"", "   "}) {
            field.setText(blank);
            tap(advice, R.id.button);
            assertEquals("意见不能为空", lastToast());
        }
        field.setText(" 希望增加夜间预约 ");
        tap(advice, R.id.button);
        waitForToast("成功");
        assertTrue(advice.isFinishing());
        // The surrounding spaces are trimmed before sending, and the backend records exactly one
        // feedback.
        assertEquals(Collections.singletonList("希望增加夜间预约"), backend.feedbacks());
    }

    @Test
    public void aboutShowsVersionAnswersUpdateCheckAndOpensAgreement() throws Exception {
        MainActivity main = logInToMyTab("13800000000");
        tap(main, R.id.moreItem6);
        AboutActivity about = next(main, AboutActivity.class);
        assertEquals("当前版本v1.0", text(about, R.id.about_version));
        tap(about, R.id.about_update);
        // With no newer version set, the check only toasts and shows no dialog.
        assertEquals("当前已是最新版本", lastToast());
        assertFalse(updateDialogShown());
        // A latest version of 2 is newer than the app's v1.0, so the next check opens the dialog.
        System.setProperty(UmengUpdateAgent.LATEST_VERSION_PROPERTY, "2");
        tap(about, R.id.about_update);
        assertTrue(updateDialogShown());

        tap(about, R.id.about_xy);
        H5Activity h5 = next(about, H5Activity.class);
        // The agreement opens the same question-detail page with id 1.
        assertTrue(shadowOf((WebView) h5.findViewById(R.id.webView)).getLastLoadedUrl()
                .startsWith(Api.H5_QUESTION_DETAIL + "1&Timestamp="));
    }

    @Test
    public void exitAfterConfirmClearsLoginOpensLoginAndCloses() throws Exception {
        MainActivity main = logInToMyTab("13800000000");
        tap(main, R.id.exitBtn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        advance(0);
        assertFalse(MyApplication.getToken().isEmpty());
        assertNull(shadowOf(main).getNextStartedActivity());

        tap(main, R.id.exitBtn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(0);
        assertEquals("", MyApplication.getToken());
        assertEquals(0, MyApplication.getGrad());
        assertFalse(main.isFinishing());
        advance(200);
        assertTrue(main.isFinishing());
        next(main, LoginActivity.class);
    }

    @Test
    public void offlineRatingsOfferRetryAndFeedbackSendsNothing() throws Exception {
        MainActivity main = logInToMyTab("13800000000");
        // The network drops before the ratings screen opens, so its first load fails.
        Runnable backOnline = goOffline();
        tap(main, R.id.moreItem2);
        PinjiaActivity pinjia = next(main, PinjiaActivity.class);
        EmptyLayout empty = pinjia.findViewById(R.id.empty);
        assertNotNull(findByText(empty, "网络异常，点击重试"));

        tap(main, R.id.moreItem5);
        AdviceActivity advice = next(main, AdviceActivity.class);
        ((EditText) advice.findViewById(R.id.fkField)).setText("意见");
        tap(advice, R.id.button);
        // Offline feedback is refused with a toast and the screen stays open.
        assertEquals("网络不可用，请检查网络设置", lastToast());
        assertFalse(advice.isFinishing());

        backOnline.run();
        // Tapping the empty layout retries the load, and the list fills once the network is back.
        empty.performClick();
        ListView list = pinjia.findViewById(R.id.listView);
        waitUntil(() -> list.getCount() == 10);
        assertFalse(empty.isShown());
        // The feedback written offline never reached the backend.
        assertTrue(backend.feedbacks().isEmpty());
    }
}
