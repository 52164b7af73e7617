/*
 * Lets ButterKnife bind an AfterSalesAdapter.ViewHolder: bind creates the binding, whose Unbinder
 * later clears the holder's three view fields.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AfterSalesAdapter$ViewHolder_ViewBinder implements ViewBinder<AfterSalesAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AfterSalesAdapter.ViewHolder target, Object source) {
    return new AfterSalesAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
