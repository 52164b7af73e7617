/*
 * Adapts a generic bind call to RefundDetailsActivity: bind casts the target, throwing
 * ClassCastException for any other type, and createBinding returns a new
 * RefundDetailsActivity_ViewBinding as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RefundDetailsActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (RefundDetailsActivity) target, source);
  }

  public Unbinder createBinding(Finder finder, RefundDetailsActivity target, Object source) {
    return new RefundDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
