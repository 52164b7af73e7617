/*
 * Hands the finder, ConfigOfferAdapter holder and view source to a new binding, returned as the
 * Unbinder that clears its check box field.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfigOfferAdapter$ViewHolder_ViewBinder
    implements ViewBinder<ConfigOfferAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ConfigOfferAdapter.ViewHolder target, Object source) {
    return new ConfigOfferAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
