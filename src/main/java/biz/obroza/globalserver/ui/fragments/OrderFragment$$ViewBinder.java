/*
 * Binds and unbinds the five view fields of an OrderFragment for ButterKnife: bind looks up each
 * view by resource id and casts it to the field's type, and unbind sets all five back to null.
 */
package biz.obroza.globalserver.ui.fragments;

import biz.obroza.globalserver.R;

import butterknife.ButterKnife;

public class OrderFragment$$ViewBinder implements ButterKnife.ViewBinder<OrderFragment> {
    @Override
    public void bind(final ButterKnife.Finder finder, final OrderFragment target, Object source) {
        // Each lookup is required, so a layout that lacks one of these ids makes bind fail, with
        // the field named in the message.
        target.mRadioGroup = finder.castView(finder.findRequiredView(source, R.id.order_radiogroup, "field 'mRadioGroup'"), R.id.order_radiogroup, "field 'mRadioGroup'");
        target.mEmpty = finder.castView(finder.findRequiredView(source, R.id.empty, "field 'mEmpty'"), R.id.empty, "field 'mEmpty'");
        target.mRefresh = finder.castView(finder.findRequiredView(source, R.id.pull_refresh_view, "field 'mRefresh'"), R.id.pull_refresh_view, "field 'mRefresh'");
        target.mListView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'mListView'"), R.id.listView, "field 'mListView'");
        target.left = finder.castView(finder.findRequiredView(source, R.id.order_radio_left, "field 'left'"), R.id.order_radio_left, "field 'left'");
    }

    @Override
    public void unbind(OrderFragment target) {
        // After unbind, any code that still reads these fields, such as a late callback, gets
        // null.
        target.mRadioGroup = null;
        target.mEmpty = null;
        target.mRefresh = null;
        target.mListView = null;
        target.left = null;
    }
}
