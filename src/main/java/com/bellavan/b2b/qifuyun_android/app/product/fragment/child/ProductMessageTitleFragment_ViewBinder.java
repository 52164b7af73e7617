/*
 * Binds a ProductMessageTitleFragment's views by creating a
 * ProductMessageTitleFragment_ViewBinding for it, whose Unbinder releases those views later.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment.child;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductMessageTitleFragment_ViewBinder implements ViewBinder<ProductMessageTitleFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductMessageTitleFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, ProductMessageTitleFragment target, Object source) {
    return new ProductMessageTitleFragment_ViewBinding<>(target, finder, source);
  }
}
