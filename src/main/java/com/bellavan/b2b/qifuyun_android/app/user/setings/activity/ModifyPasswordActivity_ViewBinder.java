/*
 * Entry point for ButterKnife binding of ModifyPasswordActivity. bind passes straight to
 * bindActivity, which returns a new ModifyPasswordActivity_ViewBinding as the Unbinder that later
 * clears the bound fields and listeners.
 */
package com.bellavan.b2b.qifuyun_android.app.user.setings.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModifyPasswordActivity_ViewBinder implements ViewBinder<ModifyPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, ModifyPasswordActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, ModifyPasswordActivity target, Object source) {
    return new ModifyPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
