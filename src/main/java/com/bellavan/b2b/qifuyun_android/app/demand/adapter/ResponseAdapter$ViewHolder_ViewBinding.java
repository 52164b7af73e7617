/*
 * Looks up the nine views of a ResponseAdapter row by id when constructed and stores them in the
 * holder. On unbind it nulls every field, so the holder no longer references the row's views.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class ResponseAdapter$ViewHolder_ViewBinding<T extends ResponseAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ResponseAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and type-checked; the quoted description names the field in the
    // error raised for a missing or mistyped view.
    target.imgCarBrand = finder.findRequiredViewAsType(source, R.id.img_car_brand, "field 'imgCarBrand'", ImageView.class);
    target.tvDemandName = finder.findRequiredViewAsType(source, R.id.tv_demand_name, "field 'tvDemandName'", TextView.class);
    target.tvDemandTime = finder.findRequiredViewAsType(source, R.id.tv_demand_time, "field 'tvDemandTime'", TextView.class);
    target.llPublishTime = finder.findRequiredViewAsType(source, R.id.ll_publish_time, "field 'llPublishTime'", LinearLayout.class);
    target.tvDemandType = finder.findRequiredViewAsType(source, R.id.tv_demand_type, "field 'tvDemandType'", TextView.class);
    // Field names do not always match ids: demandType comes from demand_type, separate from
    // tvDemandType, and rlItemMessage below comes from rl_demand_msg.
    target.demandType = finder.findRequiredViewAsType(source, R.id.demand_type, "field 'demandType'", TextView.class);
    target.tvAlreadyNumber = finder.findRequiredViewAsType(source, R.id.tv_already_number, "field 'tvAlreadyNumber'", TextView.class);
    target.tvDeleteDemand = finder.findRequiredViewAsType(source, R.id.tv_delete_demand, "field 'tvDeleteDemand'", TextView.class);
    target.rlItemMessage = finder.findRequiredViewAsType(source, R.id.rl_demand_msg, "field 'rlItemMessage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgCarBrand = null;
    target.tvDemandName = null;
    target.tvDemandTime = null;
    target.llPublishTime = null;
    target.tvDemandType = null;
    target.demandType = null;
    target.tvAlreadyNumber = null;
    target.tvDeleteDemand = null;
    target.rlItemMessage = null;

    this.target = null;
  }
}
