/*
 * Butter Knife entry point for GoodsDetailsFragment: bind hands off to bindFragment, which returns
 * a new GoodsDetailsFragment_ViewBinding that sets the web view field immediately and can clear it
 * later.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment.child;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsDetailsFragment_ViewBinder implements ViewBinder<GoodsDetailsFragment> {
  @Override
  public Unbinder bind(Finder finder, GoodsDetailsFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, GoodsDetailsFragment target, Object source) {
    return new GoodsDetailsFragment_ViewBinding<>(target, finder, source);
  }
}
