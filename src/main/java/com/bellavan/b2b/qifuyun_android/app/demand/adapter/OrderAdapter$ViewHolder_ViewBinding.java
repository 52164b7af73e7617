/*
 * Connects each OrderAdapter.ViewHolder field to its view in the inflated item layout and
 * disconnects them again. The constructor looks up every id through the Finder and casts it to the
 * field's declared type. unbind nulls those fields and the target, so one binding supports one
 * bind followed by at most one unbind.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class OrderAdapter$ViewHolder_ViewBinding<T extends OrderAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;
  
  public OrderAdapter$ViewHolder_ViewBinding(T paramT, Finder paramFinder, Object paramObject)
  {
    this.target = paramT;
    // Each lookup is required: the quoted field name labels the error thrown when an id is missing
    // or has the wrong view type.
    paramT.imgCarBrand = paramFinder.findRequiredViewAsType(paramObject, R.id.img_car_brand, "field 'imgCarBrand'", ImageView.class);
    paramT.tvDemandName = paramFinder.findRequiredViewAsType(paramObject, R.id.tv_demand_name, "field 'tvDemandName'", TextView.class);
    paramT.tvDemandTime = paramFinder.findRequiredViewAsType(paramObject, R.id.tv_demand_time, "field 'tvDemandTime'", TextView.class);
    paramT.llPublishTime = paramFinder.findRequiredViewAsType(paramObject, R.id.ll_publish_time, "field 'llPublishTime'", LinearLayout.class);
    paramT.tvDemandType = paramFinder.findRequiredViewAsType(paramObject, R.id.tv_demand_type, "field 'tvDemandType'", TextView.class);
    paramT.demandType = paramFinder.findRequiredViewAsType(paramObject, R.id.demand_type, "field 'demandType'", TextView.class);
    paramT.tvAlreadyNumber = paramFinder.findRequiredViewAsType(paramObject, R.id.tv_already_number, "field 'tvAlreadyNumber'", TextView.class);
    paramT.tvDeleteDemand = paramFinder.findRequiredViewAsType(paramObject, R.id.tv_delete_demand, "field 'tvDeleteDemand'", TextView.class);
    paramT.rlItemMessage = paramFinder.findRequiredViewAsType(paramObject, R.id.rl_demand_msg, "field 'rlItemMessage'", RelativeLayout.class);
  }
  
  @Override
  public void unbind()
  {
    T t = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (t == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    t.imgCarBrand = null;
    t.tvDemandName = null;
    t.tvDemandTime = null;
    t.llPublishTime = null;
    t.tvDemandType = null;
    t.demandType = null;
    t.tvAlreadyNumber = null;
    t.tvDeleteDemand = null;
    t.rlItemMessage = null;
    this.target = null;
  }
}
