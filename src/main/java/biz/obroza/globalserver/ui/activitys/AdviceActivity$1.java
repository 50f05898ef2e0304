package biz.obroza.globalserver.ui.activitys;

import biz.obroza.globalserver.MyApplication;
import biz.obroza.globalserver.http.ResponseListener;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;

/**
 * onNoData and onJson show the same message; onError uses the generic request error, and
 * only onSuccess finishes the activity.
 */
class AdviceActivity$1 implements ResponseListener {
    final AdviceActivity activity;

    AdviceActivity$1(AdviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.onSubmitSuccess();
    }

    @Override
    public void onNoData() {
        MyApplication.showToast("提交失败");
    }

    @Override
    public void onError(VolleyError error) {
        MyApplication.showRequestError();
    }

    @Override
    public void onJson(JSONObject jsonObject) {
        MyApplication.showToast("提交失败");
    }
}
