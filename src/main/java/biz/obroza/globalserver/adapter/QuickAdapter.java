/*
 * Base list adapter that keeps rows in its own list and hands row rendering to subclasses. getView
 * asks the subclass for each item's layout, gets a recycled or new row holder from
 * BaseAdapterHelper, and calls convert to fill it. Paging goes through addData, which replaces or
 * appends and then notifies the list.
 */
package biz.obroza.globalserver.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器：子类给出每行的布局并填充内容
 */
public abstract class QuickAdapter<T> extends BaseAdapter {

    protected final Context context;
    private final List<T> data = new ArrayList<>();

    public QuickAdapter(Context context) {
        this.context = context;
    }

    /**
     * The returned id also decides whether a holder is reused. A recycled row from another layout
     * is inflated again.
     */
    public abstract int getLayoutId(T item, int position);

    protected abstract void convert(BaseAdapterHelper helper, T item);

    public void setData(List<T> list) {
        addData(list, true);
    }

    /**
     * @param firstPage 第一页替换原有数据，其余页追加
     */
    public void addData(List<T> list, boolean firstPage) {
        if (firstPage) {
            // A first page clears before adding, so a null list on the first page empties the
            // adapter.
            data.clear();
        }
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        BaseAdapterHelper helper = BaseAdapterHelper.get(context, convertView, parent, getLayoutId(item, position), position);
        convert(helper, item);
        return helper.getConvertView();
    }
}
