/*
 * ButterKnife entry point for UpdateOfferDialog: bind and createBinding both construct an
 * UpdateOfferDialog_ViewBinding, which fills the dialog's annotated view fields from source.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdateOfferDialog_ViewBinder implements ViewBinder<UpdateOfferDialog> {
  @Override
  public Unbinder bind(Finder finder, UpdateOfferDialog target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, UpdateOfferDialog target, Object source) {
    return new UpdateOfferDialog_ViewBinding<>(target, finder, source);
  }
}
