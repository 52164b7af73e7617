/*
 * Entry point ButterKnife uses to bind a SelectPartsAdapter.ViewHolder. bind creates the matching
 * ViewBinding, which fills the holder's view fields at once and returns itself as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectPartsAdapter$ViewHolder_ViewBinder implements ViewBinder<SelectPartsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SelectPartsAdapter.ViewHolder target, Object source) {
    return new SelectPartsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
