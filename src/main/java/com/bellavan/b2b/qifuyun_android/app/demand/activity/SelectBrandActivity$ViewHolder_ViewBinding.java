/*
 * Fills a ViewHolder's brand image and name fields from the item view when constructed, and clears
 * them on unbind. The finder's required lookups fail at bind time if either id is missing from the
 * row layout or has the wrong view type.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class SelectBrandActivity$ViewHolder_ViewBinding<T extends SelectBrandActivity.ViewHolder> implements Unbinder {
  protected T target;

  public SelectBrandActivity$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgCarBrand = finder.findRequiredViewAsType(source, R.id.img_car_brand, "field 'imgCarBrand'", ImageView.class);
    target.tvCarName = finder.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgCarBrand = null;
    target.tvCarName = null;

    this.target = null;
  }
}
