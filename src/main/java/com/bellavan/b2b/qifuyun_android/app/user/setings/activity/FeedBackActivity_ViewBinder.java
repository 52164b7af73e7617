/*
 * Entry point for ButterKnife binding of FeedBackActivity. bind passes straight to bindActivity,
 * which returns a new FeedBackActivity_ViewBinding as the Unbinder that later clears the bound
 * fields and click listeners.
 */
package com.bellavan.b2b.qifuyun_android.app.user.setings.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedBackActivity_ViewBinder implements ViewBinder<FeedBackActivity> {
  @Override
  public Unbinder bind(Finder finder, FeedBackActivity target, Object source) {
    return bindActivity(finder, target, source);
  }

  public Unbinder bindActivity(Finder finder, FeedBackActivity target, Object source) {
    return new FeedBackActivity_ViewBinding<>(target, finder, source);
  }
}
