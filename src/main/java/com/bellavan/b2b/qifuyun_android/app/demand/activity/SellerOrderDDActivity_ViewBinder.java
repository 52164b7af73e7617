/*
 * Creates a SellerOrderDDActivity_ViewBinding for the target activity, which wires its bound
 * fields and click handler to views located through the finder.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SellerOrderDDActivity_ViewBinder implements ViewBinder<SellerOrderDDActivity> {
  @Override
  public Unbinder bind(Finder finder, SellerOrderDDActivity target, Object source) {
    return new SellerOrderDDActivity_ViewBinding<>(target, finder, source);
  }
}
