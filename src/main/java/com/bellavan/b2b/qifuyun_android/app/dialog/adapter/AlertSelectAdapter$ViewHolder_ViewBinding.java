/*
 * Binds an alert-selection row's text view, check box and clickable container to the ViewHolder's
 * fields, and checks each view against its expected widget class. unbind sets those fields to null
 * again and can run only once; a second call throws, because the first sets target to null.
 */
package com.bellavan.b2b.qifuyun_android.app.dialog.adapter;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class AlertSelectAdapter$ViewHolder_ViewBinding<T extends AlertSelectAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AlertSelectAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or is not of the given class.
    target.tvAlertContent = finder.findRequiredViewAsType(source, R.id.tv_alert_content, "field 'tvAlertContent'", TextView.class);
    target.checkAlert = finder.findRequiredViewAsType(source, R.id.check_alert, "field 'checkAlert'", CheckBox.class);
    target.rlContent = finder.findRequiredViewAsType(source, R.id.rl_content_msg, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAlertContent = null;
    target.checkAlert = null;
    target.rlContent = null;

    this.target = null;
  }
}
