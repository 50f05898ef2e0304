/*
 * Marker VolleyError that BaseRequest passes to listeners for failures reported by the server's
 * reply code.
 */
package biz.obroza.globalserver.data;

import com.android.volley.VolleyError;

public class MyError extends VolleyError{
    public MyError() {
        super();
    }
}
