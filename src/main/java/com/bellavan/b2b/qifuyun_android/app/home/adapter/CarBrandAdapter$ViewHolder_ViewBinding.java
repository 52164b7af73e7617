/*
 * Fills the catalog, imgCarLogo and carName fields of a CarBrandAdapter.ViewHolder from a row
 * view, and unbind sets them back to null.
 */
package com.bellavan.b2b.qifuyun_android.app.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class CarBrandAdapter$ViewHolder_ViewBinding<T extends CarBrandAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CarBrandAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row view or has another type, so the layout
    // must hold all three views.
    target.catalog = finder.findRequiredViewAsType(source, R.id.catalog, "field 'catalog'", TextView.class);
    target.imgCarLogo = finder.findRequiredViewAsType(source, R.id.img_car_logo, "field 'imgCarLogo'", ImageView.class);
    target.carName = finder.findRequiredViewAsType(source, R.id.tv_car_name, "field 'carName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.catalog = null;
    target.imgCarLogo = null;
    target.carName = null;

    this.target = null;
  }
}
