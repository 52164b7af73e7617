/*
 * Supplies ButterKnife with the binder for a bids-row ViewHolder; bind returns a binding object
 * that fills the holder's views now and clears them later.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SellerDDBidsListAdapter$ViewHolder_ViewBinder
    implements ViewBinder<SellerDDBidsListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SellerDDBidsListAdapter.ViewHolder target, Object source) {
    return new SellerDDBidsListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
