/*
 * Looks up each view of a refund list card and stores it in the matching ViewHolder field, then
 * clears those fields again on unbind. The constructor does every lookup at once against source,
 * using the R.id given for each field. It keeps the holder in target until unbind, which nulls
 * every field and then target itself, so unbind succeeds only once.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class MyMoneyReturnAdapter$ViewHolder_ViewBinding<T extends MyMoneyReturnAdapter.ViewHolder> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  protected T target;

  public MyMoneyReturnAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails if the id is missing in source or the
    // view is not of the given class, and the quoted field name is used in that error.
    target.tvOrderId = finder.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderReceiveTime = finder.findRequiredViewAsType(source, R.id.tv_order_receive_time, "field 'tvOrderReceiveTime'", TextView.class);
    target.productImg = finder.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
    target.tvCar = finder.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.llContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvReason = finder.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvPayBack = finder.findRequiredViewAsType(source, R.id.tv_pay_back, "field 'tvPayBack'", TextView.class);
    target.tvService = finder.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.rlOperate = finder.findRequiredViewAsType(source, R.id.rl_operate, "field 'rlOperate'", RelativeLayout.class);
    target.mCountTv = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'mCountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderId = null;
    target.tvOrderReceiveTime = null;
    target.productImg = null;
    target.tvCar = null;
    target.tvTips = null;
    target.tvName = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvTotalPrice = null;
    target.llContent = null;
    target.llRoot = null;
    target.tvReason = null;
    target.tvPayBack = null;
    target.tvService = null;
    target.rlOperate = null;
    target.mCountTv = null;

    // Dropping the holder reference lets it be collected and arms the check above for any later
    // call.
    this.target = null;
  }
}
