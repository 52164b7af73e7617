/*
 * Lets ButterKnife bind a MyPayBackAdapter.ViewHolder by passing the finder, holder and source to
 * a new MyPayBackAdapter$ViewHolder_ViewBinding, which is returned as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPayBackAdapter$ViewHolder_ViewBinder implements ViewBinder<MyPayBackAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, MyPayBackAdapter.ViewHolder target, Object source) {
    return new MyPayBackAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
