/*
 * Robolectric tests of the provider application flow: reaching the apply screen, filling the form,
 * picking a map address and two photos, uploading, and the result screen in its pending and
 * rejected states. Each test starts from a fresh backend, and openApply keeps the
 * ActivityController so that destroyApplyScreen can tear the apply screen down after the test.
 * Camera and gallery screens never run: their for-result intents are read from the shadow activity
 * and answered with receiveResult. Effects on the server side are checked through the backend's
 * providerStatus, application and photoCount.
 */
package biz.obroza.globalserver;

import static biz.obroza.globalserver.AppTestSupport.advance;
import static biz.obroza.globalserver.AppTestSupport.tap;
import static biz.obroza.globalserver.AppTestSupport.logInOnScreen;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import biz.obroza.globalserver.ui.UIHelper;
import biz.obroza.globalserver.ui.activitys.ApplyResultActivity;
import biz.obroza.globalserver.ui.activitys.ApplyServerActivity;
import biz.obroza.globalserver.ui.activitys.LoginActivity;
import biz.obroza.globalserver.ui.activitys.MapAddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ApplyTest {

    private BackendServer server;
    private ActivityController<ApplyServerActivity> applyScreen;

    @Before
    public void startBackend() {
        server = backend();
    }

    /** The photos are kept in static fields until the apply screen is destroyed. */
    @After
    public void destroyApplyScreen() {
        // Stays null in tests that never open the apply screen.
        if (applyScreen != null) {
            applyScreen.destroy();
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }


    private ApplyServerActivity openApply(Intent intent) {
        // Fails early if the intent is for another screen, such as the result screen.
        assertEquals(ApplyServerActivity.class.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so its views exist before the
        // test uses them.
        applyScreen = Robolectric.buildActivity(ApplyServerActivity.class, intent).setup();
        return applyScreen.get();
    }

    private static void fillNameAndId(ApplyServerActivity apply) {
        type(apply, R.id.apply_name, "赵六");
        // An 18-character ID ending in X; applyListsMissingItemsAfterCheckingNameAndId shows that
        // 16 characters are refused.
        type(apply, R.id.apply_code, "11010519491231002X");
    }

    /** Picks an item of the photo row's context menu and hands the started screen's result back. */
    private static void choosePhoto(ApplyServerActivity apply, int row, int item, String action, Intent result) {
        // Tapping a photo row opens a list dialog, and item is the index clicked in that list.
        tap(apply, row);
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(item);
        // In these tests item 0 starts camera capture and item 1 starts ACTION_GET_CONTENT, both
        // for a result.
        Intent started = shadowOf(apply).getNextStartedActivityForResult().intent;
        assertEquals(action, started.getAction());
        // Delivers RESULT_OK with the caller's intent to the apply screen, as the camera or
        // gallery would.
        shadowOf(apply).receiveResult(started, Activity.RESULT_OK, result);
    }

    /** The licence photo from the camera, the store photo from the gallery, and two service ranges. */
    private static void choosePhotosAndRanges(ApplyServerActivity apply) throws Exception {
        // A 640x480 bitmap goes back in the data extra, as a camera thumbnail does.
        Bitmap shot = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        choosePhoto(apply, R.id.apply_photo_layout1, 0, "android.media.action.IMAGE_CAPTURE",
                new Intent().putExtra("data", shot));
        // The gallery answers with a file Uri, so a real JPEG is written to the cache directory
        // for the app to read.
        File picture = new File(apply.getCacheDir(), "store.jpg");
        FileOutputStream out = new FileOutputStream(picture);
        shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        choosePhoto(apply, R.id.apply_photo_layout2, 1, Intent.ACTION_GET_CONTENT,
                new Intent().setData(Uri.fromFile(picture)));
        // Ranges 1 and 3 are checked, and the upload sends them as 1,3.
        tap(apply, R.id.apply_check1);
        tap(apply, R.id.apply_check3);
    }

    @Test
    public void applyUploadsFormAndShowsPending() throws Exception {
        // This account's login leads straight to the apply screen, whose intent is taken from the
        // login screen's next started activity.
        ApplyServerActivity apply = openApply(shadowOf(logInOnScreen("13800000003")).getNextStartedActivity());
        assertEquals(View.GONE, apply.findViewById(R.id.back).getVisibility());
        fillNameAndId(apply);

        tap(apply, R.id.apply_select_address);
        // The address row starts MapAddressActivity for a result, and here that screen is built
        // and run.
        Intent mapRequest = shadowOf(apply).getNextStartedActivityForResult().intent;
        assertEquals(MapAddressActivity.class.getName(), mapRequest.getComponent().getClassName());
        MapAddressActivity map = Robolectric.buildActivity(MapAddressActivity.class, mapRequest).setup().get();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.25);
        here.setLongitude(120.15);
        // The map screen reads this last known GPS fix, and its coordinates reach the upload as
        // the strings 30.25 and 120.15.
        shadowOf((LocationManager) map.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        type(map, R.id.map_address, "杭州市西湖区文三路1号");
        tap(map, R.id.map_confirm);
        assertTrue(map.isFinishing());
        // Passes the map screen's own result code and intent back to the apply screen.
        shadowOf(apply).receiveResult(mapRequest, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("杭州市西湖区文三路1号", text(apply, R.id.apply_select_address));

        choosePhotosAndRanges(apply);
        assertNotNull(((ImageView) apply.findViewById(R.id.apply_photo1)).getDrawable());
        // Both photo previews show a drawable once their results arrive.
        assertNotNull(((ImageView) apply.findViewById(R.id.apply_photo2)).getDrawable());

        tap(apply, R.id.apply_button);
        waitUntil(apply::isFinishing);
        ApplyResultActivity result = next(apply, ApplyResultActivity.class);
        assertEquals("正在审核您的申请，请耐心等待", text(result, R.id.apply_result_hitText));
        // The backend's status for the account changes once the application is uploaded.
        assertEquals(3, server.providerStatus("13800000003"));
        Map<String, String> form = server.application("13800000003");
        assertEquals("赵六", form.get("real_name"));
        assertEquals("11010519491231002X", form.get("id_number"));
        assertEquals("杭州市西湖区文三路1号", form.get("address"));
        assertEquals("30.25", form.get("latitude"));
        assertEquals("120.15", form.get("longitude"));
        assertEquals("1,3", form.get("service_range"));
        // Both photos reached the backend.
        assertEquals(2, server.photoCount("13800000003"));
    }

    @Test
    public void applyListsMissingItemsAfterCheckingNameAndId() throws Exception {
        ApplyServerActivity apply = openApply(shadowOf(logInOnScreen("13800000003")).getNextStartedActivity());
        // A one-character name fails the name check.
        type(apply, R.id.apply_name, "赵");
        type(apply, R.id.apply_code, "11010519491231002X");
        tap(apply, R.id.apply_button);
        assertEquals("姓名有误", ((EditText) apply.findViewById(R.id.apply_name)).getError().toString());
        type(apply, R.id.apply_name, "赵六");
        // Once the name passes, a 16-character ID fails the ID check.
        type(apply, R.id.apply_code, "1101051949123100");
        tap(apply, R.id.apply_button);
        assertEquals("身份证号有误", ((EditText) apply.findViewById(R.id.apply_code)).getError().toString());
        fillNameAndId(apply);
        tap(apply, R.id.apply_button);
        // With name and ID valid, the other missing items share one toast, one line each with a
        // trailing newline: address, licence photo, store photo, then service type.
        assertEquals("请选择地址\n请选择营业执照\n请选择门店照片\n请选择服务类型\n", lastToast());
    }

    @Test
    public void refusedUploadSaysApplyFailedAndStays() throws Exception {
        // Opens the apply screen straight from the application context, without logging in.
        UIHelper.openApplyServer(RuntimeEnvironment.getApplication(), "13800000004", 2);
        ApplyServerActivity apply = openApply(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        fillNameAndId(apply);
        tap(apply, R.id.apply_select_address);
        Intent mapRequest = shadowOf(apply).getNextStartedActivityForResult().intent;
        // Answers the map request with only an address string.
        shadowOf(apply).receiveResult(mapRequest, Activity.RESULT_OK,
                new Intent().putExtra(MapAddressActivity.RESULT_PARAM_ADDRESS, "杭州市"));
        choosePhotosAndRanges(apply);
        tap(apply, R.id.apply_button);
        waitForToast("申请失败");
        // The backend refuses this upload: the screen stays open and its progress dialog is
        // closed.
        assertFalse(apply.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rejectedResultReappliesWithStoredPhoneAndDials() throws Exception {
        // This account's login goes to the result screen in its rejected state.
        ApplyResultActivity result = next(logInOnScreen("13800000005"), ApplyResultActivity.class);
        assertEquals("申请失败", text(result, R.id.title));
        assertEquals("您的申请未通过", text(result, R.id.apply_result_hitText));
        assertTrue(result.findViewById(R.id.apply_result_errorText).isShown());
        // The rejection reason from the backend shows in the error text.
        assertEquals("营业执照照片不清晰", text(result, R.id.apply_result_errorText));
        tap(result, R.id.apply_result_button1);
        // Reapplying opens the apply screen with the stored phone and, unlike the path from login,
        // a visible back button.
        ApplyServerActivity apply = openApply(shadowOf(result).getNextStartedActivity());
        assertEquals("13800000005", apply.getIntent().getStringExtra(ApplyServerActivity.INTENT_PARAM_PHONE));
        assertEquals(View.VISIBLE, apply.findViewById(R.id.back).getVisibility());
        tap(result, R.id.apply_result_button2);
        // The second button starts ACTION_DIAL with a tel: Uri.
        Intent dial = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void providerUnderReviewLogsInToPendingResult() throws Exception {
        ApplyResultActivity result = next(logInOnScreen("13800000004"), ApplyResultActivity.class);
        assertEquals("正在审核您的申请，请耐心等待", text(result, R.id.apply_result_hitText));
        // For an application under review, the error text is hidden.
        assertFalse(result.findViewById(R.id.apply_result_errorText).isShown());
        findByText(result, "返回登录").performClick();
        // Runs the click's posted work before checking that the screen finished and started the
        // login screen.
        advance(0);
        assertTrue(result.isFinishing());
        next(result, LoginActivity.class);
    }
}
