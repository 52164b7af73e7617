/*
 * Creates the view binding for a PriceDetailsAdapter row holder and returns it as the Unbinder
 * that later clears the holder's view fields.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PriceDetailsAdapter$ViewHolder_ViewBinder
    implements ViewBinder<PriceDetailsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PriceDetailsAdapter.ViewHolder target, Object source) {
    return new PriceDetailsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
