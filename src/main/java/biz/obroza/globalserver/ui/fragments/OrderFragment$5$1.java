/*
 * Click handler for a row's right button: it dials the phone number of the order that row was
 * bound to, using the fragment's context.
 */
package biz.obroza.globalserver.ui.fragments;

import android.view.View;

import biz.obroza.globalserver.bean.TdGvOrderShow;
import biz.obroza.globalserver.ui.UIHelper;

class OrderFragment$5$1 implements View.OnClickListener {
    final OrderFragment$5 adapter;
    final TdGvOrderShow item;

    OrderFragment$5$1(OrderFragment$5 adapter, TdGvOrderShow item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        UIHelper.dialPhone(adapter.fragment.context, item.getPhone());
    }
}
