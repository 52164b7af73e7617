/*
 * Gives ButterKnife a factory for this fragment's view binding: bind only forwards to
 * createBinding, which constructs the object that fills ProductMessageNewFragment's view fields
 * from the source.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 产品信息
 */

public final class ProductMessageNewFragment_ViewBinder implements ViewBinder<ProductMessageNewFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductMessageNewFragment target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(final Finder finder, final ProductMessageNewFragment target, Object source) {
    return new ProductMessageNewFragment_ViewBinding<>(target, finder, source);
  }
}
