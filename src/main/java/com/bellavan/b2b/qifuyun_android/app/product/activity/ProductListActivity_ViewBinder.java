/*
 * Provides ButterKnife's binding step for ProductListActivity by returning a new
 * ProductListActivity_ViewBinding built from the target, finder and source.
 */
package com.bellavan.b2b.qifuyun_android.app.product.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductListActivity_ViewBinder implements ViewBinder<ProductListActivity> {
  @Override
  public Unbinder bind(Finder finder, ProductListActivity target, Object source) {
    return new ProductListActivity_ViewBinding<>(target, finder, source);
  }
}
