/*
 * Gives ButterKnife a factory that builds a ProductDialog_ViewBinding, which wires the dialog's
 * views and clicks.
 */
package com.bellavan.b2b.qifuyun_android.app.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductDialog_ViewBinder implements ViewBinder<ProductDialog> {
  @Override
  public Unbinder bind(Finder finder, ProductDialog target, Object source) {
    return new ProductDialog_ViewBinding<>(target, finder, source);
  }
}
