/*
 * Handles a load-more pull by posting the next-page task to the refresh view, to run after one
 * second.
 */
package biz.obroza.globalserver.ui.fragments;

import biz.obroza.globalserver.ui.widget.pulltorefresh.PullToRefreshView;

class OrderFragment$3 implements PullToRefreshView.OnLoadListener {
    final OrderFragment fragment;

    OrderFragment$3(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoad() {
        fragment.mRefresh.postDelayed(new OrderFragment$3$1(this), 1000L);
    }
}
