/*
 * Login screen shown inside LoginActivity: it checks the network, validates the phone and password
 * fields, sends them with Api.login and routes on the numeric status in the reply.
 * onActivityCreated casts the context to LoginActivity and attaches the validators, so both are
 * ready only after that callback. Each of the four response callbacks hides the loading indicator
 * shown before the request. Register and forgot-password taps are handed to the activity so it can
 * swap screens.
 */
package biz.obroza.globalserver.ui.fragments;

import android.os.Bundle;

import biz.obroza.globalserver.MyApplication;
import biz.obroza.globalserver.R;
import biz.obroza.globalserver.http.Api;
import biz.obroza.globalserver.http.ResponseListener;
import biz.obroza.globalserver.library.utils.Log;
import biz.obroza.globalserver.library.utils.Network;
import biz.obroza.globalserver.ui.UIHelper;
import biz.obroza.globalserver.ui.activitys.LoginActivity;
import biz.obroza.globalserver.ui.widget.materialedittext.MaterialEditText;
import biz.obroza.globalserver.ui.widget.materialedittext.validation.RegexpValidator;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;

public class LoginFragment extends BaseFragment {

    @Bind(R.id.login_phone)
    MaterialEditText mFieldPhone;
    @Bind(R.id.login_pwd)
    MaterialEditText mFieldPwd;


    /**
     * Null until onActivityCreated runs; onResume and the click handlers depend on that callback
     * having run first.
     */
    LoginActivity activity;

    @Override
    protected int getLayout() {
        return R.layout.fragment_login;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (LoginActivity) context;
        setupValidators();
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.showLoginTitle();
    }

    private void setupValidators() {
        // Phone must be 11 digits starting with 1, e.g. 13812345678 passes while 12812345678 fails
        // on the second digit; passwords must be 6 to 20 ASCII letters or digits.
        mFieldPhone.addValidator(new RegexpValidator("手机号码有误", "^1[3|5|7|8][0-9]\\d{8}$"));
        mFieldPwd.addValidator(new RegexpValidator("密码格式不正确", "^[0-9a-zA-Z]{6,20}$"));
    }


    @OnClick(R.id.login_button)
    void onLogin() {
        if (isInputValid()) {
            showLoading("正在登录...");
            // Declared final so the anonymous listener can still read it when the reply arrives.
            final String phone = mFieldPhone.getText().toString().trim();
            String pwd = mFieldPwd.getText().toString().trim();
            Api.login(phone, pwd, new ResponseListener() {
                @Override
                public void onSuccess(String response) {
                    Log.debug(tag, "response:" + response);
                    try {
                        JSONObject object = JSON.parseObject(response);
                        // getInteger returns an Integer, and unboxing a missing status into int
                        // throws, which lands in the catch below.
                        int status = object.getInteger("status");
                        // The phone is saved for every status, including the locked one.
                        MyApplication.setPhone(phone);
                        // Status 0 saves grade and token and opens the main screen, 1 shows the
                        // locked toast and leaves this screen open, 2 opens the server application
                        // form with mode 1, and any other status opens the application result with
                        // the reply's explain text; each case except 1 then finishes the activity.
                        switch (status) {
                            case 0:
                                MyApplication.setGrad(object.getInteger("grade"));
                                MyApplication.setToken(object.getString("token"));
                                UIHelper.openMain(activity);
                                break;
                            case 1:
                                MyApplication.showToast("账号已被锁定");
                                hideLoading();
                                return;
                            case 2:
                                UIHelper.openApplyServer(activity, phone, 1);
                                break;
                            default:
                                UIHelper.openApplyResult(activity, status, object.getString("explain"));
                                break;
                        }
                        hideLoading();
                        activity.finish();
                    } catch (Exception e) {
                        MyApplication.showToast("登录失败");
                        hideLoading();
                    }
                }

                @Override
                public void onNoData() {
                    MyApplication.showToast("登录失败");
                    hideLoading();
                }

                @Override
                public void onError(VolleyError error) {
                    MyApplication.showRequestError();
                    hideLoading();
                }

                @Override
                public void onJson(JSONObject object) {
                    String tip = object.getString(Api.RESPONSE_MSG);
                    if (tip != null)
                        MyApplication.showToast(tip);
                    hideLoading();
                }
            });


        }
    }

    private boolean isInputValid() {
        // Checked first, so with no connection neither field is validated.
        if (!Network.isConnected(context)) {
            MyApplication.showNoNetwork();
            return false;
        }

        // The && stops at a failed phone check, so the password is not validated in that case.
        return (mFieldPhone.validate() && mFieldPwd.validate());
    }

    @OnClick(R.id.loginRegisterText)
    void onRegister() {
        activity.showRegister();
    }

    @OnClick(R.id.loginForgotText)
    void onForgot() {
        activity.showForgetPassword();
    }

}
