/*
 * Gives ButterKnife the binding for ViewHolderNormalSettled: bind hands the holder, the finder and
 * the row source to a new ViewBinding, whose constructor does all the view lookups.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessAdapter$ViewHolderNormalSettled_ViewBinder implements ViewBinder<BusinessAdapter.ViewHolderNormalSettled> {
  @Override
  public Unbinder bind(Finder finder, BusinessAdapter.ViewHolderNormalSettled target, Object source) {
    return new BusinessAdapter$ViewHolderNormalSettled_ViewBinding<>(target, finder, source);
  }
}
