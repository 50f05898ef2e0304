/*
 * Listens to the order tab group: a tab switch shows the loading state, resets paging to page 1
 * and fetches the list for the chosen type.
 */
package biz.obroza.globalserver.ui.fragments;

import android.widget.RadioGroup;

import biz.obroza.globalserver.R;
import biz.obroza.globalserver.ui.widget.EmptyLayout;

class OrderFragment$1 implements RadioGroup.OnCheckedChangeListener {
    final OrderFragment fragment;

    OrderFragment$1(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The left button maps to type 1; any other checked id, including -1 when the group is
        // cleared, maps to type 2.
        int type = checkedId != R.id.order_radio_left ? 2 : 1;
        fragment.mEmpty.setErrorType(EmptyLayout.NETWORK_LOADING);
        fragment.page = 1;
        fragment.loadOrders(type);
    }
}
