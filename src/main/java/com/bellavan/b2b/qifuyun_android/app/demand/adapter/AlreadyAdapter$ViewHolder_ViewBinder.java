/*
 * Hands the finder, AlreadyAdapter holder and view source to a new binding and returns it as the
 * Unbinder that later clears those fields.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlreadyAdapter$ViewHolder_ViewBinder
    implements ViewBinder<AlreadyAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AlreadyAdapter.ViewHolder target, Object source) {
    return new AlreadyAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
