/*
 * Butter Knife entry point for ProductBrandNewFragment: bind passes the target, finder and source
 * to a new ProductBrandNewFragment_ViewBinding, which does the lookups and is returned as the
 * Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductBrandNewFragment_ViewBinder implements ViewBinder<ProductBrandNewFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductBrandNewFragment target, Object source) {
    return new ProductBrandNewFragment_ViewBinding<>(target, finder, source);
  }
}
