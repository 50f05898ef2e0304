/*
 * Shows a full-screen welcome image, waits one second and then moves on. On a first start it goes
 * to the SplashActivity guide. Otherwise it goes to LoginActivity when no token is stored, or to
 * MainActivity when there is one. The stored first-start flag picks the message code, and
 * MyHandler routes on that code and finishes this screen.
 */
package biz.obroza.globalserver.ui.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import biz.obroza.globalserver.MyApplication;
import biz.obroza.globalserver.R;
import biz.obroza.globalserver.data.Constants;
import biz.obroza.globalserver.library.utils.ImageUtils;
import biz.obroza.globalserver.library.utils.PreferenceUtils;
import biz.obroza.globalserver.library.utils.TDevice;

import java.lang.ref.WeakReference;

public class WelcomeActivity extends AppCompatActivity {

    boolean firstStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        PreferenceUtils pf = PreferenceUtils.getInstance(this);
        // With no stored value, the default is true, so a fresh install is treated as a first
        // start.
        firstStart = pf.getBoolean(Constants.SP_IS_START_FIRST, true);

        ImageView imageView = findViewById(R.id.welcomeImage);

        // Index 0 is used as the width and index 1 as the height when scaling the image to the
        // screen.
        final int[] screens = TDevice.getScreenSize(this);
        int sWidth = screens[0];
        int sHeight = screens[1];

        Bitmap inBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.welcome);
        Bitmap outBitmap = ImageUtils.scaleBitmap(inBitmap, sWidth, sHeight);
        imageView.setImageBitmap(outBitmap);
        // Only the scaled bitmap is kept for the ImageView; the decoded original is recycled right
        // after scaling.
        inBitmap.recycle();
        System.gc();

        // Message 0 sends a returning user on to login or the main screen. Message 1 opens the
        // guide. Both are delivered after 1000 ms.
        if (!firstStart) {
            new MyHandler(this).sendEmptyMessageDelayed(0, 1000);
        } else {
            new MyHandler(this).sendEmptyMessageDelayed(1, 1000);
        }
    }

    /**
     * Runs on the main thread once the welcome delay is over and chooses the next screen from
     * msg.what.
     */
    private final class MyHandler extends Handler {

        private WelcomeActivity activity = null;
        WeakReference activityRef = null;

        public MyHandler(WelcomeActivity activity) {
            // The activity is read back from the weak reference at once and kept in the activity
            // field.
            activityRef = new WeakReference(activity);
            this.activity = (WelcomeActivity) activityRef.get();
        }

        @Override
        public void handleMessage(Message msg) {
            // The user has already left this screen with back.
            if (activity.isFinishing()) {
                return;
            }
            Intent it = null;
            if (msg.what == 0) {
                String token = MyApplication.getToken();
                // A null or empty token counts as logged out.
                if (token == null || token.isEmpty()) {
                    it = new Intent(activity, LoginActivity.class);
                } else {
                    it = new Intent(activity, MainActivity.class);
                }
                activity.startActivity(it);
            } else {
                it = new Intent(activity, SplashActivity.class);
                WelcomeActivity.this.startActivity(it);
            }
            // Finishing here takes the welcome screen off the back stack, so pressing back on the
            // next screen does not return to it.
            activity.finish();
        }
    }
}
