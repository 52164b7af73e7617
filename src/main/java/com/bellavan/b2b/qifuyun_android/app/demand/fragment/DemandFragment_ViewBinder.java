/*
 * Builds the DemandFragment_ViewBinding that fills DemandFragment's title, back icon, tab bar and
 * pager fields from the given source.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DemandFragment_ViewBinder implements ViewBinder<DemandFragment> {
  @Override public Unbinder bind(Finder finder, DemandFragment target, Object source) {
    return new DemandFragment_ViewBinding<>(target, finder, source);
  }
}
