/*
 * Receives the order list response for loadOrders. onSuccess parses the orders and the total page
 * count. On the first response it installs the adapter; on later ones it passes the list to
 * addData with a flag. It then sets load-more and hides the empty layout. The other three
 * callbacks only change the empty layout or report through the application.
 */
package biz.obroza.globalserver.ui.fragments;

import biz.obroza.globalserver.MyApplication;
import biz.obroza.globalserver.R;
import biz.obroza.globalserver.bean.TdGvOrderShow;
import biz.obroza.globalserver.http.Api;
import biz.obroza.globalserver.http.ResponseListener;
import biz.obroza.globalserver.library.utils.Log;
import biz.obroza.globalserver.ui.widget.EmptyLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;

import java.util.List;

class OrderFragment$6 implements ResponseListener {
    final OrderFragment fragment;

    OrderFragment$6(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        Log.debug(fragment.tag, "response:" + response);

        try {
            JSONObject object = JSON.parseObject(response);
            // The orders come from the array string under the response object key; totalPage
            // becomes 0 if the key is absent.
            List list = JSONArray.parseArray(object.getString(Api.RESPONSE_OBJ), TdGvOrderShow.class);
            fragment.totalPage = object.getIntValue("totalPage");
            if(fragment.firstLoad) {
                fragment.adapter.setData(list);
                fragment.mListView.setAdapter(fragment.adapter);
                fragment.firstLoad = false;
            } else {
                // The flag is true only for a page-1 result, such as after a tab switch or a pull
                // refresh.
                fragment.adapter.addData(list, fragment.page == 1);
            }

            // Load-more stays on only while page differs from totalPage: page 1 of 3 enables it,
            // and page 3 of 3 disables it.
            if(fragment.page == fragment.totalPage) {
                fragment.mRefresh.setLoadMoreEnable(false);
            } else {
                fragment.mRefresh.setLoadMoreEnable(true);
            }

            fragment.mEmpty.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } catch (Exception ex) {
            // A parse failure leaves the list and the empty layout as they were.
            MyApplication.handleException();
        }

    }

    @Override
    public void onJson(JSONObject response) {
        MyApplication.handleErrorResponse();
    }

    @Override
    public void onError(VolleyError error) {
        // A network error only changes the empty layout state; loaded rows stay. The views are
        // unbound once the view is destroyed.
        if (fragment.mEmpty != null) {
            fragment.mEmpty.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void onNoData() {
        fragment.mEmpty.setNoDataImg(R.mipmap.empty_error_order);
    }
}
