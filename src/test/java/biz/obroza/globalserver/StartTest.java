/*
 * Runs two Robolectric checks of the launch flow. On a first start, WelcomeActivity opens the
 * SplashActivity guide, and its last page leads to LoginActivity after writing false to the
 * first-start preference. On a later start, the next screen depends on whether MyApplication holds
 * a token: LoginActivity without one, MainActivity showing OrderFragment with one.
 */
package biz.obroza.globalserver;

import static biz.obroza.globalserver.AppTestSupport.advance;
import static biz.obroza.globalserver.AppTestSupport.findByText;
import static biz.obroza.globalserver.AppTestSupport.next;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import biz.obroza.globalserver.data.Constants;
import biz.obroza.globalserver.library.utils.PreferenceUtils;
import biz.obroza.globalserver.ui.activitys.LoginActivity;
import biz.obroza.globalserver.ui.activitys.MainActivity;
import biz.obroza.globalserver.ui.activitys.SplashActivity;
import biz.obroza.globalserver.ui.activitys.WelcomeActivity;
import biz.obroza.globalserver.ui.fragments.OrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsGuideThenLogin() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Together with the next two checks, this pins the welcome delay: nothing has started at
        // 900 ms, and the screen is finishing by 1000 ms.
        advance(900);
        assertNull(shadowOf(welcome).peekNextStartedActivity());
        advance(100);
        assertTrue(welcome.isFinishing());
        SplashActivity splash = next(welcome, SplashActivity.class);

        ViewPager pager = (ViewPager) splash.findViewById(R.id.viewPager);
        pager.setCurrentItem(2);
        advance(0);
        findByText(splash, "立即体验").performClick();

        // The fallback of true makes this check fail unless the click really stored false.
        assertFalse(PreferenceUtils.getInstance(splash).getBoolean(Constants.SP_IS_START_FIRST, true));
        assertTrue(splash.isFinishing());
        next(splash, LoginActivity.class);
    }

    @Test
    public void laterStartOpensLoginWithoutTokenAndOrdersWithOne() {
        // Storing false first sends WelcomeActivity down the later-start path, away from the
        // guide.
        PreferenceUtils.getInstance(MyApplication.getInstance()).putBoolean(Constants.SP_IS_START_FIRST, false);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        advance(1000);
        next(welcome, LoginActivity.class);

        // Only the token differs between the two launches in this test, so it alone decides Login
        // versus Main.
        MyApplication.setToken("token");
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        advance(1000);
        MainActivity main = next(welcome, MainActivity.class);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.main_content);
        assertTrue(shown instanceof OrderFragment);
        assertTrue(shown.isVisible());
    }
}
