/*
 * Implements ButterKnife's ViewBinder for AfterSalesFragment: bind delegates to createBinding,
 * which builds the AfterSalesFragment_ViewBinding that looks up the views and returns it as the
 * Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AfterSalesFragment_ViewBinder implements ViewBinder<AfterSalesFragment> {
  @Override public Unbinder bind(Finder finder, AfterSalesFragment target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, AfterSalesFragment target, Object source) {
    return new AfterSalesFragment_ViewBinding<>(target, finder, source);
  }
}
