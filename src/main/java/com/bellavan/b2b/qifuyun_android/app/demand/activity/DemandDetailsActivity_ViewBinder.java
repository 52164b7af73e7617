/*
 * Supplies the binder for DemandDetailsActivity: each bind call creates a new
 * DemandDetailsActivity_ViewBinding, whose unbind later releases what it attached.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DemandDetailsActivity_ViewBinder
    implements ViewBinder<DemandDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, DemandDetailsActivity target, Object source) {
    return new DemandDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
