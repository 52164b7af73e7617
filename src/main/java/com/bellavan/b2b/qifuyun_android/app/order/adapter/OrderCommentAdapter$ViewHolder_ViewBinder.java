/*
 * Butter Knife binder for the comment adapter's row holder: bind passes the target and source view
 * to a new ViewBinding, which fills the holder and serves as its Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.order.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderCommentAdapter$ViewHolder_ViewBinder implements ViewBinder<OrderCommentAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, OrderCommentAdapter.ViewHolder target, Object source) {
    return new OrderCommentAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
