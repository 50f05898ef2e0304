/*
 * Shows a paged list of orders fetched with Api.range, with pull-down to reload from page 1 and
 * pull-up to fetch the next page. The refresh listeners and loadData's response callback share
 * currentPage, totalPages and firstLoad. The first successful response attaches the adapter to the
 * list, and later responses go through addData. The empty layout reports a missing connection or a
 * failed request, takes a no-data image when nothing comes back, and retries the load when tapped.
 */
package biz.obroza.globalserver.ui.activitys;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import biz.obroza.globalserver.MyApplication;
import biz.obroza.globalserver.R;
import biz.obroza.globalserver.adapter.BaseAdapterHelper;
import biz.obroza.globalserver.adapter.QuickAdapter;
import biz.obroza.globalserver.bean.TdGvOrderGoodsShow;
import biz.obroza.globalserver.bean.TdGvOrderShow;
import biz.obroza.globalserver.http.Api;
import biz.obroza.globalserver.http.ResponseListener;
import biz.obroza.globalserver.library.utils.Log;
import biz.obroza.globalserver.library.utils.Network;
import biz.obroza.globalserver.library.utils.Spanny;
import biz.obroza.globalserver.library.utils.TimeUtil;
import biz.obroza.globalserver.ui.widget.EmptyLayout;
import biz.obroza.globalserver.ui.widget.pulltorefresh.PullToRefreshView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.List;

public class LowServerList extends BaseActivity {
    @Bind(R.id.title) TextView mTitle;
    @Bind(R.id.empty) EmptyLayout mEmpty;
    @Bind(R.id.pull_refresh_view) PullToRefreshView mRefresh;
    @Bind(R.id.listView) ListView mListView;

    /**
     * Page count from the last response's totalPage; it stays 0 until a response arrives.
     */
    int totalPages;
    /**
     * The 1-based page that loadData requests; pull-down resets it to 1 and pull-up raises it by
     * one.
     */
    int currentPage;
    /**
     * True until the first successful response, which is the one that attaches the adapter.
     */
    boolean firstLoad;

    /**
     * Every row uses one layout; convert fills a title, a label and value pair, and the address
     * for each order.
     */
    final QuickAdapter<TdGvOrderShow> adapter = new QuickAdapter<TdGvOrderShow>(this) {
        @Override public int getLayoutId(TdGvOrderShow item, int position) {
            return R.layout.item_lowserver_list;
        }

        @Override protected void convert(BaseAdapterHelper helper, TdGvOrderShow item) {
            TdGvOrderGoodsShow goods = item.getGoods();
            // Both branches below overwrite this default title.
            helper.setText(R.id.order_server_title, "服务订单");
            // Goods with an area are indoor treatment orders, the rest are formaldehyde tests
            if (item.getGoods().getSize() > 0) {
                helper.setText(R.id.order_server_title, "室内治理");
                helper.setText(R.id.server_time_text, "治理面积:");
                // For a size of 25 this shows "25m" followed by a superscript "2" at 0.6 of the
                // text size, read as 25 m².
                helper.setText(R.id.order_server_time,
                        new Spanny(goods.getSize() + "m").append("2", new SuperscriptSpan(), new RelativeSizeSpan(0.6F)));
            } else {
                helper.setText(R.id.order_server_title, "甲醛检测");
                helper.setText(R.id.server_time_text, "预约时间:");
                // Joins the start's date-time and the end's time with "~"; the end is shown
                // without its date.
                helper.setText(R.id.order_server_time,
                        TimeUtil.formatDateTime(item.getMake_start_time().getTime()) + "~"
                        + TimeUtil.formatTime(item.getMake_end_time().getTime()));
            }
            helper.setText(R.id.order_server_address, item.getAddress());
        }
    };

    @Override protected int getLayout() {
        return R.layout.activity_common_list_with_pull;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("下级服务商");
        // These are set before the listeners are attached and before the first loadData call reads
        // them.
        firstLoad = true;
        currentPage = 1;
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                // Both listeners act 1000 ms after the gesture, posted on the refresh view.
                mRefresh.postDelayed(new Runnable() {
                    @Override public void run() {
                        try {
                            // Pull-down always restarts from page 1.
                            currentPage = 1;
                            loadData();
                            mRefresh.setRefreshing(false);
                        } catch (Exception e) {
                        }
                    }
                }, 1000);
            }
        });
        mRefresh.setOnLoadListener(new PullToRefreshView.OnLoadListener() {
            @Override public void onLoad() {
                mRefresh.postDelayed(new Runnable() {
                    @Override public void run() {
                        try {
                            // Once the last page is loaded, for example page 3 of 3, load-more is
                            // turned off instead of requesting page 4. Before any response
                            // totalPages is 0, so this branch runs then too.
                            if (currentPage >= totalPages) {
                                mRefresh.setLoading(false);
                                mRefresh.setLoadMoreEnable(false);
                            } else {
                                ++currentPage;
                                loadData();
                                mRefresh.setLoading(false);
                            }
                        } catch (Exception e) {
                        }
                    }
                }, 1000);
            }
        });
        // Tapping the empty layout retries with the current page.
        mEmpty.setOnLayoutClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                loadData();
            }
        });
        // ListView takes the divider height in pixels.
        mListView.setDividerHeight(10);
        loadData();
    }

    void loadData() {
        // With no connection, no request is made and the network-error state is shown.
        if (!Network.isConnected(this)) {
            mEmpty.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }

        // The callback writes totalPages and firstLoad, which the pull listeners and later calls
        // read.
        Api.range(currentPage, new ResponseListener() {
            @Override public void onSuccess(String response) {
                Log.debug(tag, "response:" + response);
                try {
                    JSONObject jsonObject = JSON.parseObject(response);
                    // The list is read from "obj" and the page count from "totalPage". Any parse
                    // failure goes to handleException instead.
                    List<TdGvOrderShow> list = JSONArray.parseArray(jsonObject.getString(Api.RESPONSE_OBJ), TdGvOrderShow.class);
                    // fastjson's getIntValue returns 0 when "totalPage" is missing.
                    totalPages = jsonObject.getIntValue("totalPage");
                    // The adapter is set on the list only here, so the list has no adapter until
                    // the first success.
                    if (firstLoad) {
                        adapter.setData(list);
                        mListView.setAdapter(adapter);
                        firstLoad = false;
                    } else {
                        // The flag is true only when loading page 1, which is the pull-down case.
                        adapter.addData(list, currentPage ==1);
                    }
                    // Load-more stays on while pages remain, for example page 2 of 5, and is
                    // turned off on page 5 of 5.
                    if (currentPage == totalPages) {
                        mRefresh.setLoadMoreEnable(false);
                    } else {
                        mRefresh.setLoadMoreEnable(true);
                    }
                    // Hiding the empty layout reveals the list.
                    mEmpty.setErrorType(EmptyLayout.HIDE_LAYOUT);
                } catch (Exception e) {
                    MyApplication.handleException();
                }
            }

            @Override public void onNoData() {
                // Only the image changes here; the error type is left as it was.
                mEmpty.setNoDataImg(R.mipmap.empty_error_lowserver);
            }

            @Override public void onError(VolleyError error) {
                // The views are unbound once the screen is destroyed.
                if (mEmpty != null) {
                    mEmpty.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            }

            // Error bodies go to the application's shared handler.
            @Override public void onJson(JSONObject errorMsg) {
                MyApplication.handleErrorResponse();
            }
        });
    }

    @OnClick(R.id.back) void onBack() {
        onBackPressed();
    }
}
