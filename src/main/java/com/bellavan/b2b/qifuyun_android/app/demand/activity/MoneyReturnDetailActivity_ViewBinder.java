/*
 * Creates the ButterKnife binding for MoneyReturnDetailActivity by building its
 * MoneyReturnDetailActivity_ViewBinding from the target, finder and source.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoneyReturnDetailActivity_ViewBinder implements ViewBinder<MoneyReturnDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, MoneyReturnDetailActivity target, Object source) {
    return new MoneyReturnDetailActivity_ViewBinding<>(target, finder, source);
  }
}
