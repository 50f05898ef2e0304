/*
 * Common base for the app's screens. onCreate inflates the layout the subclass names, binds its
 * annotated views, registers the activity with the application and sets the tag used for logs and
 * analytics. onDestroy undoes the binding and the registration. Analytics page start and end
 * follow resume and pause. One reused progress dialog serves the DialogControl interface, and a
 * helper tells whether a touch lies outside an EditText.
 */
package biz.obroza.globalserver.ui.activitys;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import biz.obroza.globalserver.MyApplication;
import biz.obroza.globalserver.library.utils.Log;
import biz.obroza.globalserver.ui.dialog.DialogControl;
import biz.obroza.globalserver.ui.dialog.DialogHelp;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

/**
 * 界面基类
 *
 */
public abstract class BaseActivity extends AppCompatActivity implements DialogControl
{


    private ProgressDialog progressDialog;
    private Context context;
    private boolean attached;
    protected String tag;

    protected abstract int getLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks views up in it.
        // Subclasses must therefore call super.onCreate before they use bound fields.
        setContentView(getLayout());
        // tag is the simple class name, such as "ApplyServerActivity", and serves as both the log
        // tag and the analytics page name.
        tag = this.getClass().getSimpleName();
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        // attached gates the dialog methods. It is set only here, so showing or dismissing a
        // dialog before onCreate does nothing.
        attached = true;
        context = this;

    }
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Unbinding nulls the subclass's bound view fields, so they cannot be used once this call
        // returns.
        ButterKnife.unbind(this);
        MyApplication.getInstance().removeActivity(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        Log.debug(tag, "onResume");
        //统计时长
        MobclickAgent.onPageStart(tag);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        Log.debug(tag, "onPause");
        MobclickAgent.onPageEnd(tag);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public ProgressDialog showLoadingDialog()
    {
        return showProgressDialog("加载中...");
    }

    @Override
    public ProgressDialog showProgressDialog(int messageResid)
    {
        return showProgressDialog(getString(messageResid));
    }

    @Override
    public ProgressDialog showProgressDialog(String message)
    {
        if (attached)
        {
            // One dialog instance is reused: it is created on first need, gets the new message on
            // each call, and is dropped in dismissProgressDialog so the next call creates a fresh
            // one.
            if (progressDialog == null)
            {
                progressDialog = DialogHelp.createProgressDialog(this, message);
            }
            if (progressDialog != null)
            {
                progressDialog.setMessage(message);
                progressDialog.show();
            }
            return progressDialog;
        }
        return null;
    }

    @Override
    public void dismissProgressDialog()
    {
        // With no dialog, the call does nothing, so it can be repeated. If dismiss throws, the
        // trace is printed and the reference stays set.
        if (attached && progressDialog != null)
        {
            try
            {
                progressDialog.dismiss();
                progressDialog = null;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断触摸点是否落在给定的 EditText 之外；不是 EditText 时返回 false
     */
    protected boolean isTouchOutsideEditText(View view, MotionEvent event)
    {
        boolean flag = false;
        if ((view == null) || (!(view instanceof EditText))) {
            Log.debug(tag, "不是EditText");
            return false;
        }
        // Example: an EditText at window position (100, 200), sized 300 by 50, counts as touched
        // only for raw x strictly between 100 and 400 and y strictly between 200 and 250. A touch
        // exactly on an edge is reported as outside.
        int[] location = { 0, 0 };
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int bottom = top + view.getHeight();
        int right = left + view.getWidth();
        if ((event.getRawX() > left) && (event.getRawX() < right) && (event.getRawY() > top) && (event.getRawY() < bottom)) {
            Log.debug(tag, "点击EditText");
        } else {
            Log.debug(tag, "不是EditText");
            flag = true;
        }
        return flag;
    }
}
