/*
 * Finds five views of the help screen by id in source and assigns them to the HelpActivity's
 * fields, failing during construction if any id is missing. unbind nulls those fields and then the
 * target itself.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.help;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.widget.widgets.webview.BaseWebView;

public class HelpActivity_ViewBinding<T extends HelpActivity> implements Unbinder {
  protected T target;

  public HelpActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.backTv = finder.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.backIv = finder.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.webviewHelp = finder.findRequiredViewAsType(source, R.id.webview_help, "field 'webviewHelp'", BaseWebView.class);
    target.progressHelp = finder.findRequiredViewAsType(source, R.id.progress_help, "field 'progressHelp'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target was already cleared, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.backIv = null;
    target.titleTv = null;
    target.webviewHelp = null;
    target.progressHelp = null;

    this.target = null;
  }
}
