/*
 * Butter Knife entry point for ProductDetailNewFragment: bind returns a new
 * ProductDetailNewFragment_ViewBinding, which performs the lookup and serves as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductDetailNewFragment_ViewBinder implements ViewBinder<ProductDetailNewFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductDetailNewFragment target, Object source) {
    return new ProductDetailNewFragment_ViewBinding<>(target, finder, source);
  }
}
