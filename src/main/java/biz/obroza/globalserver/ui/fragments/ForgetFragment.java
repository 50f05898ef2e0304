/*
 * Runs the password-reset screen: the user enters a phone number, asks for an SMS code, then
 * submits the phone, code and new password. Each action checks its fields with the regex
 * validators set in onActivityCreated and checks connectivity before calling the Api. Code
 * requests are limited to one per three seconds through lastSendTime, and a confirmed request
 * starts a 30-second TimeCount that locks the code button. A successful reset clears the stored
 * login and leaves the screen, and onDestroy cancels the timer.
 */
package biz.obroza.globalserver.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;

import biz.obroza.globalserver.MyApplication;
import biz.obroza.globalserver.R;
import biz.obroza.globalserver.data.MyError;
import biz.obroza.globalserver.http.Api;
import biz.obroza.globalserver.http.ResponseListener;
import biz.obroza.globalserver.library.utils.InputMethodUtils;
import biz.obroza.globalserver.library.utils.Network;
import biz.obroza.globalserver.ui.activitys.LoginActivity;
import biz.obroza.globalserver.ui.widget.materialedittext.MaterialEditText;
import biz.obroza.globalserver.ui.widget.materialedittext.validation.RegexpValidator;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;

//忘记密码
public class ForgetFragment extends BaseFragment {

    @Bind(R.id.forget_phone)
    MaterialEditText mFieldPhone;
    @Bind(R.id.forget_code)
    MaterialEditText mFieldCode;
    @Bind(R.id.forget_pwd)
    MaterialEditText mFieldPwd;

    @Bind(R.id.forget_code_btn)
    Button mRegVercodeBtn;

    TimeCount timer;
    private long lastSendTime;
    boolean codeSent;

    LoginActivity activity;

    @Override
    protected int getLayout() {
        return R.layout.fragment_forget;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the host is a LoginActivity. The activity is
        // used here for the title and later to leave after a reset.
        this.activity = (LoginActivity) activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity.setTitle("忘记密码");
        codeSent = false;
        // 30 s in total, ticking once a second. The timer is created here but started only when a
        // code request succeeds.
        timer = new TimeCount(30000, 1000);
        // Counting from now means taps in the first three seconds are ignored: a tap 2000 ms after
        // creation gives 2000 < 3000 and returns.
        lastSendTime = System.currentTimeMillis();
        // The phone must be 11 characters starting with 1 (13812345678 passes), the code exactly
        // six digits, and the password 6 to 20 ASCII letters or digits.
        mFieldPhone.addValidator(new RegexpValidator("手机号码有误", "^1[3|5|7|8][0-9]\\d{8}$"));
        mFieldCode.addValidator(new RegexpValidator("验证码有误", "^[0-9]{6}$"));
        mFieldPwd.addValidator(new RegexpValidator("密码格式不正确", "^[0-9a-zA-Z]{6,20}$"));
    }

    @OnClick(R.id.forget_code_btn)
    void onRequestCode() {
        // Only the phone is needed to ask for a code.
        if (!mFieldPhone.validate()) {
            return;
        } else {
            if (!Network.isConnected(getActivity())) {
                MyApplication.showNoNetwork();
            } else if (System.currentTimeMillis() - lastSendTime < 3000) {
                return;
            } else {
                // The timestamp is taken before the request is sent, so even a failed request
                // blocks another attempt for three seconds.
                lastSendTime = System.currentTimeMillis();
                InputMethodUtils.hideSoftInput(context);
                MyApplication.showToast("正在发送验证码");
                Api.smsForPassword(mFieldPhone.getText().toString().trim(), new ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        // The countdown starts only after the server confirms. Its ticks disable
                        // the button and show the remaining seconds. Once the screen is destroyed
                        // the timer is gone and only the toast is shown.
                        if (timer != null) {
                            timer.start();
                        }
                        codeSent = true;
                        MyApplication.showToast("已发送");
                    }

                    @Override
                    public void onNoData() {
                    }

                    @Override
                    public void onError(VolleyError e) {
                        MyApplication.showRequestError();
                    }

                    @Override
                    public void onJson(JSONObject response) {
                        // Shows the server's message if it has one. No countdown starts on this
                        // path, so the button stays enabled.
                        String tip = response.getString(Api.RESPONSE_MSG);
                        if (tip != null) {
                            MyApplication.showToast(tip);
                        }
                    }
                });
            }
        }
    }

    @OnClick(R.id.forget_button)
    void onNext() {
        // The || chain stops at the first invalid field, so later fields are not validated on this
        // tap.
        if (!mFieldPhone.validate()
                || !mFieldCode.validate()
                || !mFieldPwd.validate()) {
            return;
        } else {
            if (!Network.isConnected(getActivity())) {
                MyApplication.showNoNetwork();
            } else {
                String phone = mFieldPhone.getText().toString().trim();
                String code = mFieldCode.getText().toString().trim();
                String pwd = mFieldPwd.getText().toString().trim();
                // Every callback below calls hideLoading, so the indicator closes however the
                // request ends.
                showLoading("正在处理...");
                Api.modifyPassword(phone, code, pwd, new ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        // Clears the stored login first, then leaves the reset screen through the
                        // activity's back handling.
                        MyApplication.clearLogin();
                        activity.onBackPressed();
                        MyApplication.showToast("修改成功");
                    }

                    @Override
                    public void onNoData() {
                        hideLoading();
                    }

                    @Override
                    public void onJson(JSONObject response) {
                        String tip = response.getString(Api.RESPONSE_MSG);
                        if (tip != null) {
                            MyApplication.showToast(tip);
                        }
                        hideLoading();
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // A MyError only closes the indicator and shows no generic toast. Any
                        // other error shows the request-error message first.
                        if (error instanceof MyError) {
                            hideLoading();
                        } else {
                            MyApplication.showRequestError();
                            hideLoading();
                        }
                    }
                });

            }
        }
    }

    // Countdown shown on the verification code button until a new code may be requested
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Runs about once a second. Integer division rounds the remaining time down, so 29400
            // ms left shows 29. The catch absorbs failures such as the button having been cleared
            // by unbind.
            try {
                mRegVercodeBtn.setEnabled(false);
                mRegVercodeBtn.setText(millisUntilFinished / 1000 + "秒");
            } catch (Exception e) {
            }
        }

        @Override
        public void onFinish() {
            try {
                // Re-enables the button so a new code can be requested, and restores its label.
                mRegVercodeBtn.setEnabled(true);
                mRegVercodeBtn.setText("获取验证码");
                codeSent = false;
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The catch covers a timer that was never created. Setting it to null makes a late
        // onSuccess skip starting the countdown.
        try {
            timer.cancel();
            timer = null;
        } catch (Exception e) {
        }
    }
}
