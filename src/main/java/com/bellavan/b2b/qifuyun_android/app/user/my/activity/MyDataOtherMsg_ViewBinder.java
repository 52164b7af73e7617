/*
 * Builds a MyDataOtherMsg_ViewBinding for the MyDataOtherMsg activity and returns it as the
 * Unbinder that later detaches those views.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyDataOtherMsg_ViewBinder
    implements ViewBinder<MyDataOtherMsg> {
  @Override
  public Unbinder bind(Finder finder, MyDataOtherMsg target, Object source) {
    return new MyDataOtherMsg_ViewBinding<>(target, finder, source);
  }
}
