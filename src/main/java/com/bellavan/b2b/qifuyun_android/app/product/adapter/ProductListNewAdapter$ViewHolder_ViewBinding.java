/*
 * Fills the six view fields of a ProductListNewAdapter.ViewHolder from source. The binding keeps
 * the holder so that unbind can set them all back to null.
 */
package com.bellavan.b2b.qifuyun_android.app.product.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class ProductListNewAdapter$ViewHolder_ViewBinding<T extends ProductListNewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProductListNewAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws when its id is missing or the view found has another class than
    // the one requested.
    target.productImg = finder.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
    target.productNameTv = finder.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.brandTv = finder.findRequiredViewAsType(source, R.id.brand_tv, "field 'brandTv'", TextView.class);
    target.priceTv = finder.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.positionTv = finder.findRequiredViewAsType(source, R.id.position_tv, "field 'positionTv'", TextView.class);
    // The row container must be a LinearLayout, or this typed lookup fails.
    target.productListItemLayout = finder.findRequiredViewAsType(source, R.id.product_list_item_layout, "field 'productListItemLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productImg = null;
    target.productNameTv = null;
    target.brandTv = null;
    target.priceTv = null;
    target.positionTv = null;
    target.productListItemLayout = null;

    this.target = null;
  }
}
