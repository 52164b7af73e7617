/*
 * Callback with one method, run when the user cancels a cancelable progress dialog.
 */
package com.bellavan.b2b.qifuyun_android.app.net.progress;

public interface ProgressCancelListener {
    void onCancel();
}
