/*
 * Entry point ButterKnife uses to bind a ReturnGoodsActivity: it returns a new
 * ReturnGoodsActivity_ViewBinding as the Unbinder to release later.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReturnGoodsActivity_ViewBinder implements ViewBinder<ReturnGoodsActivity> {
  @Override
  public Unbinder bind(Finder finder, ReturnGoodsActivity target, Object source) {
    return new ReturnGoodsActivity_ViewBinding<>(target, finder, source);
  }
}
