/*
 * Wires the six row views of a BusinessDetailsAdapter.ViewHolder to its fields and clears them
 * again. The constructor looks up each view by id in the source and stores it in the holder.
 * unbind nulls the same fields and then drops the holder, so it can run only once per binding.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.support.v7.widget.CardView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class BusinessDetailsAdapter$ViewHolder_ViewBinding<T extends BusinessDetailsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BusinessDetailsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the source or the view is not of the
    // stated class, and the quoted field name is used in that error message.
    target.tvOrderCode = finder.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCompanyName = finder.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvOrderType = finder.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.cvRoot = finder.findRequiredViewAsType(source, R.id.cv_root, "field 'cvRoot'", CardView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderCode = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvCompanyName = null;
    target.tvOrderType = null;
    target.cvRoot = null;

    this.target = null;
  }
}
