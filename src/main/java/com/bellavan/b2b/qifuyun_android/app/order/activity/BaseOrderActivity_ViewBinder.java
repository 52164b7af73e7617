/*
 * Entry point ButterKnife uses for BaseOrderActivity: bind forwards to createBinding, which builds
 * a BaseOrderActivity_ViewBinding that assigns the views at once.
 */
package com.bellavan.b2b.qifuyun_android.app.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseOrderActivity_ViewBinder implements ViewBinder<BaseOrderActivity> {
  @Override public Unbinder bind(Finder finder, BaseOrderActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, BaseOrderActivity target, Object source) {
    return new BaseOrderActivity_ViewBinding<>(target, finder, source);
  }
}
