/*
 * Entry point for binding SingleCollectionActivity: bind builds a
 * SingleCollectionActivity_ViewBinding for the target and returns it as the Unbinder that later
 * releases the views.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SingleCollectionActivity_ViewBinder implements ViewBinder<SingleCollectionActivity> {
  @Override
  public Unbinder bind(Finder finder, SingleCollectionActivity target, Object source) {
    return new SingleCollectionActivity_ViewBinding<>(target, finder, source);
  }
}
