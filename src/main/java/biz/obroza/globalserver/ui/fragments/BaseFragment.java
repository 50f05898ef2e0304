/*
 * Base fragment that inflates the subclass layout, binds its views with ButterKnife, and unbinds
 * them when its view is destroyed. From attach onward it keeps the host activity as context and
 * the class's simple name as tag, and it forwards loading dialogs to the host.
 */
package biz.obroza.globalserver.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import biz.obroza.globalserver.ui.dialog.DialogControl;

import butterknife.ButterKnife;

/**
 * Fragment 基类
 */
public abstract class BaseFragment extends Fragment {

    protected Activity context;
    protected String tag;

    protected abstract int getLayout();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        tag = getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View view = inflater.inflate(getLayout(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The host activity must implement DialogControl, or this cast throws ClassCastException.
     */
    protected void showLoading(String message) {
        ((DialogControl) context).showProgressDialog(message);
    }

    protected void hideLoading() {
        ((DialogControl) context).dismissProgressDialog();
    }
}
