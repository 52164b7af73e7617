/*
 * Gives Butter Knife the binding for the province dialog by wrapping the target and its view
 * source in a new SelectProvienceDialog_ViewBinding.
 */
package com.bellavan.b2b.qifuyun_android.app.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectProvienceDialog_ViewBinder implements ViewBinder<SelectProvienceDialog> {
  @Override
  public Unbinder bind(Finder finder, SelectProvienceDialog target, Object source) {
    return new SelectProvienceDialog_ViewBinding<>(target, finder, source);
  }
}
