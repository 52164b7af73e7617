/*
 * Butter Knife entry point for SellerCommentOrderActivity: bind builds a
 * SellerCommentOrderActivity_ViewBinding for the target and view source and returns it as the
 * Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SellerCommentOrderActivity_ViewBinder implements ViewBinder<SellerCommentOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, SellerCommentOrderActivity target, Object source) {
    return new SellerCommentOrderActivity_ViewBinding<>(target, finder, source);
  }
}
