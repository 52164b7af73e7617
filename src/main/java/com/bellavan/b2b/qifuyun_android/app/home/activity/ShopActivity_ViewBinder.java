/*
 * Lets ButterKnife bind a ShopActivity by creating a ShopActivity_ViewBinding for the given finder
 * and source.
 */
package com.bellavan.b2b.qifuyun_android.app.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopActivity_ViewBinder implements ViewBinder<ShopActivity> {
  @Override public Unbinder bind(Finder finder, ShopActivity target, Object source) {
    return new ShopActivity_ViewBinding<>(target, finder, source);
  }
}
