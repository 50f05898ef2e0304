/*
 * Callbacks that BaseRequest chooses between by reply code; each reply or transport failure
 * triggers at most one of them.
 */
package biz.obroza.globalserver.http;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;

/**
 * 数据返回监听
 */
public interface ResponseListener {

    public abstract void onNoData();

    public abstract void onJson(JSONObject json);

    public abstract void onSuccess(String response);

    public abstract void onError(VolleyError error);
}
