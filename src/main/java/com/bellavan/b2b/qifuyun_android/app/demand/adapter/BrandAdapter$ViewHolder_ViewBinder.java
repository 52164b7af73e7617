/*
 * Hands the finder, BrandAdapter holder and view source to a new binding, returning it as the
 * Unbinder for later clearing.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BrandAdapter$ViewHolder_ViewBinder
    implements ViewBinder<BrandAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BrandAdapter.ViewHolder target, Object source) {
    return new BrandAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
