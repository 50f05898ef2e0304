/*
 * Shows the user's income: three summary figures and a seven-row list of daily amounts, fetched
 * once when the activity is created. loadIncome checks connectivity and calls Api.income. On
 * success it fills the summary views, builds the row strings, hands them to the QuickAdapter and
 * then hides the EmptyLayout. Each other outcome, including the JSON callback, shows the
 * network-error state instead. The right-hand header button opens IncomeTotalActivity.
 */
package biz.obroza.globalserver.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import biz.obroza.globalserver.R;
import biz.obroza.globalserver.adapter.BaseAdapterHelper;
import biz.obroza.globalserver.adapter.QuickAdapter;
import biz.obroza.globalserver.http.Api;
import biz.obroza.globalserver.http.ResponseListener;
import biz.obroza.globalserver.library.utils.Network;
import biz.obroza.globalserver.library.utils.TimeUtil;
import biz.obroza.globalserver.ui.activitys.IncomeTotalActivity;
import biz.obroza.globalserver.ui.widget.EmptyLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

// 收益
public class IncomeFragment extends BaseFragment {

    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.empty)
    EmptyLayout mEmpty;
    @Bind(R.id.rightText)
    TextView mRightBtn;

    @Bind(R.id.income_month_amount)
    TextView income_month_amount;
    @Bind(R.id.income_total_size)
    TextView income_total_size;
    @Bind(R.id.income_total_amount)
    TextView income_total_amount;
    @Bind(R.id.listView)
    ListView listView;

    /**
     * Replaced by a new list of price strings on each successful load.
     */
    List incomeItems;
    QuickAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_income;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTitle.setText("我的收益");
        mRightBtn.setText("全部");
        // Every row uses the same layout. The date label comes from the row's position, so row i
        // pairs day text i with the amount parsed from key "i".
        adapter = new QuickAdapter<String>(context) {
            @Override
            public int getLayoutId(String item, int position) {
                return R.layout.item_income_list;
            }
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                helper.setText(R.id.income_item_date, TimeUtil.getDayText(helper.getPosition()));
                helper.setText(R.id.income_item_price, item);
            }
        };
        loadIncome();
    }

    @OnClick(R.id.rightText)
    void showAll() {
        startActivity(new Intent(context, IncomeTotalActivity.class));
    }

    private void loadIncome() {
        // With no connection, no request is made and the empty layout shows the network error.
        if (!Network.isConnected(context)) {
            mEmpty.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            Api.income(new ResponseListener() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject json = JSON.parseObject(response);
                        // The summary values are shown exactly as the raw strings in the response.
                        income_month_amount.setText(json.getString("month_income"));
                        income_total_size.setText(json.getString("count_size"));
                        income_total_amount.setText(json.getString("count_income"));
                        incomeItems = new ArrayList<String>();
                        // The response holds one amount per day under the keys "0" to "6". For
                        // example, {"0": 12.5} makes the first row read ￥12.5.
                        for (int i = 0; i < 7; i++) {
                            float price = json.getFloat(i + "");
                            incomeItems.add("￥" + price);
                        }
                        // The adapter is attached only after its data is set, and the empty layout
                        // is hidden last.
                        adapter.setData(incomeItems);
                        listView.setAdapter(adapter);
                        mEmpty.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    } catch (Exception e) {
                        // Any exception while parsing, such as a day value that cannot be read as
                        // a number, shows the error state. Summary texts already set are left in
                        // place.
                        mEmpty.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                }
                @Override
                public void onNoData() {
                    mEmpty.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
                @Override
                public void onError(VolleyError volleyError) {
                    // The views are unbound once the view is destroyed.
                    if (mEmpty != null) {
                        mEmpty.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                }
                @Override
                public void onJson(JSONObject response) {
                    // The JSON callback is treated as a failure, the same as no data.
                    mEmpty.setErrorType(EmptyLayout.NETWORK_ERROR);
                }
            });
        }
    }
}
