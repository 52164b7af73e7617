/*
 * Binds a MyDataBaseMsg to its views by constructing a MyDataBaseMsg_ViewBinding from target,
 * finder and source, returned as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyDataBaseMsg_ViewBinder implements ViewBinder<MyDataBaseMsg> {
  @Override
  public Unbinder bind(Finder finder, MyDataBaseMsg target, Object source) {
    return new MyDataBaseMsg_ViewBinding<>(target, finder, source);
  }
}
