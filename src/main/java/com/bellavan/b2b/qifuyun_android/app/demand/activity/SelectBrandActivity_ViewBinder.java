/*
 * Binds a SelectBrandActivity by creating its ViewBinding, which does the view lookups and click
 * wiring and is returned as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectBrandActivity_ViewBinder implements ViewBinder<SelectBrandActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectBrandActivity target, Object source) {
    return new SelectBrandActivity_ViewBinding<>(target, finder, source);
  }
}
