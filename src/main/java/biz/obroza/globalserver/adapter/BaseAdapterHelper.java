/*
 * Caches a list row's inflated view and its child views, so recycled rows skip inflation and
 * repeated findViewById calls. The helper stores itself as the row view's tag. get reuses that
 * helper when the recycled row came from the same layout and otherwise inflates a new one, then
 * records the row position. Setters find children through getView and return the helper so calls
 * can be chained.
 */
package biz.obroza.globalserver.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 列表行的视图持有者
 */
public class BaseAdapterHelper {

    /**
     * Child views by id, filled on first lookup. An id not found caches null and is searched again
     * on the next call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private final int layoutId;
    private int position;

    private BaseAdapterHelper(View convertView, int layoutId) {
        this.convertView = convertView;
        this.layoutId = layoutId;
        convertView.setTag(this);
    }

    static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // Relies on the constructor having set the tag. A layout mismatch forces a fresh inflate,
        // so rows of different layouts are never mixed.
        BaseAdapterHelper helper = convertView == null ? null : (BaseAdapterHelper) convertView.getTag();
        if (helper == null || helper.layoutId != layoutId) {
            helper = new BaseAdapterHelper(LayoutInflater.from(context).inflate(layoutId, parent, false), layoutId);
        }
        helper.position = position;
        return helper;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /**
     * The id must name a TextView in this row, or the cast throws ClassCastException.
     */
    public BaseAdapterHelper setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public BaseAdapterHelper setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public BaseAdapterHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public int getPosition() {
        return position;
    }

    public View getConvertView() {
        return convertView;
    }
}
