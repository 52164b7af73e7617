/*
 * Butter Knife binder for MyChildDataActivity. bind delegates to createBinding, which builds the
 * MyChildDataActivity_ViewBinding that performs the lookups and returns it as the Unbinder that
 * later releases them.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyChildDataActivity_ViewBinder
    implements ViewBinder<MyChildDataActivity> {
  @Override
  public Unbinder bind(final Finder finder, final MyChildDataActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, MyChildDataActivity target, Object source) {
    return new MyChildDataActivity_ViewBinding<>(target, finder, source);
  }
}
