/*
 * Shows the user's income orders as a paged list with pull-to-refresh and load-more. loadData
 * requests page currentPage through Api.orders, reads the orders and totalPage from the JSON, and
 * installs the adapter on the first success or adds the page to it afterwards. Refresh resets
 * currentPage to 1 and load-more steps it up by one, both after a one-second delay. The empty
 * layout shows the error or no-data state and reloads on tap.
 */
package biz.obroza.globalserver.ui.activitys;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import biz.obroza.globalserver.MyApplication;
import biz.obroza.globalserver.R;
import biz.obroza.globalserver.adapter.BaseAdapterHelper;
import biz.obroza.globalserver.adapter.QuickAdapter;
import biz.obroza.globalserver.bean.TdGvOrderShow;
import biz.obroza.globalserver.http.Api;
import biz.obroza.globalserver.http.ResponseListener;
import biz.obroza.globalserver.library.utils.Log;
import biz.obroza.globalserver.library.utils.Network;
import biz.obroza.globalserver.library.utils.TimeUtil;
import biz.obroza.globalserver.ui.widget.EmptyLayout;
import biz.obroza.globalserver.ui.widget.pulltorefresh.PullToRefreshView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;

import java.util.List;

import butterknife.Bind;
import butterknife.OnClick;

public class IncomeTotalActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.empty)
    EmptyLayout mEmpty;
    @Bind(R.id.pull_refresh_view)
    PullToRefreshView mRefresh;
    @Bind(R.id.listView)
    ListView mListView;

    /**
     * currentPage is the page the next request asks for, starting at 1; totalPage comes from the
     * latest response and stays 0 until one arrives.
     */
    int currentPage;
    int totalPage;

    final QuickAdapter adapter = new QuickAdapter<TdGvOrderShow>(this) {

        @Override
        public int getLayoutId(TdGvOrderShow item, int position) {
            return R.layout.item_income_list;
        }

        @Override
        protected void convert(BaseAdapterHelper helper, TdGvOrderShow item) {
            // make_start_time is formatted as a date by TimeUtil, and pay_amount is shown after a
            // yuan sign.
            helper.setText(R.id.income_item_date, TimeUtil.formatDate(item.getMake_start_time().getTime()));
            helper.setText(R.id.income_item_price, "￥" + item.getPay_amount());
        }
    };
    /**
     * True until the first page parses; while true, loadData checks the network, and a success
     * installs the adapter.
     */
    boolean isFirstLoad;


    @Override
    protected int getLayout() {
        return R.layout.activity_common_list_with_pull;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("全部收益");
        isFirstLoad = true;
        currentPage = 1;
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            currentPage = 1;
                            loadData();
                            // The spinner stops as soon as the request is sent, not when its
                            // response comes back.
                            mRefresh.setRefreshing(false);
                        } catch (Exception e) {
                        }
                    }
                }, 1000L);
            }
        });
        mRefresh.setOnLoadListener(new PullToRefreshView.OnLoadListener() {
            @Override
            public void onLoad() {
                mRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // With totalPage 3, a load at page 2 asks for page 3, and a load at
                            // page 3 only turns load-more off.
                            if (currentPage >= totalPage) {
                                mRefresh.setLoading(false);
                                mRefresh.setLoadMoreEnable(false);
                            } else {
                                currentPage++;
                                loadData();
                                mRefresh.setLoading(false);
                            }
                        } catch (Exception e) {
                        }
                    }
                }, 1000L);
            }
        });
        mEmpty.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry asks again for the current page, not page 1.
                loadData();
            }
        });
        loadData();
    }


    final void loadData() {
        // The network check applies only before the first success; after that, requests are sent
        // without checking the connection.
        if (!Network.isConnected(this) && isFirstLoad) {
            mEmpty.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            Api.orders(2,currentPage, new ResponseListener() {
                @Override
                public void onSuccess(String response) {
                    Log.debug(tag,"response:"+response);
                    try {

                        JSONObject jsonObject = JSON.parseObject(response);
                        // The orders sit as an array under Api.RESPONSE_OBJ and totalPage as an
                        // integer at the top level; getIntValue gives 0 when it is absent.
                        List<TdGvOrderShow> orders = JSONArray.parseArray(jsonObject.getString(Api.RESPONSE_OBJ),TdGvOrderShow.class);
                        totalPage = jsonObject.getIntValue("totalPage");

                        if (isFirstLoad) {
                            adapter.setData(orders);
                            mListView.setAdapter(adapter);
                            isFirstLoad = false;
                        } else {
                            // The second argument is true only when page 1 was requested, as after
                            // a pull-to-refresh.
                            adapter.addData(orders, currentPage == 1);
                        }

                        // With totalPage 0 and currentPage 1 this enables load-more, and the next
                        // onLoad then sees 1 >= 0 and turns it off.
                        if (currentPage == totalPage) {
                            mRefresh.setLoadMoreEnable(false);
                        } else {
                            mRefresh.setLoadMoreEnable(true);
                        }
                        mEmpty.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    } catch (Exception e) {
                        MyApplication.handleException();
                    }
                }

                @Override
                public void onNoData() {
                    mEmpty.setNoDataContent("暂无相关内容");
                    mEmpty.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                }

                @Override
                public void onError(VolleyError error) {
                    // 界面销毁后视图已解绑
                    if (mEmpty != null) {
                        mEmpty.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                }

                @Override
                public void onJson(JSONObject jsonObject) {
                    // A JSON body handed to onJson counts as a failure: the app-level handler runs
                    // and the network error state shows.
                    MyApplication.handleErrorResponse();
                    mEmpty.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            });
        }
    }

    @OnClick(R.id.back)
    void onBack() {
        onBackPressed();
    }
}
