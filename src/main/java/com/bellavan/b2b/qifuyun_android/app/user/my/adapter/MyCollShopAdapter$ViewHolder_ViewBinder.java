/*
 * Builds the binding that attaches a shop row's views to a MyCollShopAdapter holder, passing the
 * finder and source through as received.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollShopAdapter$ViewHolder_ViewBinder implements ViewBinder<MyCollShopAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, MyCollShopAdapter.ViewHolder target, Object source) {
    return new MyCollShopAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
