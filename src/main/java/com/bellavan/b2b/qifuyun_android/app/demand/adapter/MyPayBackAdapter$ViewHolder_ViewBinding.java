/*
 * Looks up each of the ViewHolder's fifteen view fields by resource id in the source and stores it
 * in that field. unbind sets the same fields back to null and drops the holder. Each binding can
 * be unbound only once, and a second call throws.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class MyPayBackAdapter$ViewHolder_ViewBinding<T extends MyPayBackAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields this binding sets; it becomes null once unbind has run, which is how a
   * repeated call is detected.
   */
  protected T target;

  public MyPayBackAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is not found in the source or the view is not of
    // the given class, and the quoted field name goes into that error message.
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
  }

  @Override
  public void unbind() {
    // The field is read into a local so the null check and the clearing all use one reference
    // before the field itself is nulled at the end.
    T target = this.target;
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

    // Clearing the reference makes any later unbind on this binding hit the IllegalStateException
    // above.
    this.target = null;
  }
}
