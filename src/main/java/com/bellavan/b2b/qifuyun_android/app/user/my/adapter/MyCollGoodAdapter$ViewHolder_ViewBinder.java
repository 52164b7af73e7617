/*
 * Binds a MyCollGoodAdapter.ViewHolder by constructing a MyCollGoodAdapter$ViewHolder_ViewBinding,
 * which finds the views and serves as the Unbinder that clears them.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCollGoodAdapter$ViewHolder_ViewBinder implements ViewBinder<MyCollGoodAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, MyCollGoodAdapter.ViewHolder target, Object source) {
    return new MyCollGoodAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
