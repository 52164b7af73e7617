/*
 * ButterKnife binder for WelcomeActivity: bind delegates to createBinding, which builds a
 * WelcomeActivity_ViewBinding that fills the activity's four view fields from source and is
 * returned as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.main.splash;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WelcomeActivity_ViewBinder implements ViewBinder<WelcomeActivity> {
  @Override
  public Unbinder bind(Finder finder, WelcomeActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, WelcomeActivity target, Object source) {
    return new WelcomeActivity_ViewBinding<>(target, finder, source);
  }
}
