/*
 * Implements ButterKnife's ViewBinder for CommentOrderActivity: bind builds a
 * CommentOrderActivity_ViewBinding from the target, finder and source and returns it as the
 * Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommentOrderActivity_ViewBinder implements ViewBinder<CommentOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, CommentOrderActivity target, Object source) {
    return new CommentOrderActivity_ViewBinding<>(target, finder, source);
  }
}
