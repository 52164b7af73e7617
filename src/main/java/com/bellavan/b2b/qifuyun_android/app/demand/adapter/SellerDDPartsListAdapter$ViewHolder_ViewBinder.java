/*
 * Supplies ButterKnife with the binder for a part-group row holder; bind returns a binding that
 * fills its four view fields and can later clear them.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SellerDDPartsListAdapter$ViewHolder_ViewBinder
    implements ViewBinder<SellerDDPartsListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SellerDDPartsListAdapter.ViewHolder target, Object source) {
    return new SellerDDPartsListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
