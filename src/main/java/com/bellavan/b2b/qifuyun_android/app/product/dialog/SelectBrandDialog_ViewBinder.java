/*
 * Adapts the ButterKnife binder interface for the brand popup by creating a binding that fills its
 * grid, layout and text views.
 */
package com.bellavan.b2b.qifuyun_android.app.product.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectBrandDialog_ViewBinder implements ViewBinder<SelectBrandDialog> {
  @Override
  public Unbinder bind(Finder finder, SelectBrandDialog target, Object source) {
    return new SelectBrandDialog_ViewBinding<>(target, finder, source);
  }
}
