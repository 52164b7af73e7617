/*
 * Gives each bind call a new BusinessBaseFragment_ViewBinding for the target fragment and returns
 * it as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessBaseFragment_ViewBinder implements ViewBinder<BusinessBaseFragment> {
  @Override public Unbinder bind(Finder finder, final BusinessBaseFragment target, Object source) {
    return new BusinessBaseFragment_ViewBinding<>(target, finder, source);
  }
}
