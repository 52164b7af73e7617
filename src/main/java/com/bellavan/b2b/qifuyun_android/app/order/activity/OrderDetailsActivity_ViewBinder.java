/*
 * Implements ButterKnife's ViewBinder for OrderDetailsActivity. Both entry points return a new
 * OrderDetailsActivity_ViewBinding built from the finder, target and source, which callers hold as
 * the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetailsActivity_ViewBinder implements ViewBinder<OrderDetailsActivity> {
  @Override public Unbinder bind(Finder finder, OrderDetailsActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, OrderDetailsActivity target, Object source) {
    return new OrderDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
