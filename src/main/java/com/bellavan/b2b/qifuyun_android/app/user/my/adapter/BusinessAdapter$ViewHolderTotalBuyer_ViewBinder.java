/*
 * Gives ButterKnife the binding for ViewHolderTotalBuyer: bind hands the holder, the finder and
 * the row source to a new ViewBinding, which does the lookups.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessAdapter$ViewHolderTotalBuyer_ViewBinder implements ViewBinder<BusinessAdapter.ViewHolderTotalBuyer> {
  @Override
  public Unbinder bind(Finder finder, BusinessAdapter.ViewHolderTotalBuyer target, Object source) {
    return new BusinessAdapter$ViewHolderTotalBuyer_ViewBinding<>(target, finder, source);
  }
}
