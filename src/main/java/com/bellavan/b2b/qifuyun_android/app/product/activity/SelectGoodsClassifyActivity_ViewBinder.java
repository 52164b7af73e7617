/*
 * Creates the binding that connects a SelectGoodsClassifyActivity to its views, passing along the
 * Finder and the view source.
 */
package com.bellavan.b2b.qifuyun_android.app.product.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectGoodsClassifyActivity_ViewBinder implements ViewBinder<SelectGoodsClassifyActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectGoodsClassifyActivity target, Object source) {
    return new SelectGoodsClassifyActivity_ViewBinding<>(target, finder, source);
  }
}
