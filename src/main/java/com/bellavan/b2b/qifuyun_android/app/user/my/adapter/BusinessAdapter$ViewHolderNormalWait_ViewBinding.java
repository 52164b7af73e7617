/*
 * Fills the four view fields of a ViewHolderNormalWait from its row view and nulls them again on
 * unbind. All lookups happen in the constructor, and unbind works exactly once.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class BusinessAdapter$ViewHolderNormalWait_ViewBinding<T extends BusinessAdapter.ViewHolderNormalWait> implements Unbinder {
  protected T target;

  public BusinessAdapter$ViewHolderNormalWait_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing ID or a view of another class makes the lookup throw, with the quoted field name
    // in the message.
    target.tvId = finder.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCompany = finder.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.rlWait = finder.findRequiredViewAsType(source, R.id.rl_wait, "field 'rlWait'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvId = null;
    target.tvMoney = null;
    target.tvCompany = null;
    target.rlWait = null;

    this.target = null;
  }
}
