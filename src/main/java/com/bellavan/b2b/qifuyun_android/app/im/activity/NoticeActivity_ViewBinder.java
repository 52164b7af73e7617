/*
 * Gives ButterKnife a factory for NoticeActivity: bind creates the NoticeActivity_ViewBinding that
 * fills the activity's view fields.
 */
package com.bellavan.b2b.qifuyun_android.app.im.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NoticeActivity_ViewBinder implements ViewBinder<NoticeActivity> {
  @Override
  public Unbinder bind(Finder finder, NoticeActivity target, Object source) {
    return new NoticeActivity_ViewBinding<>(target, finder, source);
  }
}
