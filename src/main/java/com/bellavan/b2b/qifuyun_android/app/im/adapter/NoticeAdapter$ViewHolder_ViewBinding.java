/*
 * Binds the notice row's text view and its clickable container layout into a
 * NoticeAdapter.ViewHolder. The constructor fills both fields at once, and unbind nulls them and
 * drops the holder reference.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class NoticeAdapter$ViewHolder_ViewBinding<T extends NoticeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public NoticeAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvBaseContent = finder.findRequiredViewAsType(source, R.id.tv_base_content, "field 'tvBaseContent'", TextView.class);
    target.rlBaseContent = finder.findRequiredViewAsType(source, R.id.rl_base_content, "field 'rlBaseContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseContent = null;
    target.rlBaseContent = null;

    this.target = null;
  }
}
