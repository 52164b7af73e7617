package com.bellavan.b2b.qifuyun_android.app.demand.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point ButterKnife uses to bind the annotated views of a PayBackListFragment.
 */
public final class PayBackListFragment_ViewBinder implements ViewBinder<PayBackListFragment> {
  @Override
  public Unbinder bind(Finder finder, PayBackListFragment target, Object source) {
    return new PayBackListFragment_ViewBinding<>(target, finder, source);
  }
}
