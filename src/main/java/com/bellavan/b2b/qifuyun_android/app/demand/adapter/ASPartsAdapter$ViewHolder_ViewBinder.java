/*
 * Lets ButterKnife bind an ASPartsAdapter.ViewHolder: bind creates the binding, whose Unbinder
 * later clears the holder's view fields.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ASPartsAdapter$ViewHolder_ViewBinder implements ViewBinder<ASPartsAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ASPartsAdapter.ViewHolder target, Object source) {
    return new ASPartsAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
