package biz.obroza.globalserver.ui.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import biz.obroza.globalserver.R;
import biz.obroza.globalserver.ui.widget.EmptyLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds all seven views as required, so a layout missing any of these ids throws during bind.
 */
public class IncomeFragment$$ViewBinder implements ButterKnife.ViewBinder<IncomeFragment> {
  @Override
  public void bind(ButterKnife.Finder finder, final IncomeFragment target, Object source) {
    target.mTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    target.mEmpty = (EmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty, "field 'mEmpty'"), R.id.empty, "field 'mEmpty'");
    // The view with id rightText is bound to mRightBtn and typed as a TextView, not a Button.
    View view = (View) finder.findRequiredView(source, R.id.rightText, "field 'mRightBtn' and method 'showAll'");
    target.mRightBtn = (TextView) finder.castView(view, R.id.rightText, "field 'mRightBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.showAll();
      }
    });
    target.income_month_amount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.income_month_amount, "field 'income_month_amount'"), R.id.income_month_amount, "field 'income_month_amount'");
    target.income_total_size = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.income_total_size, "field 'income_total_size'"), R.id.income_total_size, "field 'income_total_size'");
    target.income_total_amount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.income_total_amount, "field 'income_total_amount'"), R.id.income_total_amount, "field 'income_total_amount'");
    target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
  }

  /**
   * After unbind these fields stay null until the next bind. Code that touches them from a late
   * callback must allow for that.
   */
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
