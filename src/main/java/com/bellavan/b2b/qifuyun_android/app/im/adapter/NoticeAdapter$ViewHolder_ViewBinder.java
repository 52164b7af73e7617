/*
 * ButterKnife binder for NoticeAdapter rows: bind hands the holder and view source to a new
 * binding, returned as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoticeAdapter$ViewHolder_ViewBinder implements ViewBinder<NoticeAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, NoticeAdapter.ViewHolder target, Object source) {
    return new NoticeAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
