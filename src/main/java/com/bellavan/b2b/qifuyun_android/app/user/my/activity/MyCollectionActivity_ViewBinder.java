/*
 * Butter Knife binder for MyCollectionActivity. bind delegates to createBinding, which builds the
 * MyCollectionActivity_ViewBinding that finds the views and returns it as the Unbinder used to
 * release them.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollectionActivity_ViewBinder
    implements ViewBinder<MyCollectionActivity> {
  @Override
  public Unbinder bind(final Finder finder, final MyCollectionActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, MyCollectionActivity target, Object source) {
    return new MyCollectionActivity_ViewBinding<>(target, finder, source);
  }
}
