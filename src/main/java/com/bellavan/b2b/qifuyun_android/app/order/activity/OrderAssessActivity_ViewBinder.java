/*
 * Hands ButterKnife a ViewBinding for an OrderAssessActivity, passing the finder and view source
 * straight through; the returned Unbinder releases the bindings.
 */
package com.bellavan.b2b.qifuyun_android.app.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderAssessActivity_ViewBinder implements ViewBinder<OrderAssessActivity> {
  @Override public Unbinder bind(Finder finder, OrderAssessActivity target, Object source) {
    return new OrderAssessActivity_ViewBinding<>(target, finder, source);
  }
}
