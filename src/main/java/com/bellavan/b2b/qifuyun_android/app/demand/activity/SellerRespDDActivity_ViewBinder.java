/*
 * Binds views for SellerRespDDActivity: bind delegates to createBinding, which returns a new
 * SellerRespDDActivity_ViewBinding built from the activity, finder and source as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SellerRespDDActivity_ViewBinder implements ViewBinder<SellerRespDDActivity> {
  @Override
  public Unbinder bind(Finder finder, SellerRespDDActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, SellerRespDDActivity activity, Object source) {
    return new SellerRespDDActivity_ViewBinding<>(activity, finder, source);
  }
}
