/*
 * Binds a WaitCommentActivity by passing bind straight to createBinding, which builds the
 * WaitCommentActivity_ViewBinding whose unbind later releases the views.
 */
package com.bellavan.b2b.qifuyun_android.app.order.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaitCommentActivity_ViewBinder implements ViewBinder<WaitCommentActivity> {
  @Override
  public Unbinder bind(Finder finder, WaitCommentActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, final WaitCommentActivity target, Object source) {
    return new WaitCommentActivity_ViewBinding<>(target, finder, source);
  }
}
