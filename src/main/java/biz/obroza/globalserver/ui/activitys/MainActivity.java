/*
 * Main screen that swaps fragments in one container as the radio group selection changes, starting
 * on the order tab, and asks Umeng for an update check on creation. While it exists it is
 * registered on the default EventBus. A UserEvent shows a dialog on the top activity that cannot
 * be cancelled; confirming it clears the login, opens LoginActivity and, 200 ms later, finishes
 * the tracked activities. A VersionEvent calls Umeng's forced update on the top activity.
 * Registration in onCreate is paired with unregister in onDestroy.
 */
package biz.obroza.globalserver.ui.activitys;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.widget.RadioGroup;

import biz.obroza.globalserver.MyApplication;
import biz.obroza.globalserver.R;
import biz.obroza.globalserver.bean.UserEvent;
import biz.obroza.globalserver.bean.VersionEvent;
import biz.obroza.globalserver.library.utils.FragmentUtils;
import biz.obroza.globalserver.library.utils.Log;
import biz.obroza.globalserver.tab.MainTab;
import biz.obroza.globalserver.ui.dialog.DialogHelp;

import butterknife.Bind;

import com.umeng.update.UmengUpdateAgent;

import de.greenrobot.event.EventBus;

public class MainActivity extends BaseActivity {
  @Bind(R.id.main_radiogp) RadioGroup mRadioGroup;

  @Override protected int getLayout() {
    return R.layout.activity_main;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
    checkUpdate();
    mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button to a MainTab index: main_rb2 gives 1, main_rb3 gives 2, and any
        // other id gives 0.
        int index = 0;
        switch (checkedId) {
          case R.id.main_rb2:
            index = 1;
            break;
          case R.id.main_rb3:
            index = 2;
            break;
          default:
            index = 0;
            break;
        }
        FragmentUtils.switchFragment(getSupportFragmentManager(), R.id.main_content,
            MainTab.values()[index].getClz(), null);
      }
    });
    // Shows the order tab at start without changing which radio button is checked.
    FragmentUtils.switchFragment(getSupportFragmentManager(), R.id.main_content,
        MainTab.ORDER.getClz(), null);
  }

  /**
   * EventBus finds this handler by its name and parameter type; each UserEvent builds and shows a
   * new dialog.
   */
  public void onEvent(UserEvent event) {
    try {
      // The dialog is attached to whichever activity is on top, which may not be this one.
      final Activity topActivity = MyApplication.getInstance().getTopActivity();
      AlertDialog.Builder builder =
          DialogHelp.getConfirmDialog(topActivity, "账户已失效，请重新登陆", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                  MyApplication.clearLogin();
                  Intent intent = new Intent(topActivity, LoginActivity.class);
                  startActivity(intent);
                  // Finishing is posted 200 ms later rather than done at once, after the login
                  // screen has been started.
                  new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                      MyApplication.getInstance().finishActivities();
                    }
                  }, 200);
                }
              }
          );
      builder.setCancelable(false);
      builder.show();
    } catch (Exception e) {
      Log.e(tag, "Token error: " + e.getMessage());
    }
  }

  public void onEvent(VersionEvent event) {
    try {
      UmengUpdateAgent.forceUpdate(MyApplication.getInstance().getTopActivity());
    } catch (Exception e) {
      Log.e(tag, "Token error: " + e.getMessage());
    }
  }

  private void checkUpdate() {
    UmengUpdateAgent.update(this);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Unregistering after destroy means the bus no longer delivers events to this instance.
    EventBus.getDefault().unregister(this);
  }
}
