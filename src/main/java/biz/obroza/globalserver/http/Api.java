/*
 * Builds a parameter map for each server endpoint and starts a BaseRequest, whose constructor
 * signs and queues the POST. Every method therefore returns immediately, and results arrive
 * through the given ResponseListener. HOST uses a fixed base URL unless a system property
 * overrides it. The reply field names and codes declared here are what BaseRequest reads when it
 * dispatches a reply.
 */
package biz.obroza.globalserver.http;

import java.util.HashMap;
import java.util.Map;

public class Api {
    // 服务器地址：系统属性 api.host 可指向别处（测试时指向本机）
    public static final String HOST =  System.getProperty("api.host", "http://app.server.example/app");
    /**
     * Ends with the arti_id query parameter, so callers append an article id directly to this
     * string.
     */
    public static final String H5_QUESTION_DETAIL =  HOST + "/article/detail?mem_log_type=2&arti_id=";
    public static final String IMG_REQUEST_PRE = "http://images.server.example/";
    /**
     * Reply JSON field names: mark holds the integer code, tip holds a message, and obj holds the
     * payload that onSuccess receives as a string.
     */
    public static final String RESPONSE_CODE = "mark";
    public static final String RESPONSE_MSG = "tip";
    public static final String RESPONSE_OBJ = "obj";
    /**
     * BaseRequest's switch matches these codes; any other value of mark goes to onJson with the
     * whole reply.
     */
    public static final int RESPONSE_SUCCESS = 0;
    public static final int RESPONSE_NODATA = 1;
    public static final int RESPONSE_SERVER_ERROR = -1;
    public static final int RESPONSE_TOKEN_ERROR = 101;
    public static final int RESPONSE_VERSION_ERROR = 3;

    /**
     * No token or signing is done here: BaseRequest adds the version, token, timestamp and
     * signature to this same map before posting.
     */
    public static void login(String phone, String pass, ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", pass);
        new BaseRequest(HOST + "/provider/login", params, listener);
    }

    public static void sendSms(String phone, ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        new BaseRequest(HOST + "/provider/sms", params, listener);
    }

    public static void regist(String phone, String password, String code, ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("code", code);
        new BaseRequest(HOST + "/provider/regist", params, listener);
    }

    public static void smsForPassword(String phone,ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        new BaseRequest(HOST + "/provider/smsForPassword", params, listener);
    }

    public static void modifyPassword(String phone, String code, String password, ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        params.put("code", code);
        new BaseRequest(HOST + "/provider/modifyPassword", params, listener);
    }

    /**
     * Passing null is allowed because BaseRequest replaces it with an empty map.
     */
    public static void problem(ResponseListener listener) {
        new BaseRequest(HOST + "/article/problem", null, listener);
    }

    public static void feedback(String content, ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        new BaseRequest(HOST + "/feedback/add", params, listener);
    }

    /**
     * Only type 2 selects the finished list; any other value, including 0 or 1, selects /unfinish.
     * For example, orders(2, 3) posts pageNo "3" and pageSize "10" to HOST/provider/finish.
     */
    public static void orders(int type, int pageNo, ResponseListener listener) {
        String url = HOST + "/provider";
        if (type == 2) {
            url += "/finish";
        } else {
            url += "/unfinish";
        }
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", pageNo + "");
        params.put("pageSize", "10");
        new BaseRequest(url, params, listener);
    }

    public static void income(ResponseListener listener) {
        new BaseRequest(HOST + "/provider/income", null, listener);
    }

    /**
     * Paged like orders: pageNo is sent as a decimal string and pageSize is fixed at 10.
     */
    public static void score(int pageNo, ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", pageNo + "");
        params.put("pageSize", "10");
        new BaseRequest(HOST + "/valuation/score", params, listener);
    }

    public static void orderDetail(String id, ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("ord_number", id);
        new BaseRequest(HOST + "/provider/detail", params, listener);
    }

    public static void range(int pageNo, ResponseListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "10");
        params.put("pageNo", pageNo + "");
        new BaseRequest(HOST + "/provider/range", params, listener);
    }
}
