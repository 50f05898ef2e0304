/*
 * Loads the next page when the list is pulled up, or ends loading and turns load-more off when the
 * last page is already shown.
 */
package biz.obroza.globalserver.ui.fragments;

class OrderFragment$3$1 implements Runnable {
    final OrderFragment$3 parent;

    OrderFragment$3$1(OrderFragment$3 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        try {
            // With page 3 of 3 shown, load-more is switched off; with page 2 of 3, page becomes 3
            // and is fetched for the checked tab.
            if(parent.fragment.page >= parent.fragment.totalPage) {
                parent.fragment.mRefresh.setLoading(false);
                parent.fragment.mRefresh.setLoadMoreEnable(false);
            } else {
                parent.fragment.page = parent.fragment.page + 1;
                parent.fragment.reloadOrders();
                parent.fragment.mRefresh.setLoading(false);
            }
        } catch (Exception ignored) {
        }

    }
}
