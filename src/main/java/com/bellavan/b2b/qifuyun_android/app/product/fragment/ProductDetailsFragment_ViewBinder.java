/*
 * Butter Knife entry point for ProductDetailsFragment: bind returns a new
 * ProductDetailsFragment_ViewBinding, which wires the views and clicks and acts as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductDetailsFragment_ViewBinder implements ViewBinder<ProductDetailsFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductDetailsFragment target, Object source) {
    return new ProductDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
