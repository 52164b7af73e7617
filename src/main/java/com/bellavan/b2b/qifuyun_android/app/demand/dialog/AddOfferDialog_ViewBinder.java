/*
 * Lets ButterKnife bind an AddOfferDialog: bind delegates to createBinding, which builds an
 * AddOfferDialog_ViewBinding that assigns the dialog's view fields and later clears them.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddOfferDialog_ViewBinder implements ViewBinder<AddOfferDialog> {
  @Override
  public Unbinder bind(Finder finder, AddOfferDialog target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(final Finder finder, final AddOfferDialog target, Object source) {
    return new AddOfferDialog_ViewBinding<>(target, finder, source);
  }
}
