/*
 * Supplies the binder for AfterSalesActivity: each bind call creates a new
 * AfterSalesActivity_ViewBinding, whose unbind later releases what it attached.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AfterSalesActivity_ViewBinder
    implements ViewBinder<AfterSalesActivity> {
  @Override
  public Unbinder bind(Finder finder, AfterSalesActivity target, Object source) {
    return new AfterSalesActivity_ViewBinding<>(target, finder, source);
  }
}
