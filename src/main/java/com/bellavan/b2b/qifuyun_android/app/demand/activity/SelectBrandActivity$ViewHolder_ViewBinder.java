/*
 * Binds a SelectBrandActivity.ViewHolder by passing the target, finder and source to its
 * ViewBinding, whose constructor does the view lookups and which is returned as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectBrandActivity$ViewHolder_ViewBinder implements ViewBinder<SelectBrandActivity.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SelectBrandActivity.ViewHolder target, Object source) {
    return new SelectBrandActivity$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
