/*
 * Butter Knife entry point for SelectGoodsActivity. bind delegates to createBinding, which builds
 * a SelectGoodsActivity_ViewBinding that performs the lookups and is returned as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectGoodsActivity_ViewBinder implements ViewBinder<SelectGoodsActivity> {
  @Override public Unbinder bind(Finder finder, SelectGoodsActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, SelectGoodsActivity target, Object source) {
    return new SelectGoodsActivity_ViewBinding<>(target, finder, source);
  }
}
