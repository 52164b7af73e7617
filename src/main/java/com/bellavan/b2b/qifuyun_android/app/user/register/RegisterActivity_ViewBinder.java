/*
 * ButterKnife entry point for RegisterActivity: bind builds a RegisterActivity_ViewBinding, which
 * binds the views in its constructor, and returns it as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.user.register;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterActivity_ViewBinder implements ViewBinder<RegisterActivity> {
  @Override
  public Unbinder bind(Finder finder, RegisterActivity target, Object source) {
    return new RegisterActivity_ViewBinding<>(target, finder, source);
  }
}
