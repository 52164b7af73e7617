/*
 * Hands a store list row holder to ButterKnife by building a
 * StoreListAdapter$ViewHolder_ViewBinding that finds the row's views in the source.
 */
package com.bellavan.b2b.qifuyun_android.app.store.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreListAdapter$ViewHolder_ViewBinder implements ViewBinder<StoreListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, StoreListAdapter.ViewHolder target, Object source) {
    return new StoreListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
