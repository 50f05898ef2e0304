/*
 * Robolectric tests of session-wide behaviour: an expired login answered with a dialog on the
 * topmost screen and a return to login, a too-old app version that forces an update, and the
 * start-up update check. main is kept as a controller so tearDown can destroy it and take it off
 * EventBus. setUp clears the update listener the about screen leaves behind, and tearDown clears
 * the latest-version property.
 */
package biz.obroza.globalserver;

import static biz.obroza.globalserver.AppTestSupport.goOffline;
import static biz.obroza.globalserver.AppTestSupport.advance;
import static biz.obroza.globalserver.AppTestSupport.backend;
import static biz.obroza.globalserver.AppTestSupport.findByText;
import static biz.obroza.globalserver.AppTestSupport.lastToast;
import static biz.obroza.globalserver.AppTestSupport.next;
import static biz.obroza.globalserver.AppTestSupport.waitUntil;
import static biz.obroza.globalserver.MyTabTest.updateDialogShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import biz.obroza.globalserver.ui.activitys.LoginActivity;
import biz.obroza.globalserver.ui.activitys.MainActivity;
import biz.obroza.globalserver.ui.activitys.PinjiaActivity;
import biz.obroza.globalserver.ui.widget.EmptyLayout;

import com.umeng.update.UmengUpdateAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private final BackendServer backend = backend();
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        UmengUpdateAgent.setUpdateListener(null); // AboutActivity leaves its listener in the agent
    }

    @After
    public void tearDown() {
        System.clearProperty(UmengUpdateAgent.LATEST_VERSION_PROPERTY);
        if (main != null) {
            main.destroy(); // leaves EventBus
        }
    }

    @Test
    public void expiredLoginAsksOnTopScreenThenReturnsToLogin() throws Exception {
        // A token the backend does not know, so the next answer says the login has expired.
        MyApplication.setToken("unknown");
        // Going offline keeps the main screen's first requests from reaching the backend, so only
        // the ratings screen built after reconnecting receives the expired answer.
        Runnable backOnline = goOffline(); // the main screen sends nothing
        main = Robolectric.buildActivity(MainActivity.class).setup();
        backOnline.run();
        PinjiaActivity top = Robolectric.buildActivity(PinjiaActivity.class).setup().get();

        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("账户已失效，请重新登陆", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Context shownOn = dialog.getContext();
        // Dialog contexts can be wrapped, so the chain of base contexts is walked down to the
        // activity.
        while (!(shownOn instanceof Activity)) {
            shownOn = ((ContextWrapper) shownOn).getBaseContext();
        }
        // The dialog sits on the topmost screen, not on main, and cannot be cancelled.
        assertSame(top, shownOn);
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(0);
        // The token is cleared at once and the login screen is started from main. Both open
        // screens finish only after 200 ms.
        assertEquals("", MyApplication.getToken());
        LoginActivity login = next(main.get(), LoginActivity.class);
        assertFalse(main.get().isFinishing() || top.isFinishing());
        advance(200);
        assertTrue(main.get().isFinishing() && top.isFinishing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void tooOldVersionForcesUpdate() throws Exception {
        backend.setMinVersion(2);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        EmptyLayout orders = main.get().findViewById(R.id.empty);
        waitUntil(() -> findByText(orders, "网络异常，点击重试") != null); // the answer with mark 3
        // The version is too old but no newer one is on offer, so no update dialog appears.
        assertFalse(updateDialogShown());

        System.setProperty(UmengUpdateAgent.LATEST_VERSION_PROPERTY, "2");
        // Once a newer version is on offer, a retry brings up the update dialog.
        orders.performClick(); // retry
        waitUntil(MyTabTest::updateDialogShown);
    }

    @Test
    public void startUpdateCheckShowsOnlyNewerVersion() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // With no newer version, the start-up check shows neither a dialog nor a toast.
        assertFalse(updateDialogShown());
        assertNull(lastToast());
        // The first controller is destroyed before main is replaced, since tearDown only destroys
        // the last one.
        main.destroy();

        System.setProperty(UmengUpdateAgent.LATEST_VERSION_PROPERTY, "2");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(updateDialogShown());
    }
}
