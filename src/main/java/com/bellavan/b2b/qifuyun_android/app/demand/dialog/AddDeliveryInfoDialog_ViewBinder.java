/*
 * ButterKnife entry point that binds an AddDeliveryInfoDialog by creating its ViewBinding and
 * returns that as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddDeliveryInfoDialog_ViewBinder implements ViewBinder<AddDeliveryInfoDialog> {
  @Override
  public Unbinder bind(Finder finder, AddDeliveryInfoDialog target, Object source) {
    return new AddDeliveryInfoDialog_ViewBinding<>(target, finder, source);
  }
}
