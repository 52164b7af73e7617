/*
 * Entry point ButterKnife calls for PartsAdapter.ViewHolder: bind only constructs the matching
 * ViewBinding, which assigns the holder's views and can later release them.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PartsAdapter$ViewHolder_ViewBinder
  implements ViewBinder<PartsAdapter.ViewHolder>
{
  @Override
  public Unbinder bind(Finder paramFinder, PartsAdapter.ViewHolder paramViewHolder, Object paramObject)
  {
    return new PartsAdapter$ViewHolder_ViewBinding<>(paramViewHolder, paramFinder, paramObject);
  }
}
