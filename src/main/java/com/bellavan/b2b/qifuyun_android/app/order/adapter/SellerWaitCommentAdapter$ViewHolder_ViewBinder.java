/*
 * Binds a holder for ButterKnife: bind passes the holder, the finder and the row view to a new
 * binding object, which fills the holder's fields and is returned for later unbinding.
 */
package com.bellavan.b2b.qifuyun_android.app.order.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SellerWaitCommentAdapter$ViewHolder_ViewBinder implements ViewBinder<SellerWaitCommentAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SellerWaitCommentAdapter.ViewHolder target, Object source) {
    return new SellerWaitCommentAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
