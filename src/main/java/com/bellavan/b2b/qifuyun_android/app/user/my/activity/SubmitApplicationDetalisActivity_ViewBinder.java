/*
 * Butter Knife entry point for SubmitApplicationDetalisActivity. bind delegates to createBinding,
 * which builds a SubmitApplicationDetalisActivity_ViewBinding for the target and returns it as the
 * Unbinder that later clears the bindings.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubmitApplicationDetalisActivity_ViewBinder implements ViewBinder<SubmitApplicationDetalisActivity> {
  @Override public Unbinder bind(Finder finder, SubmitApplicationDetalisActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, SubmitApplicationDetalisActivity target, Object source) {
    return new SubmitApplicationDetalisActivity_ViewBinding<>(target, finder, source);
  }
}
