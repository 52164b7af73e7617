/*
 * Lets ButterKnife bind ShopSearchActivity by returning a new ShopSearchActivity_ViewBinding,
 * whose constructor does all view lookups and click wiring.
 */
package com.bellavan.b2b.qifuyun_android.app.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopSearchActivity_ViewBinder implements ViewBinder<ShopSearchActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopSearchActivity target, Object source) {
    return new ShopSearchActivity_ViewBinding<>(target, finder, source);
  }
}
