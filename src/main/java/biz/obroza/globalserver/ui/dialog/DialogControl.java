/*
 * Contract for a host that shows waiting dialogs, with a default, resource or string message, and
 * dismisses them.
 */
package biz.obroza.globalserver.ui.dialog;

import android.app.ProgressDialog;

/**
 * 界面的等待对话框控制
 */
public interface DialogControl {

    ProgressDialog showLoadingDialog();

    ProgressDialog showProgressDialog(int messageResid);

    ProgressDialog showProgressDialog(String message);

    void dismissProgressDialog();
}
