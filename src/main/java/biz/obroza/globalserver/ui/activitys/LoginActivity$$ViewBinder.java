/*
 * Binds LoginActivity's title text view and back view from the layout and sends taps on the back
 * view to onBack through a debouncing listener. Unbind nulls both fields so the activity stops
 * holding the views.
 */
package biz.obroza.globalserver.ui.activitys;

import android.view.View;
import android.widget.TextView;

import biz.obroza.globalserver.R;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent, so both ids must exist in
    // the layout.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onBack'");
    target.back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTitle = null;
    target.back = null;
  }
}
