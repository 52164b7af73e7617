/*
 * Entry point ButterKnife uses to bind a ReturnGoodProgressActivity: it returns a new
 * ReturnGoodProgressActivity_ViewBinding as the Unbinder to release later.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReturnGoodProgressActivity_ViewBinder implements ViewBinder<ReturnGoodProgressActivity> {
  @Override
  public Unbinder bind(Finder finder, ReturnGoodProgressActivity target, Object source) {
    return new ReturnGoodProgressActivity_ViewBinding<>(target, finder, source);
  }
}
