/*
 * Butter Knife entry point for ProductMessageContentFragment: bind delegates to bindFragment,
 * which creates the ProductMessageContentFragment_ViewBinding that sets both tab labels and wires
 * their clicks to onClick.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment.child;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductMessageContentFragment_ViewBinder implements ViewBinder<ProductMessageContentFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductMessageContentFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, ProductMessageContentFragment target, Object source) {
    return new ProductMessageContentFragment_ViewBinding<>(target, finder, source);
  }
}
