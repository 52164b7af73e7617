/*
 * Creates the MyGoodsFragment_ViewBinding for the given target and source and returns it as the
 * Unbinder the caller keeps to release those bindings.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyGoodsFragment_ViewBinder implements ViewBinder<MyGoodsFragment> {
  @Override
  public Unbinder bind(Finder finder, MyGoodsFragment target, Object source) {
    return new MyGoodsFragment_ViewBinding<>(target, finder, source);
  }
}
