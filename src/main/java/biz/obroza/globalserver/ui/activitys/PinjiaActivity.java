/*
 * Shows the user's overall rating and a paged list of the ratings left for them, loaded from the
 * server through Api.score. Each call to loadData fetches the page in pageIndex. On success, the
 * response sets the star bar and score text, fills or extends the list, and records totalPage.
 * Pull-to-refresh resets pageIndex to 1. Load-more raises it until it reaches totalPage. Tapping
 * the empty layout retries the current page, and EmptyLayout shows the network-error, no-data or
 * hidden state.
 */
package biz.obroza.globalserver.ui.activitys;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import biz.obroza.globalserver.R;
import biz.obroza.globalserver.adapter.BaseAdapterHelper;
import biz.obroza.globalserver.adapter.QuickAdapter;
import biz.obroza.globalserver.bean.Score;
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

public class PinjiaActivity extends BaseActivity {

    @Bind(R.id.title)
    TextView mTitle;

    @Bind(R.id.empty)
    EmptyLayout mEmpty;

    @Bind(R.id.pinjia_rant)
    RatingBar ratingBar;

    @Bind(R.id.pinjia_rant_text)
    TextView rantText;

    @Bind(R.id.pull_refresh_view)
    PullToRefreshView mRefresh;

    @Bind(R.id.listView)
    ListView mListView;

    /**
     * Every row uses item_pinjia_list and shows the masked phone, content, service date and star
     * score of one Score.
     */
    final QuickAdapter<Score> adapter = new QuickAdapter<Score>(this) {

        @Override
        public int getLayoutId(Score item, int position) {
            return R.layout.item_pinjia_list;
        }

        @Override
        protected void convert(BaseAdapterHelper helper, Score item) {
            // Keeps the first three characters and everything from index 7 on, so "12345678901"
            // becomes "123****8901". A null or empty phone shows as an empty string.
            String phone = item.getPhone();
            // mask the middle digits of the phone number
            helper.setText(R.id.pinjia_item_phone, phone == null || phone.isEmpty() ? "" : phone.substring(0, 3) + "****" + phone.substring(7));
            helper.setText(R.id.pinjia_item_content, item.getScr_content());
            helper.setText(R.id.pinjia_item_time, "服务日期: " + TimeUtil.formatDate(item.getScr_time()));
            ((RatingBar) helper.getView(R.id.pinjia_item_rant)).setRating(item.getScr_score());
        }
    };

    /**
     * Page asked for by the next loadData call, counted from 1. It is set to 1 on create and on
     * refresh, and load-more raises it by one.
     */
    int pageIndex;
    /**
     * Taken from the last successful response. It stays 0 until then, so a load-more before any
     * response sees 1 >= 0 and turns load-more off.
     */
    int totalPage;
    /**
     * The first successful response attaches the adapter. Later ones go through adapter.addData, which
     * is told whether the response is page 1.
     */
    boolean firstLoad;

    @Override
    protected int getLayout() {
        return R.layout.activity_pinjia;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle.setText("我的评价");
        pageIndex = 1;
        firstLoad = true;

        // After a 1000 ms delay, the refresh reloads page 1. Its response then reaches
        // adapter.addData with true, because pageIndex is 1.
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                mRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            pageIndex = 1;
                            loadData();
                            mRefresh.setRefreshing(false);
                        } catch (Exception e) {

                        }
                    }
                }, 1000);
            }
        });

        mRefresh.setOnLoadListener(new PullToRefreshView.OnLoadListener() {
            @Override
            public void onLoad() {
                mRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Already on the last page (for example pageIndex 3 of 3): no request
                            // is sent, the spinner stops and load-more is switched off.
                            if (pageIndex >= totalPage) {
                                mRefresh.setLoading(false);
                                mRefresh.setLoadMoreEnable(false);
                            } else {
                                pageIndex++;
                                loadData();
                                mRefresh.setLoading(false);
                            }
                        } catch (Exception e) {

                        }
                    }
                }, 1000);
            }
        });
        // The first load starts only after both listeners are set.
        loadData();
        // The retry keeps the current pageIndex, so a failed page 3 is asked for again.
        mEmpty.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    final void loadData() {
        // While offline, the error state is shown and no request is made.
        if (!Network.isConnected(this)) {
            // error state
            mEmpty.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            Api.score(pageIndex, new ResponseListener() {
                @Override
                public void onSuccess(String response) {
                    Log.debug(tag, "response:" + response);
                    JSONObject object = JSON.parseObject(response);
                    // The same score drives both the stars and the text, so 4.5 shows as "4.5分".
                    float score = object.getFloat("score");
                    ratingBar.setRating(score);
                    rantText.setText(score + "分");
                    // The list comes from the field named by Api.RESPONSE_OBJ, parsed into Score
                    // objects.
                    List<Score> scores = JSONArray.parseArray(object.getString(Api.RESPONSE_OBJ), Score.class);
                    totalPage = object.getIntValue("totalPage");
                    if (firstLoad) {
                        adapter.setData(scores);
                        mListView.setAdapter(adapter);
                        firstLoad = false;
                    } else {
                        adapter.addData(scores, pageIndex == 1);
                    }

                    // Load-more stays on only while the page just shown is not the last one: with
                    // totalPage 5 and pageIndex 2 it is enabled.
                    if (pageIndex == totalPage) {
                        mRefresh.setLoadMoreEnable(false);
                    } else {
                        mRefresh.setLoadMoreEnable(true);
                    }
                    // data loaded
                    mEmpty.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }

                @Override
                public void onNoData() {
                    // The empty layout shows the image specific to ratings.
                    mEmpty.setNoDataImg(R.mipmap.empty_error_pingjia);
                }

                @Override
                public void onError(VolleyError error) {
                    // The views are unbound once the screen is destroyed.
                    if (mEmpty != null) {
                        mEmpty.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                }

                @Override
                public void onJson(JSONObject json) {
                    // A response delivered as JSON here is also shown as a network error.
                    mEmpty.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            });
        }
    }

    /**
     * The back control in the title bar acts like the system back button.
     */
    @OnClick(R.id.back)
    void onBack() {
        onBackPressed();
    }
}
