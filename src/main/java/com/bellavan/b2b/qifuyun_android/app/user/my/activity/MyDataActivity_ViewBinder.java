/*
 * Hands ButterKnife a MyDataActivity_ViewBinding for the given activity: bind delegates to
 * bindActivity, which builds it, and the returned Unbinder later clears those bindings.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * 资源绑定类
 */

public final class MyDataActivity_ViewBinder implements ViewBinder<MyDataActivity> {
  @Override
  public Unbinder bind(Finder finder, MyDataActivity target, Object source) {
    return bindActivity(finder,target,source);
  }

  public Unbinder bindActivity(Finder finder, MyDataActivity target, Object source) {
    return  new MyDataActivity_ViewBinding<>(target, finder, source);
  }
}
