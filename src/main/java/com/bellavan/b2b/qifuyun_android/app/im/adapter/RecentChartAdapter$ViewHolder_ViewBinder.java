/*
 * ButterKnife binder for RecentChartAdapter rows: bind builds the binding that fills the holder's
 * views and returns it for later unbinding.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RecentChartAdapter$ViewHolder_ViewBinder implements ViewBinder<RecentChartAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, RecentChartAdapter.ViewHolder target, Object source) {
    return new RecentChartAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
