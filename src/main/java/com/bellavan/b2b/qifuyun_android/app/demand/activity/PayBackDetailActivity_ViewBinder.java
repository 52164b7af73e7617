/*
 * Butter Knife entry point that binds a PayBackDetailActivity by building its
 * PayBackDetailActivity_ViewBinding.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayBackDetailActivity_ViewBinder implements ViewBinder<PayBackDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, PayBackDetailActivity target, Object source) {
    // The Unbinder returned here is what the caller later releases the views with.
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, PayBackDetailActivity target, Object source) {
    return new PayBackDetailActivity_ViewBinding<>(target, finder, source);
  }
}
