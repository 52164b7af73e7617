/*
 * Entry point ButterKnife calls to bind a MyMoneyReturnAdapter.ViewHolder; it only builds the
 * ViewBinding, whose constructor does the view lookups and which is returned as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyMoneyReturnAdapter$ViewHolder_ViewBinder
  implements ViewBinder<MyMoneyReturnAdapter.ViewHolder> {
  public Unbinder bind(Finder finder, MyMoneyReturnAdapter.ViewHolder target, Object source) {
    return new MyMoneyReturnAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
