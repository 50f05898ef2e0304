/*
 * Hosts the login, register and forgot-password fragments in one content container and keeps the
 * title and back button in step with them: the login screen hides back, and the other two set
 * their own title and show it. Back, from the button or the system key, pops the fragment back
 * stack, and the activity finishes only when there is nothing left to pop.
 */
package biz.obroza.globalserver.ui.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import biz.obroza.globalserver.R;
import biz.obroza.globalserver.library.utils.FragmentUtils;
import biz.obroza.globalserver.ui.fragments.ForgetFragment;
import biz.obroza.globalserver.ui.fragments.LoginFragment;
import biz.obroza.globalserver.ui.fragments.RegisterFragment;

import butterknife.Bind;
import butterknife.OnClick;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.title) TextView mTitle;
    @Bind(R.id.back) View back;

    @Override protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
        // The login fragment is placed after initTitle so the title and hidden back match it from
        // the start.
        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.content, LoginFragment.class, null, false);
    }

    private void initTitle() {
        mTitle.setText("登录");
        back.setVisibility(View.GONE);
    }

    public void setTitle(String str) {
        mTitle.setText(str);
    }

    /**
     * Puts back the same title and hidden back state that initTitle sets, for returning to the
     * login screen.
     */
    public void showLoginTitle() {
        setTitle("登录");
        back.setVisibility(View.GONE);
    }

    public void showRegister() {
        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.content, RegisterFragment.class, null, true);
        setTitle("注册");
        back.setVisibility(View.VISIBLE);
    }

    public void showForgetPassword() {
        FragmentUtils.replaceFragment(getSupportFragmentManager(), R.id.content, ForgetFragment.class, null, true);
        setTitle("忘记密码");
        back.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.back) void onBack() {
        onBackPressed();
    }

    @Override public void onBackPressed() {
        // popBackStackImmediate pops at once and returns false when there was nothing to pop; only
        // then does back close the activity.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            finish();
        }
    }
}
