/*
 * Adapts the ButterKnife binder interface for the recommended-product row holder by creating a
 * binding that looks up and holds the holder's views.
 */
package com.bellavan.b2b.qifuyun_android.app.product.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductRecommendedAdapter$ViewHolder_ViewBinder implements ViewBinder<ProductRecommendedAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ProductRecommendedAdapter.ViewHolder target, Object source) {
    return new ProductRecommendedAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
