/*
 * Fills each view field of AppUpdateDialog by looking up its id in the bound source, and nulls the
 * fields again on unbind. The constructor runs when ButterKnife.bind is called from the dialog's
 * onCreate. Each lookup fails when an id is missing or its view has another type, so the layout
 * must match these field types. unbind may run only once, because it clears target and throws on a
 * repeat call.
 */
package com.bellavan.b2b.qifuyun_android.app.dialog;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.view.NumberProgressBar;

public class AppUpdateDialog_ViewBinding<T extends AppUpdateDialog> implements Unbinder {
  /**
   * This field becomes null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  public AppUpdateDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
    target.imgCancel = finder.findRequiredViewAsType(source, R.id.img_cancel, "field 'imgCancel'", ImageView.class);
    target.btnDownloadApk = finder.findRequiredViewAsType(source, R.id.btn_download_apk, "field 'btnDownloadApk'", Button.class);
    target.llUpdateMessage = finder.findRequiredViewAsType(source, R.id.ll_update_message, "field 'llUpdateMessage'", LinearLayout.class);
    // The progress bar is looked up as the app's own NumberProgressBar, so the layout must use
    // that view class for this id.
    target.numberProgress = finder.findRequiredViewAsType(source, R.id.number_progress, "field 'numberProgress'", NumberProgressBar.class);
    target.rlDownload = finder.findRequiredViewAsType(source, R.id.rl_download, "field 'rlDownload'", RelativeLayout.class);
    target.btnCancelDownload = finder.findRequiredViewAsType(source, R.id.btn_cancel_download, "field 'btnCancelDownload'", Button.class);
    target.btnInstantApk = finder.findRequiredViewAsType(source, R.id.btn_instant_apk, "field 'btnInstantApk'", Button.class);
    target.tvDownloadStatus = finder.findRequiredViewAsType(source, R.id.tv_download_status, "field 'tvDownloadStatus'", TextView.class);
    target.tvBaseTextHeader = finder.findRequiredViewAsType(source, R.id.tv_base_text_header, "field 'tvBaseTextHeader'", TextView.class);
    target.tvUpdateMessage = finder.findRequiredViewAsType(source, R.id.tv_update_message, "field 'tvUpdateMessage'", TextView.class);
    target.rlUpdate = finder.findRequiredViewAsType(source, R.id.rl_update, "field 'rlUpdate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgCancel = null;
    target.btnDownloadApk = null;
    target.llUpdateMessage = null;
    target.numberProgress = null;
    target.rlDownload = null;
    target.btnCancelDownload = null;
    target.btnInstantApk = null;
    target.tvDownloadStatus = null;
    target.tvBaseTextHeader = null;
    target.tvUpdateMessage = null;
    target.rlUpdate = null;

    // Dropping the dialog reference marks the bindings as cleared.
    this.target = null;
  }
}
