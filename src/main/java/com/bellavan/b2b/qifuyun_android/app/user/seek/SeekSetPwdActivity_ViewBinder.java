/*
 * Butter Knife's binder entry for SeekSetPwdActivity, which just constructs the matching
 * SeekSetPwdActivity_ViewBinding for the given target and source.
 */
package com.bellavan.b2b.qifuyun_android.app.user.seek;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SeekSetPwdActivity_ViewBinder implements ViewBinder<SeekSetPwdActivity> {
  @Override
  public Unbinder bind(Finder finder, SeekSetPwdActivity target, Object source) {
    return new SeekSetPwdActivity_ViewBinding<>(target, finder, source);
  }
}
