/*
 * Resolves the catalog header, logo and brand name views of a BrandAdapter holder by id through
 * the Finder, each lookup required and type-checked, and nulls the three fields again on unbind.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class BrandAdapter$ViewHolder_ViewBinding<T extends BrandAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BrandAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.catalog = finder.findRequiredViewAsType(source, R.id.catalog, "field 'catalog'", TextView.class);
    target.imgCarLogo = finder.findRequiredViewAsType(source, R.id.img_car_logo, "field 'imgCarLogo'", ImageView.class);
    target.carName = finder.findRequiredViewAsType(source, R.id.tv_car_name, "field 'carName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is null only after an earlier unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.catalog = null;
    target.imgCarLogo = null;
    target.carName = null;

    this.target = null;
  }
}
