/*
 * ButterKnife entry point for the group-header holder: bind builds a binding that fills the title
 * and status-icon fields and returns it so they can be released later.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OfferListAdapter$ViewHolderGroup_ViewBinder implements ViewBinder<OfferListAdapter.ViewHolderGroup> {
  @Override
  public Unbinder bind(Finder finder, OfferListAdapter.ViewHolderGroup target, Object source) {
    return new OfferListAdapter$ViewHolderGroup_ViewBinding<>(target, finder, source);
  }
}
