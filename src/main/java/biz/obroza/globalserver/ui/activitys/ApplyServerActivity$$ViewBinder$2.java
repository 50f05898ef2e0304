/*
 * Click handler that the view binder attaches to the address text. Accepted clicks call
 * onSelectAddress, which opens the map picker and waits for its result.
 */
package biz.obroza.globalserver.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyServerActivity$$ViewBinder$2 extends DebouncingOnClickListener {
  final ApplyServerActivity$$ViewBinder binder;

  final ApplyServerActivity target;

  ApplyServerActivity$$ViewBinder$2(ApplyServerActivity$$ViewBinder binder, ApplyServerActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onSelectAddress();
  }
}
