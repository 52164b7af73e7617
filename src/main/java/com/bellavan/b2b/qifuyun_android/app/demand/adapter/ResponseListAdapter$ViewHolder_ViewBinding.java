/*
 * Connects a ResponseListAdapter.ViewHolder to the views of one row. The constructor looks up each
 * required view by id inside source and stores it, cast to the declared type, in the matching
 * holder field. unbind later sets those same fields to null. The quoted field name in each lookup
 * is the label used in the error raised when an id is missing or has the wrong view type.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class ResponseListAdapter$ViewHolder_ViewBinding<T extends ResponseListAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and a null value here marks the binding as already
   * cleared.
   */
  protected T target;

  public ResponseListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required, so the row layout must contain all ten ids, including
    // rl_count_order, or construction throws.
    target.tvResponseListName = finder.findRequiredViewAsType(source, R.id.tv_response_list_name, "field 'tvResponseListName'", TextView.class);
    target.imgSendMsg = finder.findRequiredViewAsType(source, R.id.img_send_msg, "field 'imgSendMsg'", ImageView.class);
    target.imgCallPhone = finder.findRequiredViewAsType(source, R.id.img_call_phone, "field 'imgCallPhone'", ImageView.class);
    target.tvDemandStatus = finder.findRequiredViewAsType(source, R.id.tv_demand_status, "field 'tvDemandStatus'", TextView.class);
    target.tvDistributionTime = finder.findRequiredViewAsType(source, R.id.tv_distribution_time, "field 'tvDistributionTime'", TextView.class);
    target.tvCountPrice = finder.findRequiredViewAsType(source, R.id.tv_count_price, "field 'tvCountPrice'", TextView.class);
    target.rlCountOrder = finder.findRequiredViewAsType(source, R.id.rl_count_order, "field 'rlCountOrder'", LinearLayout.class);
    target.tvTargetCar = finder.findRequiredViewAsType(source, R.id.tv_target_car, "field 'tvTargetCar'", TextView.class);
    target.tvDetails = finder.findRequiredViewAsType(source, R.id.tv_see_detail, "field 'tvDetails'", TextView.class);
    target.tvSubmitOrder = finder.findRequiredViewAsType(source, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvResponseListName = null;
    target.imgSendMsg = null;
    target.imgCallPhone = null;
    target.tvDemandStatus = null;
    target.tvDistributionTime = null;
    target.tvCountPrice = null;
    target.rlCountOrder = null;
    target.tvTargetCar = null;
    target.tvDetails = null;
    target.tvSubmitOrder = null;

    // The holder reference is dropped only after its view fields are cleared, so this binding
    // keeps no row views alive.
    this.target = null;
  }
}
