/*
 * Creates a MyDataMajorBusiness_ViewBinding for the given activity and source, which attaches the
 * views and returns the handle that later detaches them.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyDataMajorBusiness_ViewBinder
    implements ViewBinder<MyDataMajorBusiness> {
  @Override
  public Unbinder bind(Finder finder, MyDataMajorBusiness target, Object source) {
    return new MyDataMajorBusiness_ViewBinding<>(target, finder, source);
  }
}
