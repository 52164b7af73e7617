/*
 * ButterKnife entry point for the child-row holder: bind creates the binding object, which fills
 * the holder's view fields and is returned as the Unbinder that later releases them.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OfferListAdapter$ViewHolderChild_ViewBinder implements ViewBinder<OfferListAdapter.ViewHolderChild> {
  @Override
  public Unbinder bind(Finder finder, OfferListAdapter.ViewHolderChild target, Object source) {
    return new OfferListAdapter$ViewHolderChild_ViewBinding<>(target, finder, source);
  }
}
