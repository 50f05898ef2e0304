/*
 * Handles a swipe-down refresh on the list by posting the page-1 reload task to the refresh view,
 * to run after one second.
 */
package biz.obroza.globalserver.ui.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

class OrderFragment$2 implements SwipeRefreshLayout.OnRefreshListener {
    final OrderFragment fragment;

    OrderFragment$2(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.mRefresh.postDelayed(new OrderFragment$2$1(this), 1000L);
    }
}
