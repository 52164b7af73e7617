/*
 * Implements ButterKnife's ViewBinder for ProductMessageFragment, returning a new
 * ProductMessageFragment_ViewBinding built from the target, finder and source.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductMessageFragment_ViewBinder implements ViewBinder<ProductMessageFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductMessageFragment target, Object source) {
    return new ProductMessageFragment_ViewBinding<>(target, finder, source);
  }
}
