/*
 * Entry point for ButterKnife binding of AboutUsActivity. bind passes straight to bindActivity,
 * which creates an AboutUsActivity_ViewBinding. That object fills the activity's view fields and
 * is returned as the Unbinder used to clear them.
 */
package com.bellavan.b2b.qifuyun_android.app.user.setings.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutUsActivity_ViewBinder implements ViewBinder<AboutUsActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutUsActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, AboutUsActivity target, Object source) {
    return new AboutUsActivity_ViewBinding<>(target, finder, source);
  }
}
