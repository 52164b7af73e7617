/*
 * Connects ProductDetailActivity to its view binding: bind builds a
 * ProductDetailActivity_ViewBinding, which assigns the views and the back-arrow click listener,
 * and returns it.
 */
package com.bellavan.b2b.qifuyun_android.app.product.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ProductDetailActivity_ViewBinder implements ViewBinder<ProductDetailActivity> {
  @Override public Unbinder bind(Finder finder, ProductDetailActivity target, Object source) {
    return new ProductDetailActivity_ViewBinding<>(target, finder, source);
  }
}
