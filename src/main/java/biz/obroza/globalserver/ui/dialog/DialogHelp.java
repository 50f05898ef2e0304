/*
 * Builds dialogs: a progress dialog that the Back key cannot cancel, and a confirm builder whose
 * OK button runs the given listener and whose cancel button only closes it. The caller must show
 * both.
 */
package biz.obroza.globalserver.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 对话框
 */
public class DialogHelp {

    public static ProgressDialog createProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        return dialog;
    }

    public static AlertDialog.Builder getConfirmDialog(Context context, String message, DialogInterface.OnClickListener onOkClick) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", onOkClick)
                .setNegativeButton("取消", null);
    }
}
