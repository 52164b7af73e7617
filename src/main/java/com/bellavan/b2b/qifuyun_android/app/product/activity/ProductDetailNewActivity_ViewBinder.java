/*
 * Gives ButterKnife the binder for this activity: bind builds a
 * ProductDetailNewActivity_ViewBinding that finds the views in source and stores them on target.
 */
package com.bellavan.b2b.qifuyun_android.app.product.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductDetailNewActivity_ViewBinder implements ViewBinder<ProductDetailNewActivity> {
  @Override public Unbinder bind(Finder finder, ProductDetailNewActivity target, Object source) {
    return new ProductDetailNewActivity_ViewBinding<>(target, finder, source);
  }
}
