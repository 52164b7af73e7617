/*
 * Butter Knife entry point for ProductImgFragment: bind returns a new
 * ProductImgFragment_ViewBinding, which does the lookup and serves as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductImgFragment_ViewBinder implements ViewBinder<ProductImgFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductImgFragment target, Object source) {
    return new ProductImgFragment_ViewBinding<>(target, finder, source);
  }
}
