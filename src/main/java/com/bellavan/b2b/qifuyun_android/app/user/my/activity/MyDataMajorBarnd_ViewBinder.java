/*
 * Called by ButterKnife to bind a MyDataMajorBarnd. It creates a MyDataMajorBarnd_ViewBinding,
 * which is also the Unbinder it returns.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyDataMajorBarnd_ViewBinder implements ViewBinder<MyDataMajorBarnd> {
  @Override
  public Unbinder bind(Finder finder, MyDataMajorBarnd target, Object source) {
    return new MyDataMajorBarnd_ViewBinding<>(target, finder, source);
  }
}
