/*
 * Gives ButterKnife a factory for NoticeDetailsActivity: bind returns the
 * NoticeDetailsActivity_ViewBinding that fills its view fields.
 */
package com.bellavan.b2b.qifuyun_android.app.im.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoticeDetailsActivity_ViewBinder implements ViewBinder<NoticeDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, NoticeDetailsActivity target, Object source) {
    return new NoticeDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
