/*
 * Factory that ButterKnife calls to create the view binding for SellerMainTabActivity, handing on
 * the finder and the source to search.
 */
package com.bellavan.b2b.qifuyun_android.app.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SellerMainTabActivity_ViewBinder implements ViewBinder<SellerMainTabActivity> {
  @Override
  public Unbinder bind(Finder finder, SellerMainTabActivity target, Object source) {
    return new SellerMainTabActivity_ViewBinding<>(target, finder, source);
  }
}
