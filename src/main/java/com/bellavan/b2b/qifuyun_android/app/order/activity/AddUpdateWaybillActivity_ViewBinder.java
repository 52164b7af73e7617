/*
 * Gives ButterKnife a binder for AddUpdateWaybillActivity that creates its
 * AddUpdateWaybillActivity_ViewBinding and returns it as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddUpdateWaybillActivity_ViewBinder implements ViewBinder<AddUpdateWaybillActivity> {
  @Override public Unbinder bind(Finder finder, AddUpdateWaybillActivity target, Object source) {
    return new AddUpdateWaybillActivity_ViewBinding<>(target, finder, source);
  }
}
