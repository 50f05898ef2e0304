/*
 * Wires a MyFragment to its inflated layout: bind fills the title, right-button and moreItem3
 * fields and attaches a debounced click listener to each of the six menu entries, with moreItem3
 * serving as both a field and a click target. Unbind clears only the three fields. Each lookup
 * throws, quoting its description, if the id is missing from the layout.
 */
package biz.obroza.globalserver.ui.fragments;

import android.view.View;

import biz.obroza.globalserver.R;

import butterknife.ButterKnife;

public class MyFragment$$ViewBinder implements ButterKnife.ViewBinder<MyFragment> {
  @Override
  public void bind(final ButterKnife.Finder finder, final MyFragment target, Object source) {
    target.mTitle = finder.castView(finder.findRequiredView(source, R.id.title, "field 'mTitle'"), R.id.title, "field 'mTitle'");
    // No castView is needed here because the rightBtn field is typed as a plain View.
    target.rightBtn = finder.findRequiredView(source, R.id.rightText, "field 'rightBtn'");
    View view;
    // One lookup serves as both the moreItem3 field and the showLowServers click target, so the error
    // text names both.
    target.moreItem3 = finder.findRequiredView(source, R.id.moreItem3, "field 'moreItem3' and method 'showLowServers'");
    target.moreItem3.setOnClickListener(new MyFragment$$ViewBinder$1(this, target));
    // The remaining entries are not kept as fields; each is looked up once only to receive its
    // listener.
    view = finder.findRequiredView(source, R.id.moreItem2, "method 'showPinjia'");
    view.setOnClickListener(new MyFragment$$ViewBinder$2(this, target));
    view = finder.findRequiredView(source, R.id.moreItem4, "method 'help'");
    view.setOnClickListener(new MyFragment$$ViewBinder$3(this, target));
    view = finder.findRequiredView(source, R.id.moreItem5, "method 'feedback'");
    view.setOnClickListener(new MyFragment$$ViewBinder$4(this, target));
    view = finder.findRequiredView(source, R.id.moreItem6, "method 'about'");
    view.setOnClickListener(new MyFragment$$ViewBinder$5(this, target));
    view = finder.findRequiredView(source, R.id.exitBtn, "method 'exit'");
    view.setOnClickListener(new MyFragment$$ViewBinder$6(this, target));
  }

  @Override
  public void unbind(MyFragment target) {
    // Only field references are dropped; the listeners set in bind stay on the views.
    target.mTitle = null;
    target.rightBtn = null;
    target.moreItem3 = null;
  }
}
