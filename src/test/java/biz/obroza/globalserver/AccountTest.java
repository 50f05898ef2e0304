/*
 * Robolectric tests of the login screen's account flows: logging in, field and network checks,
 * refused logins, registering with an SMS code and resetting a password. Before each test,
 * openLogin gets a fresh backend and sets up a new LoginActivity. Replies come back on other
 * threads, so results are awaited with waitUntil or waitForToast, while advance moves the main
 * looper's clock for countdowns and click debouncing. sleepPastGuard spends real time instead, for
 * the reason its own comment gives.
 */
package biz.obroza.globalserver;

import static biz.obroza.globalserver.AppTestSupport.goOffline;
import static biz.obroza.globalserver.AppTestSupport.advance;
import static biz.obroza.globalserver.AppTestSupport.backend;
import static biz.obroza.globalserver.AppTestSupport.lastToast;
import static biz.obroza.globalserver.AppTestSupport.next;
import static biz.obroza.globalserver.AppTestSupport.text;
import static biz.obroza.globalserver.AppTestSupport.waitForToast;
import static biz.obroza.globalserver.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import biz.obroza.globalserver.ui.activitys.ApplyServerActivity;
import biz.obroza.globalserver.ui.activitys.H5Activity;
import biz.obroza.globalserver.ui.activitys.LoginActivity;
import biz.obroza.globalserver.ui.activitys.MainActivity;
import biz.obroza.globalserver.ui.fragments.LoginFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private BackendServer server;
    private LoginActivity login;

    @Before
    public void openLogin() {
        server = backend();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Runs the work that setup posted, so every test starts on a settled screen.
        advance(0);
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void tap(int id) {
        AppTestSupport.tap(login, id);
    }

    private CharSequence error(int id) {
        return ((EditText) login.findViewById(id)).getError();
    }

    private void logIn(String phone, String password) {
        type(R.id.login_phone, phone);
        type(R.id.login_pwd, password);
        // Lets posted work from the text changes run before the click.
        advance(0);
        // No advance follows, unlike tap, so callers wait or advance before they read a toast.
        login.findViewById(R.id.login_button).performClick();
    }

    /**
     * The code and register buttons ignore taps for 3 s after the screen opens. The app's classes
     * are not instrumented, so their System.currentTimeMillis() is the wall clock, not the looper's.
     */
    private static void sleepPastGuard() throws InterruptedException {
        Thread.sleep(3000);
    }

    @Test
    public void logInStoresTheAccountAndOpensMain() throws Exception {
        logIn("13800000000", "abc123");
        // The progress dialog is already showing before any reply has been handled.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The screen finishes once the reply has been handled, and by then the dialog must be
        // dismissed.
        waitUntil(login::isFinishing);
        assertFalse(progress.isShowing());
        next(login, MainActivity.class);
        assertEquals("13800000000", MyApplication.getPhone());
        assertEquals(1, MyApplication.getGrad());
        // Phone, grad and a non-empty token show that the reply was saved into MyApplication.
        assertFalse(MyApplication.getToken().isEmpty());
    }

    @Test
    public void logInChecksFieldsAndNetworkBeforeSending() throws Exception {
        // A ten-digit number fails the phone check and sets an error on the phone field.
        logIn("1380000000", "abc123");
        assertEquals("手机号码有误", error(R.id.login_phone).toString());
        logIn("13800000000", "abc");
        // The eleven-digit number clears the phone error, and the three-character password gets
        // its own error.
        assertNull(error(R.id.login_phone));
        assertEquals("密码格式不正确", error(R.id.login_pwd).toString());
        // No dialog has appeared, so invalid fields stop the attempt before any request is sent.
        assertNull(ShadowDialog.getLatestDialog());

        goOffline();
        logIn("13800000000", "abc123");
        // A second advance lets the toast posted by the click be shown.
        advance(0);
        assertEquals("网络不可用，请检查网络设置", lastToast());
        // Still no dialog, so the network check also comes before the request.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void lockedAccountAndWrongPasswordStayOnLogin() throws Exception {
        logIn("13800000002", "abc123");
        // The backend refuses this account as locked: the screen stays, its dialog is dismissed
        // and no screen is started.
        waitForToast("账号已被锁定");
        assertFalse(login.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A wrong password gives a different toast and still does not finish the screen.
        logIn("13800000000", "wrong1");
        waitForToast("密码错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerSendsCodeThenOpensApplication() throws Exception {
        // Switches the content to the register form and retitles the screen.
        tap(R.id.loginRegisterText);
        assertEquals("注册", text(login, R.id.title));
        TextView agreement = (TextView) login.findViewById(R.id.register_html);
        Spanned spanned = (Spanned) agreement.getText();
        // Clicks the first clickable span in the agreement text, as a user tapping the link would.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(agreement);
        Intent h5 = shadowOf(login).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals("1", h5.getStringExtra(H5Activity.ARG_ARTICLE_ID));

        type(R.id.register_phone, "13912345678");
        tap(R.id.register_code_btn);
        // This tap falls inside the guard window and is dropped, so no toast at all appears.
        assertNull(lastToast());
        sleepPastGuard();
        tap(R.id.register_code_btn);
        tap(R.id.register_code_btn); // within 3 s of the first: no second request
        waitForToast("已发送");
        // Exactly two toasts, the sending notice and the sent notice, prove that only one request
        // went out.
        assertEquals(2, ShadowToast.shownToastCount()); // 正在发送验证码, 已发送
        advance(1000);
        assertFalse(login.findViewById(R.id.register_code_btn).isEnabled());
        // After 1 s of looper time the button reads 29, so the countdown starts at 30, ticks once
        // a second and keeps the button disabled.
        assertEquals("29秒", text(login, R.id.register_code_btn));
        advance(30000);
        // Thirty more seconds carry the countdown past zero, which enables the button again.
        assertTrue(login.findViewById(R.id.register_code_btn).isEnabled());

        // Types back the code the backend recorded for this number, as a user reading the SMS
        // would.
        type(R.id.register_code, server.lastSmsCode("13912345678"));
        type(R.id.register_pwd, "pass1234");
        sleepPastGuard();
        tap(R.id.register_button);
        waitUntil(login::isFinishing);
        ApplyServerActivity apply = next(login, ApplyServerActivity.class);
        assertEquals("13912345678", apply.getIntent().getStringExtra(ApplyServerActivity.INTENT_PARAM_PHONE));
        // Reached from registration, the apply screen hides its back button.
        assertEquals(View.GONE, apply.findViewById(R.id.back).getVisibility());
        // The backend's stored status for the new number is checked as well.
        assertEquals(2, server.providerStatus("13912345678"));
    }

    @Test
    public void wrongCodeShowsTipAndBackRestoresLogin() throws Exception {
        tap(R.id.loginRegisterText);
        type(R.id.register_phone, "13912345678");
        // No code was requested for this number, so this one cannot match.
        type(R.id.register_code, "000000");
        type(R.id.register_pwd, "pass1234");
        sleepPastGuard();
        tap(R.id.register_button);
        waitForToast("验证码错误");
        tap(R.id.back);
        // Back from the register form restores the login title, hides back again and shows
        // LoginFragment.
        assertEquals("登录", text(login, R.id.title));
        assertEquals(View.GONE, login.findViewById(R.id.back).getVisibility());
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.content) instanceof LoginFragment);
        assertFalse(login.isFinishing());
        login.onBackPressed();
        // With the login form showing, system back finishes the activity.
        assertTrue(login.isFinishing());
    }

    @Test
    public void resetPasswordReturnsToLoginAndNewPasswordWorks() throws Exception {
        // Opens the forgotten-password form.
        tap(R.id.loginForgotText);
        assertEquals("忘记密码", text(login, R.id.title));
        type(R.id.forget_phone, "13800000001");
        sleepPastGuard();
        tap(R.id.forget_code_btn);
        waitForToast("已发送");
        type(R.id.forget_code, server.lastSmsCode("13800000001"));
        type(R.id.forget_pwd, "newpass1");
        tap(R.id.forget_button);
        waitForToast("修改成功");
        // A successful reset returns to the login form.
        assertEquals("登录", text(login, R.id.title));

        // Logging in with the new password shows that the backend stored it.
        logIn("13800000001", "newpass1");
        waitUntil(login::isFinishing);
        next(login, MainActivity.class);
    }

    @Test
    public void leavingResetBeforeTheCodeIsConfirmedStillShowsItWasSent() throws Exception {
        tap(R.id.loginForgotText);
        type(R.id.forget_phone, "13800000001");
        sleepPastGuard();
        // performClick without an advance leaves the request unanswered when back is pressed.
        login.findViewById(R.id.forget_code_btn).performClick();
        login.onBackPressed(); // the reset screen is destroyed before the answer arrives
        // The reply is still reported by a toast after its form is gone, and the title shows the
        // login form again.
        waitForToast("已发送");
        assertEquals("登录", text(login, R.id.title));
    }
}
