/*
 * Retries loading when the empty layout is tapped, using the checked tab and the current page.
 */
package biz.obroza.globalserver.ui.fragments;

import android.view.View;

class OrderFragment$4 implements View.OnClickListener {
    final OrderFragment fragment;

    OrderFragment$4(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.reloadOrders();
    }
}
