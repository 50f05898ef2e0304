/*
 * Swipe-to-refresh container that also asks for the next page when a ListView child is scrolled to
 * its end. After inflation it installs itself as the scroll listener of each direct ListView
 * child. The loading flag allows one load-more request at a time: it is set when onLoad fires, and
 * the caller must clear it with setLoading(false), or no further loads happen.
 */
package biz.obroza.globalserver.ui.widget.pulltorefresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 下拉刷新，列表滑到底部时加载更多
 */
public class PullToRefreshView extends SwipeRefreshLayout implements AbsListView.OnScrollListener {

    public interface OnLoadListener {
        void onLoad();
    }

    private OnLoadListener loadListener;
    private boolean loading;
    private boolean loadMoreEnable = true;
    private boolean scrolling;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ListView) {
                ((ListView) getChildAt(i)).setOnScrollListener(this);
            }
        }
    }

    public void setOnLoadListener(OnLoadListener listener) {
        loadListener = listener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only touch or fling scrolling counts, so scroll callbacks while the list is idle do not
        // trigger a load.
        scrolling = scrollState != SCROLL_STATE_IDLE;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, with items 10 to 19 visible out of 20, 10 + 10 >= 20, so the end is
        // reached. An empty list never loads.
        if (scrolling && loadMoreEnable && !loading && loadListener != null
                && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // Set before the callback, so scroll events during onLoad do not fire it again.
            loading = true;
            loadListener.onLoad();
        }
    }
}
