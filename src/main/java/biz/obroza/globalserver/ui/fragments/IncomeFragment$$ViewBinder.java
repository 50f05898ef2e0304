/*
 * Connects IncomeFragment to its layout. bind finds seven views by id, casts each to its field's
 * type and stores it, and makes the rightText view open the full income list through showAll.
 * unbind clears all seven fields, so the fragment's request callbacks that run afterwards see null
 * views.
 */
package biz.obroza.globalserver.ui.fragments;

import android.view.View;

import biz.obroza.globalserver.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class IncomeFragment$$ViewBinder implements ButterKnife.ViewBinder<IncomeFragment> {
  @Override
  public void bind(ButterKnife.Finder finder, final IncomeFragment target, Object source) {
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    target.mEmpty = finder.castView(finder.findRequiredView(source, R.id.empty, "field 'mEmpty'"), R.id.empty, "field 'mEmpty'");
    View view = finder.findRequiredView(source, R.id.rightText, "field 'mRightBtn' and method 'showAll'");
    target.mRightBtn = finder.castView(view, R.id.rightText, "field 'mRightBtn'");
    // The debouncing listener lets a burst of rapid taps call showAll only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.showAll();
      }
    });
    target.income_month_amount = finder.castView(finder.findRequiredView(source, R.id.income_month_amount, "field 'income_month_amount'"), R.id.income_month_amount, "field 'income_month_amount'");
    target.income_total_size = finder.castView(finder.findRequiredView(source, R.id.income_total_size, "field 'income_total_size'"), R.id.income_total_size, "field 'income_total_size'");
    target.income_total_amount = finder.castView(finder.findRequiredView(source, R.id.income_total_amount, "field 'income_total_amount'"), R.id.income_total_amount, "field 'income_total_amount'");
    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // the wrong type.
    target.listView = finder.castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
  }

  @Override
  public void unbind(IncomeFragment target) {
    target.mTitle = null;
    target.mEmpty = null;
    target.mRightBtn = null;
    target.income_month_amount = null;
    target.income_total_size = null;
    target.income_total_amount = null;
    target.listView = null;
  }
}
