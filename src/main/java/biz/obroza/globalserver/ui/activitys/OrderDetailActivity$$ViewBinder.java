/*
 * Wires the order-detail screen's views and click handlers into an OrderDetailActivity and clears
 * them again. bind finds each view by its resource id in the given source, casts it to the type of
 * the matching activity field and stores it. It then attaches debounced click listeners that call
 * onBack and callPhone on the activity. unbind sets every view field back to null, so activity
 * code must not use those fields afterwards, and bind must run before the activity touches any of
 * them.
 */
package biz.obroza.globalserver.ui.activitys;

import android.view.View;
import android.widget.TextView;

import biz.obroza.globalserver.R;
import biz.obroza.globalserver.ui.widget.EmptyLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
public class OrderDetailActivity$$ViewBinder implements ButterKnife.ViewBinder<OrderDetailActivity> {
  /**
   * Each lookup is required: Butter Knife throws an exception whose message carries the quoted
   * description, such as field 'mTitle', if the id is missing from the layout. castView likewise
   * fails if the view cannot be cast to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final OrderDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.order_state, "field 'order_state'");
    target.order_state = finder.castView(view, R.id.order_state, "field 'order_state'");
    view = finder.findRequiredView(source, R.id.order_cate_title, "field 'order_cate_title'");
    target.order_cate_title = finder.castView(view, R.id.order_cate_title, "field 'order_cate_title'");
    view = finder.findRequiredView(source, R.id.order_time_text, "field 'order_time_text'");
    target.order_time_text = finder.castView(view, R.id.order_time_text, "field 'order_time_text'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'order_time'");
    target.order_time = finder.castView(view, R.id.order_time, "field 'order_time'");
    view = finder.findRequiredView(source, R.id.order_detail_amount, "field 'order_detail_amount'");
    target.order_detail_amount = finder.castView(view, R.id.order_detail_amount, "field 'order_detail_amount'");
    view = finder.findRequiredView(source, R.id.address_name, "field 'address_name'");
    target.address_name = finder.castView(view, R.id.address_name, "field 'address_name'");
    view = finder.findRequiredView(source, R.id.address_phone, "field 'address_phone'");
    target.address_phone = finder.castView(view, R.id.address_phone, "field 'address_phone'");
    view = finder.findRequiredView(source, R.id.addressDetail, "field 'addressDetail'");
    target.addressDetail = finder.castView(view, R.id.addressDetail, "field 'addressDetail'");
    view = finder.findRequiredView(source, R.id.empty, "field 'mEmpty'");
    target.mEmpty = finder.castView(view, R.id.empty, "field 'mEmpty'");
    view = finder.findRequiredView(source, R.id.order_number, "field 'order_number'");
    target.order_number = finder.castView(view, R.id.order_number, "field 'order_number'");
    view = finder.findRequiredView(source, R.id.order_make_time, "field 'order_make_time'");
    target.order_make_time = finder.castView(view, R.id.order_make_time, "field 'order_make_time'");
    // order_layout1 is declared as a plain View, so the found view is stored directly without
    // castView; the same holds for order_layout2.
    view = finder.findRequiredView(source, R.id.order_layout1, "field 'order_layout1'");
    target.order_layout1 = view;
    view = finder.findRequiredView(source, R.id.order_pay_time, "field 'order_pay_time'");
    target.order_pay_time = finder.castView(view, R.id.order_pay_time, "field 'order_pay_time'");
    view = finder.findRequiredView(source, R.id.order_layout2, "field 'order_layout2'");
    target.order_layout2 = view;
    view = finder.findRequiredView(source, R.id.order_finish_time, "field 'order_finish_time'");
    target.order_finish_time = finder.castView(view, R.id.order_finish_time, "field 'order_finish_time'");
    // The back and order_call views only get listeners and are not stored in fields;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a fast
    // double tap calls the target method once.
    view = finder.findRequiredView(source, R.id.back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onBack();
      }
    });
    // A tap on order_call runs callPhone on the activity through the same debounced listener.
    view = finder.findRequiredView(source, R.id.order_call, "method 'callPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.callPhone();
      }
    });
  }

  /**
   * Clears the same sixteen fields that bind assigns; the click listeners on back and order_call
   * stay attached and keep referring to the target.
   */
  @Override public void unbind(OrderDetailActivity target) {
    target.mTitle = null;
    target.order_state = null;
    target.order_cate_title = null;
    target.order_time_text = null;
    target.order_time = null;
    target.order_detail_amount = null;
    target.address_name = null;
    target.address_phone = null;
    target.addressDetail = null;
    target.mEmpty = null;
    target.order_number = null;
    target.order_make_time = null;
    target.order_layout1 = null;
    target.order_pay_time = null;
    target.order_layout2 = null;
    target.order_finish_time = null;
  }
}
