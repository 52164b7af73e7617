/*
 * Binds the loading dialog's progress wheel, message text and animation image to its fields, and
 * checks each view against its expected class. unbind sets those fields to null again, and it can
 * run only once; a second call throws, because the first one sets target to null.
 */
package com.bellavan.b2b.qifuyun_android.app.dialog.loading;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.ProgressWheel;

public class LoadingDialog_ViewBinding<T extends LoadingDialog> implements Unbinder {
  protected T target;

  public LoadingDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing from the layout or is not of the given
    // class.
    target.progressWheel = finder.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    target.tvLoadingMessage = finder.findRequiredViewAsType(source, R.id.tv_loading_message, "field 'tvLoadingMessage'", TextView.class);
    target.ivLoading = finder.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressWheel = null;
    target.tvLoadingMessage = null;
    target.ivLoading = null;

    this.target = null;
  }
}
