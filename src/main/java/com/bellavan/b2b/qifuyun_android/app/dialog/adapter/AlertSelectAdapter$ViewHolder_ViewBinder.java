/*
 * Gives Butter Knife the binding for a row holder of the alert-selection adapter by wrapping the
 * holder and its view source in AlertSelectAdapter$ViewHolder_ViewBinding.
 */
package com.bellavan.b2b.qifuyun_android.app.dialog.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlertSelectAdapter$ViewHolder_ViewBinder implements ViewBinder<AlertSelectAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AlertSelectAdapter.ViewHolder target, Object source) {
    return new AlertSelectAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
