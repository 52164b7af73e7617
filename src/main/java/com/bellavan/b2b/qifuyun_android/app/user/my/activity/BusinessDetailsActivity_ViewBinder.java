/*
 * Lets ButterKnife bind a BusinessDetailsActivity: bind builds a
 * BusinessDetailsActivity_ViewBinding over the given source and returns it as the Unbinder that
 * later releases the views.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessDetailsActivity_ViewBinder implements ViewBinder<BusinessDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, BusinessDetailsActivity target, Object source) {
    return new BusinessDetailsActivity_ViewBinding<>(target, finder, source);
  }

  /**
   * Gives the same result as bind, to which it delegates.
   */
  public Unbinder createBinding(Finder finder, BusinessDetailsActivity target, Object source) {
    return bind(finder, target, source);
  }
}
