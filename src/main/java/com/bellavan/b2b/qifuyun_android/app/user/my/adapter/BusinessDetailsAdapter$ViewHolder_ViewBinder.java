/*
 * Binds a BusinessDetailsAdapter.ViewHolder by building a
 * BusinessDetailsAdapter$ViewHolder_ViewBinding, which looks up the views when it is constructed
 * and is returned as the Unbinder that later releases them.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BusinessDetailsAdapter$ViewHolder_ViewBinder implements ViewBinder<BusinessDetailsAdapter.ViewHolder> {
  @Override public Unbinder bind(Finder finder, BusinessDetailsAdapter.ViewHolder target,
      Object source) {
    return new BusinessDetailsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
