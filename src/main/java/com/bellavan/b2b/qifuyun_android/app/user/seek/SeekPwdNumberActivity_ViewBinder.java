/*
 * Butter Knife's binder entry for SeekPwdNumberActivity, which just constructs the matching
 * SeekPwdNumberActivity_ViewBinding for the given target and source.
 */
package com.bellavan.b2b.qifuyun_android.app.user.seek;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SeekPwdNumberActivity_ViewBinder implements ViewBinder<SeekPwdNumberActivity> {
  @Override
  public Unbinder bind(Finder finder, SeekPwdNumberActivity target, Object source) {
    return new SeekPwdNumberActivity_ViewBinding<>(target, finder, source);
  }
}
