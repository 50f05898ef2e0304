/*
 * Click handler for a row's main area: it opens the order detail screen for the order that row was
 * bound to.
 */
package biz.obroza.globalserver.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import biz.obroza.globalserver.bean.TdGvOrderShow;
import biz.obroza.globalserver.ui.activitys.OrderDetailActivity;

class OrderFragment$5$2 implements View.OnClickListener {
    final OrderFragment$5 adapter;
    final TdGvOrderShow item;

    OrderFragment$5$2(OrderFragment$5 adapter, TdGvOrderShow item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The intent names the detail activity explicitly and is started through the fragment,
        // with the order number as its only extra.
        Intent intent = new Intent(adapter.fragment.context, OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        // The detail screen gets only the order number.
        bundle.putString(OrderDetailActivity.INTENT_PARAM_OBJ, item.getOrd_number());
        intent.putExtras(bundle);
        adapter.fragment.startActivity(intent);
    }
}
