/*
 * Fills the six view fields of a ViewHolderNormalSettled from its row view and clears them on
 * unbind. The constructor does every lookup at once, and unbind can succeed only once, because it
 * nulls target.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class BusinessAdapter$ViewHolderNormalSettled_ViewBinding<T extends BusinessAdapter.ViewHolderNormalSettled> implements Unbinder {
  protected T target;

  public BusinessAdapter$ViewHolderNormalSettled_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if source has no view with this ID or the view is not of the given class,
    // and the quoted text names the field in the message.
    target.tvReturnId = finder.findRequiredViewAsType(source, R.id.tv_return_id, "field 'tvReturnId'", TextView.class);
    target.tvSettleAccountsId = finder.findRequiredViewAsType(source, R.id.tv_settle_accounts_id, "field 'tvSettleAccountsId'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCompany = finder.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.rlSettled = finder.findRequiredViewAsType(source, R.id.rl_settled, "field 'rlSettled'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvReturnId = null;
    target.tvSettleAccountsId = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvCompany = null;
    target.rlSettled = null;

    // Dropping target releases the holder and makes any later unbind fail the check above.
    this.target = null;
  }
}
