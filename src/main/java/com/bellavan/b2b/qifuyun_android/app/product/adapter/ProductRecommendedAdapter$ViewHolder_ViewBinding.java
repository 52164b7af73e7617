/*
 * Fills a recommended-product row holder with its views from the source, and later clears them.
 * The constructor looks up each view by layout id and stores it on the holder. unbind reverses
 * this once; a second call throws because the target reference is already gone.
 */
package com.bellavan.b2b.qifuyun_android.app.product.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class ProductRecommendedAdapter$ViewHolder_ViewBinding<T extends ProductRecommendedAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProductRecommendedAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is missing or the view has another type;
    // the quoted field name is used in that error.
    target.productNameTv = finder.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.typeTv = finder.findRequiredViewAsType(source, R.id.product_type_tv, "field 'typeTv'", TextView.class);
    target.priceTv = finder.findRequiredViewAsType(source, R.id.product_price_tv, "field 'priceTv'", TextView.class);
    target.locationTv = finder.findRequiredViewAsType(source, R.id.product_location_tv, "field 'locationTv'", TextView.class);
    // itemLy is found without a type check, since its field is a plain View.
    target.itemLy = finder.findRequiredView(source, R.id.recommend_product_list_item_layout, "field 'itemLy'");
    target.product_img = finder.findRequiredViewAsType(source, R.id.product_img, "field 'product_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productNameTv = null;
    target.typeTv = null;
    target.priceTv = null;
    target.locationTv = null;
    target.itemLy = null;
    target.product_img = null;

    // Dropping the target is what makes a repeated unbind throw instead of silently clearing
    // nothing.
    this.target = null;
  }
}
