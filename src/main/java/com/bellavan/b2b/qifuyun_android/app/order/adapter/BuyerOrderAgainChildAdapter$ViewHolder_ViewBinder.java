/*
 * Lets ButterKnife bind a BuyerOrderAgainChildAdapter.ViewHolder by creating the matching binding
 * object for the given target and source.
 */
package com.bellavan.b2b.qifuyun_android.app.order.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuyerOrderAgainChildAdapter$ViewHolder_ViewBinder
  implements ViewBinder<BuyerOrderAgainChildAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder finder, BuyerOrderAgainChildAdapter.ViewHolder target, Object source)
  {
    return new BuyerOrderAgainChildAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
