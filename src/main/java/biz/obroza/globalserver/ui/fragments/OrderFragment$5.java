/*
 * Adapter that fills each order row. For each order it chooses one of two row kinds by goods size,
 * sets a state label from the numeric order state, shows the address and amount, and attaches two
 * click handlers bound to that row's order. The fragment owns it and feeds it data from the order
 * response, and each bind sets the views again.
 */
package biz.obroza.globalserver.ui.fragments;

import android.content.Context;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;

import biz.obroza.globalserver.R;
import biz.obroza.globalserver.adapter.BaseAdapterHelper;
import biz.obroza.globalserver.adapter.QuickAdapter;
import biz.obroza.globalserver.bean.TdGvOrderGoodsShow;
import biz.obroza.globalserver.bean.TdGvOrderShow;
import biz.obroza.globalserver.library.utils.Spanny;
import biz.obroza.globalserver.library.utils.TimeUtil;

class OrderFragment$5 extends QuickAdapter<TdGvOrderShow> {
    final OrderFragment fragment;

    OrderFragment$5(OrderFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId(TdGvOrderShow item, int position) {
        return R.layout.item_order_server;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final TdGvOrderShow item) {
        TdGvOrderGoodsShow goodsShow = item.getGoods();
        // A goods size above zero selects the first kind, which shows the size with a small raised
        // 2; for example, size 30 shows as 30m with the raised 2. Zero or less selects the second
        // kind, which shows the start date and time and the end time joined by a tilde.
        if(goodsShow.getSize() > 0) {
            helper.setText(R.id.order_server_title, "\u5ba4\u5185\u6cbb\u7406");
            helper.setText(R.id.server_time_text, "\u6cbb\u7406\u9762\u79ef:");
            helper.setText(R.id.order_server_time, new Spanny(goodsShow.getSize() + "m").append("2", new SuperscriptSpan(), new RelativeSizeSpan(0.6F)));
        } else {
            helper.setText(R.id.order_server_title, "\u7532\u919b\u68c0\u6d4b");
            helper.setText(R.id.server_time_text, "\u9884\u7ea6\u65f6\u95f4:");
            // In this branch both the start and end time must be non-null, because getTime is
            // called on each.
            helper.setText(R.id.order_server_time, TimeUtil.formatDateTime(item.getMake_start_time().getTime()) + "~" + TimeUtil.formatTime(item.getMake_end_time().getTime()));
        }

        // Ord_state must be a numeric string, or parseInt throws out of the bind; states 2 and 4
        // share one label. A recycled row hidden for an unlisted state is shown again first.
        helper.getConvertView().setVisibility(View.VISIBLE);
        switch(Integer.parseInt(item.getOrd_state())) {
            case 1:
                helper.setText(R.id.order_server_state, "\u5f85\u4ed8\u6b3e");
                break;
            case 2:
            case 4:
                helper.setText(R.id.order_server_state, "\u5f85\u670d\u52a1");
                break;
            case 5:
                helper.setText(R.id.order_server_state, "\u5df2\u5b8c\u6210");
                break;
            case 6:
                helper.setText(R.id.order_server_state, "\u9000\u6b3e\u5ba1\u6838\u4e2d");
                break;
            case 7:
                helper.setText(R.id.order_server_state, "\u9000\u6b3e\u4e2d");
                break;
            case 8:
                helper.setText(R.id.order_server_state, "\u5df2\u53d6\u6d88");
                break;
            case 9:
                helper.setText(R.id.order_server_state, "\u5f85\u8bc4\u4ef7");
                break;
            default:
                helper.getConvertView().setVisibility(View.GONE);
        }

        helper.setText(R.id.order_server_address, item.getAddress());
        // The pay amount is appended to a fixed prefix string as it is, without any number
        // formatting.
        helper.setText(R.id.order_amount, "\uffe5" + item.getPay_amount());
        // Both listeners are created anew on each bind, so a recycled row never keeps the previous
        // order's handlers.
        helper.setOnClickListener(R.id.order_right_button, new OrderFragment$5$1(this, item));
        helper.setOnClickListener(R.id.layout_into, new OrderFragment$5$2(this, item));
    }
}
