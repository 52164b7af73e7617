/*
 * Gives ButterKnife a factory for ProductParamsFragment's view binding: bind forwards to
 * createBinding, which constructs the binding object that fills the fragment's list and root-frame
 * fields.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 参数
 */

public final class ProductParamsFragment_ViewBinder implements ViewBinder<ProductParamsFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductParamsFragment target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(final Finder finder, final ProductParamsFragment target, Object source) {
    return new ProductParamsFragment_ViewBinding<>(target, finder, source);
  }
}
