/*
 * Fills WebViewActivity's bound view fields and hooks the back arrow to its onClick, in the form
 * Butter Knife generates. The constructor does every lookup against the given source through the
 * Finder. The object keeps the target and the back view until unbind clears the fields and the
 * listener.
 */
package com.bellavan.b2b.qifuyun_android.app.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.widget.widgets.webview.BaseWebView;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewBackIv;

  public WebViewActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    viewBackIv = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.progressWeb = finder.findRequiredViewAsType(source, R.id.progress_web, "field 'progressWeb'", ProgressBar.class);
    target.webviewContent = finder.findRequiredViewAsType(source, R.id.webview_content, "field 'webviewContent'", BaseWebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.progressWeb = null;
    target.webviewContent = null;

    viewBackIv.setOnClickListener(null);
    viewBackIv = null;

    this.target = null;
  }
}
