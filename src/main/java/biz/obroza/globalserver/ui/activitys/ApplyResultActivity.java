/*
 * Shows the outcome of a server application, using the status and explanation extras written by
 * UIHelper.openApplyResult: either an in-review state or a rejected state with the reason. The
 * text each state puts on the first button decides what that button does, return to login or
 * reapply; the second button opens the dialer with Constants.SERVER_PHONE_NUM.
 */
package biz.obroza.globalserver.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import biz.obroza.globalserver.MyApplication;
import biz.obroza.globalserver.R;
import biz.obroza.globalserver.data.Constants;
import biz.obroza.globalserver.ui.UIHelper;

import butterknife.Bind;
import butterknife.OnClick;

public class ApplyResultActivity extends BaseActivity {

    /**
     * Keys shared with UIHelper.openApplyResult, which writes the extras under them.
     */
    public static final String INTENT_PARAM_STATUS = "INTENT_PARAM_STATUS";
    public static final String INTENT_PARAM_EXPLAIN = "INTENT_PARAM_EXPLAIN";

    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.apply_result_hitImg)
    ImageView apply_result_hitImg;
    @Bind(R.id.apply_result_hitText)
    TextView apply_result_hitText;
    @Bind(R.id.apply_result_errorText)
    TextView apply_result_errorText;
    @Bind(R.id.apply_result_button1)
    Button   apply_result_button1;

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the intent carries no extras, getExtras returns null and b.getInt throws; the catch
        // reports the exception through MyApplication.handleException and closes the screen.
        try {
            Intent intent = getIntent();
            Bundle b = intent.getExtras();
            int status = b.getInt(INTENT_PARAM_STATUS);
            // Only status 3 shows the in-review state; every other value, including 0 when the key
            // is missing, shows the rejected state.
            if (status == 3) {//审核中
                showApprovingState();
            } else {
                showRejectedState(b.getString(INTENT_PARAM_EXPLAIN));
            }
        } catch (Exception e) {
            MyApplication.handleException();
            finish();
        }
    }

    /**
     * 信息正在审核中
     */
    private void showApprovingState() {
        mTitle.setText("申请服务商");
        apply_result_hitImg.setImageResource(R.mipmap.apply_img1);
        apply_result_hitText.setText("正在审核您的申请，请耐心等待");
        apply_result_errorText.setVisibility(View.GONE);
        apply_result_button1.setText("返回登录");
    }

    /**
     * 信息被拒绝
     */
    private void showRejectedState(String explain) {
        mTitle.setText("申请失败");
        apply_result_hitImg.setImageResource(R.mipmap.apply_img2);
        apply_result_hitText.setText("您的申请未通过");
        apply_result_errorText.setText(explain);
        apply_result_errorText.setVisibility(View.VISIBLE);
        apply_result_button1.setText("重新申请");
    }

    @OnClick(R.id.apply_result_button1)
    void onButton1Click() {
        // The text set by showApprovingState serves as the state flag here, so the two strings
        // must stay identical or the button will always take the reapply branch.
        if ("返回登录".equals(apply_result_button1.getText().toString())) {
            UIHelper.openLogin(this);
            finish();
        } else {
            // Unlike the login branch, this branch does not call finish, so the screen stays in
            // the back stack under the application form.
            UIHelper.openApplyServer(this, MyApplication.getPhone(), 2);
        }
    }

    @OnClick(R.id.apply_result_button2)
    void onButton2Click() {
        UIHelper.dialPhone(this, Constants.SERVER_PHONE_NUM);
    }
}
