/*
 * Registration screen: it checks the phone, SMS code and password fields, asks for a code through
 * Api.sendSms and submits the form through Api.regist. On success it passes the phone number to
 * UIHelper.openApplyServer and finishes the host LoginActivity. Both buttons share lastRequestTime
 * as a 3-second throttle. A successful code send starts the 30-second TimeCount, which keeps the
 * code button disabled. onDestroy cancels that timer and nulls it.
 */
package biz.obroza.globalserver.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import biz.obroza.globalserver.MyApplication;
import biz.obroza.globalserver.R;
import biz.obroza.globalserver.data.MyError;
import biz.obroza.globalserver.http.Api;
import biz.obroza.globalserver.http.ResponseListener;
import biz.obroza.globalserver.library.utils.InputMethodUtils;
import biz.obroza.globalserver.library.utils.Log;
import biz.obroza.globalserver.library.utils.Network;
import biz.obroza.globalserver.library.utils.Spanny;
import biz.obroza.globalserver.ui.UIHelper;
import biz.obroza.globalserver.ui.activitys.H5Activity;
import biz.obroza.globalserver.ui.activitys.LoginActivity;
import biz.obroza.globalserver.ui.widget.materialedittext.MaterialEditText;
import biz.obroza.globalserver.ui.widget.materialedittext.validation.RegexpValidator;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;

public class RegisterFragment extends BaseFragment {

    /**
     * Set in onAttach by a cast, so the fragment can only attach to a LoginActivity. Any other
     * host throws ClassCastException.
     */
    LoginActivity activity;
    @Bind(R.id.register_phone)
    MaterialEditText mFieldPhone;
    @Bind(R.id.register_code)
    MaterialEditText mFieldCode;
    @Bind(R.id.register_pwd)
    MaterialEditText mFieldPwd;
    @Bind(R.id.register_html)
    TextView mTextHtml;
    @Bind(R.id.register_code_btn)
    Button mRegVercodeBtn;
    /**
     * Created in onActivityCreated and nulled in onDestroy. The sendSms success callback checks
     * for null before starting it.
     */
    TimeCount countDownTimer;
    boolean codeSent;
    /**
     * A tap on either button is ignored unless 3000 ms have passed since the last accepted tap. It
     * is set to now in onActivityCreated, so a tap 1.5 s after the screen opens does nothing.
     */
    private long lastRequestTime;

    @Override
    protected int getLayout() {
        return R.layout.fragment_register;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (LoginActivity) activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        codeSent = false;
        lastRequestTime = System.currentTimeMillis();
        // 30000 ms total with a tick every 1000 ms.
        countDownTimer = new TimeCount(30000, 1000);
        // Accepts an optional 0, 86 or 17951 prefix, then one of the listed three-digit starts,
        // then exactly 8 digits. For example, 13812345678 passes and 12812345678 fails because 12
        // is not a listed start.
        mFieldPhone.addValidator(new RegexpValidator("手机号码有误", "^(0|86|17951)?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$"));
        // Password: 6 to 20 ASCII letters or digits, nothing else.
        mFieldPwd.addValidator(new RegexpValidator("密码格式不正确", "^[0-9a-zA-Z]{6,20}$"));
        // The code must be exactly 6 digits.
        mFieldCode.addValidator(new RegexpValidator("验证码有误", "^[0-9]{6}$"));
        setupAgreementText();
    }

