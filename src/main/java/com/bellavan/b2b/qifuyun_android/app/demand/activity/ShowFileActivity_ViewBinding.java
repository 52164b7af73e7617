/*
 * Assigns the four required views of ShowFileActivity's layout to its fields by id and type, and
 * unbind nulls them again. No listeners are attached here; the activity sets its own.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class ShowFileActivity_ViewBinding<T extends ShowFileActivity> implements Unbinder {
  protected T target;

  public ShowFileActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvAlertMsg = finder.findRequiredViewAsType(source, R.id.tv_alert_msg, "field 'tvAlertMsg'", TextView.class);
    target.tvCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvNext = finder.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.rlShow = finder.findRequiredViewAsType(source, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAlertMsg = null;
    target.tvCancel = null;
    target.tvNext = null;
    target.rlShow = null;

    this.target = null;
  }
}
