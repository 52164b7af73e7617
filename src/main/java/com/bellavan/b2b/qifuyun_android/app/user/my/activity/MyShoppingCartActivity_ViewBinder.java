/*
 * Adapts a generic bind call into a typed MyShoppingCartActivity_ViewBinding: bind casts the
 * target, throwing ClassCastException for any other type, and createBinding returns the new
 * binding as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyShoppingCartActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (MyShoppingCartActivity) target, source);
  }

  public Unbinder createBinding(Finder finder, MyShoppingCartActivity target, Object source) {
    return new MyShoppingCartActivity_ViewBinding<>(target, finder, source);
  }
}