    private void setupAgreementText() {
        // The link text opens H5Activity with article id "1" and a title in the extras.
        Spanny spanny = new Spanny("点击注册按钮即表示同意")
                .append("蓝湾用户协议", new ForegroundColorSpan(Color.parseColor("#2cb4ff")), new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(context, H5Activity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString(H5Activity.ARG_ARTICLE_ID, "1");
                        bundle.putString(H5Activity.ARG_TITLE, "用户协议");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
        mTextHtml.setText(spanny);
        // Without LinkMovementMethod the ClickableSpan would not receive taps on the TextView.
        mTextHtml.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.register_code_btn)
    void onRequestCode() {
        // Only the phone field is checked here, so a code can be requested while the code and
        // password fields are still empty.
        if (mFieldPhone.validate()) {
            if (!Network.isConnected(getActivity())) {
                MyApplication.showNoNetwork();
            } else if (System.currentTimeMillis() - lastRequestTime >= 3000) {
                // Stamped before the request goes out, so repeat taps within 3 s are dropped.
                lastRequestTime = System.currentTimeMillis();
                InputMethodUtils.hideSoftInput(context);
                MyApplication.showToast("正在发送验证码");
                Api.sendSms(mFieldPhone.getText().toString().trim(), new ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        // The countdown starts only on success, so after a failure the button
                        // stays enabled for another try. Once the screen is destroyed the timer
                        // is gone and only the toast is shown.
                        if (countDownTimer != null) {
                            countDownTimer.start();
                        }
                        codeSent = true;
                        MyApplication.showToast("已发送");
                    }

                    @Override
                    public void onNoData() {
                    }

                    @Override
                    public void onJson(JSONObject response) {
                        String msg = response.getString(Api.RESPONSE_MSG);
                        if (msg != null) {
                            MyApplication.showToast(msg);
                        }
                    }

                    @Override
                    public void onError(VolleyError volleyError) {
                        MyApplication.showNoNetwork();
                    }
                });
            }
        }
    }

    @OnClick(R.id.register_button)
    void onNext() {
        // The && chain stops at the first field that fails, so the fields after it are not
        // validated on this tap.
        if (mFieldPhone.validate() && mFieldCode.validate() && mFieldPwd.validate()) {
            if (!Network.isConnected(getActivity())) {
                MyApplication.showNoNetwork();
            } else if (System.currentTimeMillis() - lastRequestTime >= 3000) {
                // The stamp is shared with onRequestCode, so tapping register within 3 s of
                // requesting a code is ignored.
                lastRequestTime = System.currentTimeMillis();
                final String phone = mFieldPhone.getText().toString().trim();
                String code = mFieldCode.getText().toString().trim();
                String pwd = mFieldPwd.getText().toString().trim();
                // Every callback path below ends in hideLoading, whether in the try, the catch,
                // onNoData, onJson or either onError branch.
                showLoading("正在注册...");
                // Arguments are passed as phone, password, code, which differs from the order of
                // the locals above.
                Api.regist(phone, pwd, code, new ResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        Log.debug(tag, "response:" + response);
                        // If opening the next screen throws, a failure toast is shown and the
                        // activity stays open instead of finishing.
                        try {
                            UIHelper.openApplyServer(activity, phone, 1);
                            hideLoading();
                            activity.finish();
                        } catch (Exception e) {
                            MyApplication.showToast("注册失败");
                            hideLoading();
                        }
                    }

                    @Override
                    public void onNoData() {
                        MyApplication.showToast("注册失败");
                        hideLoading();
                    }

                    @Override
                    public void onJson(JSONObject response) {
                        String msg = response.getString(Api.RESPONSE_MSG);
                        if (msg != null) {
                            MyApplication.showToast(msg);
                        }
                        hideLoading();
                    }

                    @Override
                    public void onError(VolleyError volleyError) {
                        // A MyError only dismisses loading without the no-network toast. Any other
                        // Volley error is reported as no network.
                        if (volleyError instanceof MyError) {
                            hideLoading();
                        } else {
                            MyApplication.showNoNetwork();
                            hideLoading();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消计时
        try {
            // Nulled so that a sendSms success arriving later skips start(). The catch also
            // absorbs the case where the timer is already null.
            countDownTimer.cancel();
            countDownTimer = null;
        } catch (Exception ignored) {

        }
    }

    /**
     * Each tick disables the code button and shows the remaining whole seconds, so 12500 ms left
     * shows 12. onFinish re-enables the button, restores its label and clears codeSent.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Failures from touching the button are swallowed, for example a tick that arrives
            // after unbind has nulled mRegVercodeBtn.
            try {
                mRegVercodeBtn.setEnabled(false);
                mRegVercodeBtn.setText((millisUntilFinished / 1000) + "秒");
            } catch (Exception e) {
            }
        }

        @Override
        public void onFinish() {
            try {
                mRegVercodeBtn.setEnabled(true);
                mRegVercodeBtn.setText("获取验证码");
                codeSent = false;
            } catch (Exception e) {
            }
        }
    }

}
