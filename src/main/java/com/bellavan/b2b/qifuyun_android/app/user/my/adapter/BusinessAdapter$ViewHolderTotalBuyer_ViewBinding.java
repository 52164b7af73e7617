/*
 * Sets the three refund text views of a ViewHolderTotalBuyer from its header row and clears them
 * on unbind. The constructor does every lookup, and unbind refuses a second call.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class BusinessAdapter$ViewHolderTotalBuyer_ViewBinding<T extends BusinessAdapter.ViewHolderTotalBuyer> implements Unbinder {
  protected T target;

  public BusinessAdapter$ViewHolderTotalBuyer_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvTotalRefund = finder.findRequiredViewAsType(source, R.id.tv_total_refund, "field 'tvTotalRefund'", TextView.class);
    target.tvRefunded = finder.findRequiredViewAsType(source, R.id.tv_refunded, "field 'tvRefunded'", TextView.class);
    target.tvWaitRefund = finder.findRequiredViewAsType(source, R.id.tv_wait_refund, "field 'tvWaitRefund'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTotalRefund = null;
    target.tvRefunded = null;
    target.tvWaitRefund = null;

    // Once target is null, any further unbind throws IllegalStateException.
    this.target = null;
  }
}
