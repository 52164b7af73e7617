/*
 * Gives ButterKnife the binder for SellerAlreadyDDActivity: it builds
 * SellerAlreadyDDActivity_ViewBinding from the target, finder and source, and returns it as the
 * Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SellerAlreadyDDActivity_ViewBinder implements ViewBinder<SellerAlreadyDDActivity> {
  @Override public Unbinder bind(Finder finder, SellerAlreadyDDActivity target, Object source) {
    return new SellerAlreadyDDActivity_ViewBinding(target, finder, source);
  }
}
