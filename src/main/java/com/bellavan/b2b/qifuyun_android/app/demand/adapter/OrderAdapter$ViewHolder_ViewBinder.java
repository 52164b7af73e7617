/*
 * Entry point ButterKnife calls for OrderAdapter.ViewHolder: bind only builds the matching
 * ViewBinding, which assigns the holder's view fields and can later clear them.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderAdapter$ViewHolder_ViewBinder
  implements ViewBinder<OrderAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder paramFinder, OrderAdapter.ViewHolder paramViewHolder, Object paramObject)
  {
    return new OrderAdapter$ViewHolder_ViewBinding<>(paramViewHolder, paramFinder, paramObject);
  }
}
