/*
 * Links the shop item view holder to ButterKnife's ViewBinder lookup; bind returns a new binding
 * object, which does the view lookups.
 */
package com.bellavan.b2b.qifuyun_android.app.home.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("all")
public final class ShopItemsAdapter$ViewHolder_ViewBinder implements ViewBinder<ShopItemsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ShopItemsAdapter.ViewHolder target, Object source) {
    return new ShopItemsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
