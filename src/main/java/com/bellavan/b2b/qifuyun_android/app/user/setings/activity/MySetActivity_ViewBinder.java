/*
 * Creates a MySetActivity_ViewBinding for the given activity and view source, and returns it as
 * the Unbinder that later releases those bindings.
 */
package com.bellavan.b2b.qifuyun_android.app.user.setings.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MySetActivity_ViewBinder implements ViewBinder<MySetActivity> {
  @Override public Unbinder bind(Finder finder, MySetActivity target, Object source) {
    return new MySetActivity_ViewBinding<>(target, finder, source);
  }
}
