/*
 * Sends one signed POST through the shared request queue and turns the JSON reply into a single
 * ResponseListener callback. The constructor adds common fields to the caller's map, builds a
 * JSONPostRequest and queues it, so creating the object is the request. Replies are dispatched by
 * their mark field. The version and token codes also post an EventBus event before reporting an
 * error.
 */
package biz.obroza.globalserver.http;

import biz.obroza.globalserver.MyApplication;
import biz.obroza.globalserver.bean.UserEvent;
import biz.obroza.globalserver.bean.VersionEvent;
import biz.obroza.globalserver.data.MyError;
import biz.obroza.globalserver.library.okhttp.JSONPostRequest;
import biz.obroza.globalserver.library.utils.MD5;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class BaseRequest {

    /**
     * Package-private, so requests are created through Api. The map is changed in place, so a
     * caller that reused one map would see these extra keys.
     */
    BaseRequest(String url, Map params, final ResponseListener listener) {
        if (params == null) {
            params = new HashMap();
        }
        // Seconds, not milliseconds; the same value feeds both Timestamp and the signature, so the
        // two always agree within one request.
        long timestamp = System.currentTimeMillis() / 1000L;
        params.put("version", MyApplication.getVersionCode());
        params.put("token", MyApplication.getToken());
        params.put("Timestamp", timestamp + "");
        // SignInfo is the MD5 of a fixed prefix followed by the timestamp digits; for example,
        // timestamp 1000 hashes the prefix plus "1000".
        params.put("SignInfo", MD5.encode("YOUR_SIGN_SALT" + timestamp));
        params.put("mem_log_type", "2");

        JSONPostRequest request = new JSONPostRequest(url, params,
                new Response.Listener() {

                    @Override
                    public void onResponse(Object response) {
                        handleResult((JSONObject) response);
                    }

                    public void handleResult(JSONObject response) {
                        try {
                            // getInteger yields null when mark is absent. Unboxing it for the
                            // switch then throws, and the catch below turns that into
                            // handleException with no listener callback.
                            switch (response.getInteger(Api.RESPONSE_CODE)) {
                                case Api.RESPONSE_SUCCESS:
                                    listener.onSuccess(response.getString(Api.RESPONSE_OBJ));
                                    break;
                                case Api.RESPONSE_SERVER_ERROR:
                                    listener.onError(new MyError());
                                    break;
                                case Api.RESPONSE_NODATA:
                                    listener.onNoData();
                                    break;
                                case Api.RESPONSE_VERSION_ERROR:
                                    EventBus.getDefault().post(new VersionEvent());
                                    listener.onError(new MyError());
                                    break;
                                case Api.RESPONSE_TOKEN_ERROR:
                                    EventBus.getDefault().post(new UserEvent("账户已失效，请重新登陆"));
                                    listener.onError(new MyError());
                                    break;
                                default:
                                    listener.onJson(response);
                                    break;
                            }
                        } catch (Exception e) {
                            MyApplication.handleException();
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (!(error instanceof MyError)) {// MyError 不再回调给监听器
                    listener.onError(error);
                }
            }
        }
        );
        // A 15 s timeout, zero retries and a backoff multiplier of 1 mean each request is sent
        // once with no retry.
        request.setRetryPolicy(new DefaultRetryPolicy(
                15000
                , 0, 1f));
        MyApplication.getQueueInstance().add(request);
    }
}
