/*
 * Connects the after-sales ViewHolder to ButterKnife: bind builds a ViewBinding that fills the
 * holder's view fields from source and returns it as the Unbinder for later release.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAfterSalesAdapter$ViewHolder_ViewBinder implements ViewBinder<MyAfterSalesAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, MyAfterSalesAdapter.ViewHolder target, Object source) {
    return new MyAfterSalesAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
