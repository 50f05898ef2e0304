/*
 * Click listener for the submit button; its debouncing base class makes rapid repeated taps call
 * the fragment only once.
 */
package biz.obroza.globalserver.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetFragment$$ViewBinder$2 extends DebouncingOnClickListener {
    final ForgetFragment$$ViewBinder binder;
    final ForgetFragment target;

    ForgetFragment$$ViewBinder$2(ForgetFragment$$ViewBinder binder, ForgetFragment forgetFragment) {
        this.binder = binder;
        this.target = forgetFragment;
    }

    @Override
    public void doClick(View view) {
        // Forwards to the fragment, which validates all three fields before sending.
        this.target.onNext();
    }
}
