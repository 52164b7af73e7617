package com.bellavan.b2b.qifuyun_android.app.demand.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point ButterKnife uses to bind the annotated views of a RespondFragment.
 */
public final class RespondFragment_ViewBinder implements ViewBinder<RespondFragment> {
  @Override
  public Unbinder bind(Finder finder, RespondFragment target, Object source) {
    return new RespondFragment_ViewBinding<>(target, finder, source);
  }
}
