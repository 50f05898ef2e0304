/*
 * Fragment that lists orders in two tabs with paging. onActivityCreated resets paging, builds the
 * adapter, attaches the tab, refresh, load-more and retry listeners, then loads page 1 of type 1.
 * Every load sends the shared page field, and the response listener updates totalPage, the adapter
 * and the empty layout. The page, totalPage and firstLoad fields are state that those listeners
 * read and write.
 */
package biz.obroza.globalserver.ui.fragments;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import biz.obroza.globalserver.R;
import biz.obroza.globalserver.adapter.QuickAdapter;
import biz.obroza.globalserver.http.Api;
import biz.obroza.globalserver.library.utils.Network;
import biz.obroza.globalserver.ui.widget.EmptyLayout;
import biz.obroza.globalserver.ui.widget.pulltorefresh.PullToRefreshView;

import butterknife.Bind;

public class OrderFragment extends BaseFragment {
    @Bind(R.id.order_radiogroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.empty)
    EmptyLayout mEmpty;
    @Bind(R.id.pull_refresh_view)
    PullToRefreshView mRefresh;
    @Bind(R.id.listView)
    ListView mListView;
    @Bind(R.id.order_radio_left)
    RadioButton left;
    /**
     * The adapter is set on the list only when the first response arrives.
     */
    QuickAdapter adapter;
    int page;
    int totalPage;
    boolean firstLoad;

    @Override
    protected int getLayout() {
        return R.layout.fragment_order;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        firstLoad = true;
        page = 1;
        initAdapter();
        mRadioGroup.setOnCheckedChangeListener(new OrderFragment$1(this));
        mRefresh.setOnRefreshListener(new OrderFragment$2(this));
        mRefresh.setOnLoadListener(new OrderFragment$3(this));
        mEmpty.setOnLayoutClickListener(new OrderFragment$4(this));
        loadOrders(1);
    }

    private void initAdapter() {
        adapter = new OrderFragment$5(this, context);
    }

    /**
     * With no connection, it only shows the network error state and sends nothing; the page sent
     * is whatever page holds at call time.
     */
    final void loadOrders(final int type) {
        if (!Network.isConnected(context)) {
            mEmpty.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            Api.orders(type, page, new OrderFragment$6(this));
        }
    }

    void reloadOrders() {
        // The left tab maps to type 1 and the other to type 2, the same mapping the tab listener
        // uses.
        if (left.isChecked())
            loadOrders(1);
        else
            loadOrders(2);
    }
}
