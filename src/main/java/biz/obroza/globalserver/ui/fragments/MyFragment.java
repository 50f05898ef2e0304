/*
 * Screen titled 我: onActivityCreated sets the title, hides the right-hand button and shows the
 * moreItem3 entry only when the stored grade is not 4. Each menu entry starts its own activity.
 * Exit asks for confirmation, then clears the saved login, opens LoginActivity and finishes the
 * host activity after a short delay.
 */
package biz.obroza.globalserver.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import biz.obroza.globalserver.MyApplication;
import biz.obroza.globalserver.R;
import biz.obroza.globalserver.ui.activitys.AboutActivity;
import biz.obroza.globalserver.ui.activitys.AdviceActivity;
import biz.obroza.globalserver.ui.activitys.HelpActivity;
import biz.obroza.globalserver.ui.activitys.LoginActivity;
import biz.obroza.globalserver.ui.activitys.LowServerList;
import biz.obroza.globalserver.ui.activitys.PinjiaActivity;
import biz.obroza.globalserver.ui.dialog.DialogHelp;

import butterknife.Bind;
import butterknife.OnClick;

/**
 * 我
 */
public class MyFragment extends BaseFragment {
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.rightText)
    View rightBtn;
    @Bind(R.id.moreItem3)
    View moreItem3;

    @Override
    protected int getLayout() {
        return R.layout.fragment_my;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTitle.setText("我");
        // Grade 4 hides the LowServerList entry, and every other grade shows it. The grade is read
        // only once, when the activity is created.
        if (MyApplication.getGrad() != 4) {
            moreItem3.setVisibility(View.VISIBLE);
        } else {
            moreItem3.setVisibility(View.GONE);
        }
        rightBtn.setVisibility(View.GONE);
    }

    @OnClick(R.id.moreItem2)
    void showPinjia() {
        // Every menu handler here starts a new activity from context with no extras.
        startActivity(new Intent(context, PinjiaActivity.class));
    }

    @OnClick(R.id.moreItem3)
    void showLowServers() {
        startActivity(new Intent(context, LowServerList.class));
    }

    @OnClick(R.id.moreItem4)
    void help() {
        startActivity(new Intent(context, HelpActivity.class));
    }

    @OnClick(R.id.moreItem5)
    void feedback() {
        startActivity(new Intent(context, AdviceActivity.class));
    }

    @OnClick(R.id.moreItem6)
    void about() {
        startActivity(new Intent(context, AboutActivity.class));
    }

    @OnClick(R.id.exitBtn)
    void exit() {
        // The logout steps are inside the dialog's click listener, so they do not run on the tap
        // itself.
        DialogHelp.getConfirmDialog(context, "确定要退出吗?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MyApplication.clearLogin();
                Intent intent = new Intent(context, LoginActivity.class);
                startActivity(intent);
                // The host is finished 200 ms after LoginActivity is started; context is used as
                // an Activity here, and any exception from finish is swallowed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            context.finish();
                        } catch (Exception e) {
                        }
                    }
                }, 200);
            }
        }).show();

    }


}
