/*
 * Fills the nine view fields of an AlreadyAdapter holder from its item view and clears them again
 * on unbind. The constructor resolves each field by resource id through the Finder. Unbind nulls
 * the same fields and then drops the holder reference, so a second unbind fails.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class AlreadyAdapter$ViewHolder_ViewBinding<T extends AlreadyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AlreadyAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup here is required: if the id is absent from source or the view is not of the
    // given class, the Finder throws, and the quoted field name appears in that error to identify
    // the failing field.
    target.imgCarBrand = finder.findRequiredViewAsType(source, R.id.img_car_brand, "field 'imgCarBrand'", ImageView.class);
    target.tvDemandName = finder.findRequiredViewAsType(source, R.id.tv_demand_name, "field 'tvDemandName'", TextView.class);
    target.tvDemandTime = finder.findRequiredViewAsType(source, R.id.tv_demand_time, "field 'tvDemandTime'", TextView.class);
    target.llPublishTime = finder.findRequiredViewAsType(source, R.id.ll_publish_time, "field 'llPublishTime'", LinearLayout.class);
    target.tvDemandType = finder.findRequiredViewAsType(source, R.id.tv_demand_type, "field 'tvDemandType'", TextView.class);
    target.demandType = finder.findRequiredViewAsType(source, R.id.demand_type, "field 'demandType'", TextView.class);
    target.tvAlreadyNumber = finder.findRequiredViewAsType(source, R.id.tv_already_number, "field 'tvAlreadyNumber'", TextView.class);
    target.tvDeleteDemand = finder.findRequiredViewAsType(source, R.id.tv_delete_demand, "field 'tvDeleteDemand'", TextView.class);
    target.rlItemMessage = finder.findRequiredViewAsType(source, R.id.rl_demand_msg, "field 'rlItemMessage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a double unbind throws instead of passing
    // silently.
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
