/*
 * Creates the view binding for a ResponseAdapter row holder and returns it as the Unbinder that
 * later clears the holder's fields.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ResponseAdapter$ViewHolder_ViewBinder
    implements ViewBinder<ResponseAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ResponseAdapter.ViewHolder target, Object source) {
    return new ResponseAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
