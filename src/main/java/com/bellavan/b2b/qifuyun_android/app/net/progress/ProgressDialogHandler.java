/*
 * Shows and dismisses one ProgressDialog in response to Handler messages, so other code can post
 * SHOW_DIALOG or DISMISS_DIALOG instead of touching the dialog directly. The dialog is created
 * lazily and dropped on dismiss, and a user cancel is forwarded to the ProgressCancelListener.
 */
package com.bellavan.b2b.qifuyun_android.app.net.progress;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

public class ProgressDialogHandler extends Handler {

    public static final int DISMISS_DIALOG = 0x02;
    public static final int SHOW_DIALOG = 0x01;
    private Context context;
    private ProgressCancelListener cancelListener;
    private ProgressDialog progressDialog;
    private boolean cancelable;

    public ProgressDialogHandler(Context context, ProgressCancelListener cancelListener, boolean cancelable) {
        this.context = context;
        this.cancelListener = cancelListener;
        this.cancelable = cancelable;
    }

    /**
     * Does its work only when no dialog is held, so a second SHOW_DIALOG while one exists does
     * nothing. The cancel listener is attached only when cancelable is true.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(cancelable);
            if (cancelable) {
                progressDialog
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                cancelListener.onCancel();
                            }
                        });
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the reference lets the next SHOW_DIALOG build a fresh dialog.
            progressDialog = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SHOW_DIALOG:
                showProgressDialog();
                break;
            case DISMISS_DIALOG:
                dismissProgressDialog();
                break;
            // Messages with any other what value are ignored.
            default:
                break;
        }
    }
}
