/*
 * Feedback screen. onFeedBack checks for a connection and non-blank text, then sends the text with
 * Api.feedback; AdviceActivity$1 reports failures and, on success, calls onSubmitSuccess, which
 * closes the screen.
 */
package biz.obroza.globalserver.ui.activitys;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import biz.obroza.globalserver.MyApplication;
import biz.obroza.globalserver.R;
import biz.obroza.globalserver.http.Api;
import biz.obroza.globalserver.library.utils.Network;

import butterknife.Bind;
import butterknife.OnClick;

//反馈意见
public class AdviceActivity extends BaseActivity {

    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.fkField)
    EditText mField;

    @Override
    protected int getLayout() {
        return R.layout.activity_advice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("意见反馈");
    }

    @OnClick(R.id.back)
    void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.button)
    void onFeedBack() {
        // The network is checked before the text, so with no connection even an empty field shows
        // the no-network message.
        if (!Network.isConnected(this)) {
            MyApplication.showNoNetwork();
            return;
        }
        String content = mField.getText().toString().trim();
        // The text is trimmed first, so whitespace-only input such as three spaces becomes empty
        // and no request is sent.
        if (content.length() <= 0) {
            MyApplication.showToast("意见不能为空");
            return;
        }
        //请求提交
        Api.feedback(content, new AdviceActivity$1(this));
    }

    /**
     * 提交成功
     */
    final void onSubmitSuccess() {
        // Reached from AdviceActivity$1.onSuccess; finish closes the screen, and the typed text
        // goes with it.
        MyApplication.showToast("成功");
        finish();
    }

}
