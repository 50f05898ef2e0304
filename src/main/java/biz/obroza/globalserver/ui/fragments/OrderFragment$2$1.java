/*
 * Runs a pull-to-refresh after its delay: it resets to page 1, reloads the checked tab and stops
 * the refresh spinner.
 */
package biz.obroza.globalserver.ui.fragments;

class OrderFragment$2$1 implements Runnable {
    final OrderFragment$2 parent;

    OrderFragment$2$1(OrderFragment$2 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // Any exception is caught and dropped, so the spinner is then left as it was.
        try {
            parent.fragment.page = 1;
            parent.fragment.reloadOrders();
            parent.fragment.mRefresh.setRefreshing(false);
        } catch (Exception ignored) {
        }

    }
}
