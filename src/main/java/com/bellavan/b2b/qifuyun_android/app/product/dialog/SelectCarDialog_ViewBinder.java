/*
 * Builds a SelectCarDialog_ViewBinding for the given SelectCarDialog, finder and source view, and
 * returns it as ButterKnife's unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.product.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectCarDialog_ViewBinder implements ViewBinder<SelectCarDialog> {
  @Override public Unbinder bind(Finder finder, SelectCarDialog target, Object source) {
    return new SelectCarDialog_ViewBinding<>(target, finder, source);
  }
}
