/*
 * Butter Knife entry point that creates a PayBackFragment_ViewBinding for the target; the returned
 * Unbinder later clears the bound fields.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayBackFragment_ViewBinder implements ViewBinder<PayBackFragment> {
  @Override public Unbinder bind(Finder finder, PayBackFragment target, Object source) {
    return new PayBackFragment_ViewBinding<>(target, finder, source);
  }
}
