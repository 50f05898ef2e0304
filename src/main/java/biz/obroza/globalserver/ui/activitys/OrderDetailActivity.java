/*
 * Shows one order's details. The order id passed in the intent is sent to Api.orderDetail, and the
 * response's order and orderGoods parts are parsed into two beans kept in fields. showOrder then
 * copies those beans into the bound views. mEmpty is switched to a network-error state on every
 * failure path and hidden only after a successful display; tapping it retries the same id. The
 * order state number picks the status label and which time rows are visible, and the goods size
 * picks between a treatment layout and an inspection layout.
 */
package biz.obroza.globalserver.ui.activitys;

import android.os.Bundle;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.TextView;

import biz.obroza.globalserver.MyApplication;
import biz.obroza.globalserver.R;
import biz.obroza.globalserver.bean.OrderDetail;
import biz.obroza.globalserver.bean.OrderDetailGood;
import biz.obroza.globalserver.http.Api;
import biz.obroza.globalserver.http.ResponseListener;
import biz.obroza.globalserver.library.utils.FormatUtil;
import biz.obroza.globalserver.library.utils.Log;
import biz.obroza.globalserver.library.utils.Network;
import biz.obroza.globalserver.library.utils.Spanny;
import biz.obroza.globalserver.library.utils.TimeUtil;
import biz.obroza.globalserver.ui.UIHelper;
import biz.obroza.globalserver.ui.widget.EmptyLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.order_state)
    TextView order_state;//订单状态
    @Bind(R.id.order_cate_title)
    TextView order_cate_title;//品类
    @Bind(R.id.order_time_text)
    TextView order_time_text;
    @Bind(R.id.order_time)
    TextView order_time;
    @Bind(R.id.order_detail_amount)
    TextView order_detail_amount;
    @Bind(R.id.address_name)
    TextView address_name;
    @Bind(R.id.address_phone)
    TextView address_phone;
    @Bind(R.id.addressDetail)
    TextView addressDetail;
    @Bind(R.id.empty)
    EmptyLayout mEmpty;
    @Bind(R.id.order_number)
    TextView order_number;
    @Bind(R.id.order_make_time)
    TextView order_make_time;
    @Bind(R.id.order_layout1)
    View order_layout1;
    @Bind(R.id.order_pay_time)
    TextView order_pay_time;
    @Bind(R.id.order_layout2)
    View order_layout2;
    @Bind(R.id.order_finish_time)
    TextView order_finish_time;

    /**
     * Both stay null until a response has been parsed in onSuccess; showOrder and callPhone read
     * them.
     */
    OrderDetailGood orderGood;
    OrderDetail orderDetail;

    /**
     * Intent extra key under which the caller passes the order id as a String.
     */
    public final static String INTENT_PARAM_OBJ = "INTENT_PARAM_OBJ";

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);

        mTitle.setText("订单详情");

        try {
            // If the intent has no extras, getExtras returns null and the resulting exception is
            // caught below, which reports it and closes the screen; a missing key instead yields a
            // null id that is still passed to loadOrder.
            final String orderId = getIntent().getExtras().getString(INTENT_PARAM_OBJ);
            loadOrder(orderId);
            // orderId is final so the retry listener can capture it; each tap on the empty layout
            // repeats the whole load, including the connectivity check.
            mEmpty.setOnLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadOrder(orderId);
                }
            });
        } catch (Exception e) {
            MyApplication.handleException();
            finish();
        }
    }

    private void loadOrder(String orderId) {
        // When offline no request is sent and the error state is shown at once; a later tap on
        // mEmpty tries again.
        if (!Network.isConnected(this)) {
            mEmpty.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            Api.orderDetail(orderId, new ResponseListener() {
                @Override
                public void onSuccess(String response) {
                    try {
                        Log.debug(tag, "response:" + response);
                        // The response is read as a JSON object whose order and orderGoods entries
                        // are each parsed into their bean; any exception while parsing or while
                        // filling the views in showOrder lands in the catch below and shows the
                        // error state.
                        JSONObject jsonObject = JSON.parseObject(response);
                        orderGood = JSON.parseObject(jsonObject.getString("orderGoods"), OrderDetailGood.class);
                        orderDetail = JSON.parseObject(jsonObject.getString("order"), OrderDetail.class);
                        showOrder();
                        // The error layout is hidden only after showOrder has finished, so a
                        // failure partway through leaves the half-filled views covered by the
                        // error state.
                        mEmpty.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    } catch (Exception e) {
                        mEmpty.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }

                }

                @Override
                public void onNoData() {
                    // An empty result is shown with the same network-error state as a failed
                    // request.
                    mEmpty.setErrorType(EmptyLayout.NETWORK_ERROR);
                }

                @Override
                public void onError(VolleyError error) {
                    // The views are unbound once the screen is destroyed.
                    if (mEmpty != null) {
                        mEmpty.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }
                }

                @Override
                public void onJson(JSONObject jsonObject) {
                    // A response handed over here as a JSON object, rather than to onSuccess, also
                    // ends in the error state.
                    mEmpty.setErrorType(EmptyLayout.NETWORK_ERROR);
                }

            });
        }
    }

    /**
     * 显示订单
     */
    final void showOrder() {
        // ord_state arrives as a string; a non-numeric value throws NumberFormatException, which
        // reaches the catch in onSuccess.
        int orderState = Integer.valueOf(orderDetail.getOrd_state());
        order_state.setText(getStateText(orderState));
        // A positive size marks a formaldehyde treatment order, shown as its area: size 80 gives
        // the text 80m followed by a superscript 2 at 60% size, read as 80 m². Otherwise it is a
        // testing order, and the row shows the booked window as start date and time, a tilde, then
        // the end time alone.
        if (orderGood.getSize() > 0) {
            order_cate_title.setText("室内除醛治理");
            order_time_text.setText("治理面积:");
            order_time.setText(new Spanny(orderGood.getSize() + "m").append("2", new SuperscriptSpan(), new RelativeSizeSpan(0.6f)));
        } else {
            order_cate_title.setText("室内除醛检测");
            order_time_text.setText("预约时间:");
            order_time.setText(TimeUtil.formatDateTime(orderDetail.getMake_start_time().getTime()) + "~" + TimeUtil.formatTime(orderDetail.getMake_end_time().getTime()));
        }
        // pay_amount must be set, or formatAmount throws.
        order_detail_amount.setText("￥" + FormatUtil.formatAmount(orderDetail.getPay_amount()));
        address_name.setText(orderDetail.getConsignee());
        address_phone.setText(orderDetail.getPhone());
        addressDetail.setText(orderDetail.getAddress());
        order_number.setText(orderDetail.getOrd_number());
        order_make_time.setText(TimeUtil.formatDateTime(orderDetail.getOrd_time().getTime()));
        // The pay-time row appears for every state above 1, so state 1 (awaiting payment) hides
        // it; for higher states getPay_time must be non-null, or the exception ends in onSuccess's
        // catch.
        if (orderState > 1) {
            order_layout1.setVisibility(View.VISIBLE);
            order_pay_time.setText(TimeUtil.formatDateTime(orderDetail.getPay_time().getTime()));
        } else {
            order_layout1.setVisibility(View.GONE);
        }
        // The finish-time row shows only from state 5 up: for state 4 the pay row is visible and
        // this one hidden, while for state 5 both are visible.
        if (orderState < 5) {
            order_layout2.setVisibility(View.GONE);
        } else {
            order_layout2.setVisibility(View.VISIBLE);
            order_finish_time.setText(TimeUtil.formatDateTime(orderDetail.getEnd_time().getTime()));
        }
    }

    /**
     * 获取状态文字描述
     */
    private String getStateText(int state) {
        // Starting from the completed label means state 5 and any value with no case, such as 0, 6
        // or a negative number, all read as completed; states 2 and 3 share the awaiting-service
        // label, 1 is awaiting payment and 4 awaiting review.
        String stateName = "已完成";
        switch (state) {
            case 1:
                stateName = "待付款";
                break;
            case 2:
                stateName = "待服务";
                break;
            case 3:
                stateName = "待服务";
                break;
            case 4:
                stateName = "待评价";
                break;
            case 5:
                stateName = "已完成";
                break;


        }
        return stateName;
    }

    @OnClick(R.id.back)
    void onBack() {
        // Handles a tap on the back view with the normal back-key behaviour.
        onBackPressed();
    }

    @OnClick(R.id.order_call)
    void callPhone() {
        try {
            // Dials the phone number of the loaded order. Before any order has loaded, orderDetail
            // is null, and that exception, like any other from dialing, is caught and ignored, so
            // the tap does nothing.
            UIHelper.dialPhone(this, orderDetail.getPhone());
        } catch (Exception e) {
        }
    }
}
