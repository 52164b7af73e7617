/*
 * Sets the six totals text views of a ViewHolderTotalSeller from its header row and clears them on
 * unbind. All lookups run in the constructor, and unbind may be called once only.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class BusinessAdapter$ViewHolderTotalSeller_ViewBinding<T extends BusinessAdapter.ViewHolderTotalSeller> implements Unbinder {
  protected T target;

  public BusinessAdapter$ViewHolderTotalSeller_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvGeneralIncome = finder.findRequiredViewAsType(source, R.id.tv_general_income, "field 'tvGeneralIncome'", TextView.class);
    target.tvSettleAccounts = finder.findRequiredViewAsType(source, R.id.tv_settle_accounts, "field 'tvSettleAccounts'", TextView.class);
    target.tvPendingSettlement = finder.findRequiredViewAsType(source, R.id.tv_pending_settlement, "field 'tvPendingSettlement'", TextView.class);
    // These three IDs are also used by the buyer header, but each lookup searches only this
    // holder's own source view, so they never clash.
    target.tvTotalRefund = finder.findRequiredViewAsType(source, R.id.tv_total_refund, "field 'tvTotalRefund'", TextView.class);
    target.tvRefunded = finder.findRequiredViewAsType(source, R.id.tv_refunded, "field 'tvRefunded'", TextView.class);
    target.tvWaitRefund = finder.findRequiredViewAsType(source, R.id.tv_wait_refund, "field 'tvWaitRefund'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGeneralIncome = null;
    target.tvSettleAccounts = null;
    target.tvPendingSettlement = null;
    target.tvTotalRefund = null;
    target.tvRefunded = null;
    target.tvWaitRefund = null;

    // Clearing target makes a repeated unbind throw instead of silently doing nothing.
    this.target = null;
  }
}
