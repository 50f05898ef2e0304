/*
 * Volley request that posts string parameters as a form and decodes the reply into a fastjson
 * JSONObject. Volley calls getParams to build the body, parseNetworkResponse on a worker thread to
 * decode the reply, and deliverResponse to pass the parsed object to the listener. Decoding
 * failures reach the error listener as a ParseError.
 */
package biz.obroza.globalserver.library.okhttp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

/**
 * 以表单 POST 参数，返回体解析为 JSONObject
 */
public class JSONPostRequest extends Request<JSONObject> {

    private final Map<String, String> params;
    private final Response.Listener<JSONObject> listener;

    public JSONPostRequest(String url, Map<String, String> params, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.params = params;
        this.listener = listener;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Uses the charset named in the Content-Type header, falling back to UTF-8 when none
            // is given.
            String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // The cache entry is built from the response headers. Any exception while decoding or
            // parsing is reported as a ParseError instead of a success.
            return Response.success(JSON.parseObject(body), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }
}
