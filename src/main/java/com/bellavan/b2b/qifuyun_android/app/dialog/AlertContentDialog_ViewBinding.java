/*
 * Assigns AlertContentDialog's title, cancel and OK text views by id and sets them back to null on
 * unbind. A missing id or a view of the wrong type makes binding throw.
 */
package com.bellavan.b2b.qifuyun_android.app.dialog;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

// Generated code from Butter Knife. Do not modify!
public class AlertContentDialog_ViewBinding<T extends AlertContentDialog> implements Unbinder {
  protected T target;

  public AlertContentDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvOk = finder.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.tvCancel = null;
    target.tvOk = null;

    this.target = null;
  }
}
