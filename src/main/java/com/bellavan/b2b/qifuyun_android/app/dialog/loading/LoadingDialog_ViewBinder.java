/*
 * Gives Butter Knife the binding for the loading dialog by wrapping the dialog and its view source
 * in LoadingDialog_ViewBinding.
 */
package com.bellavan.b2b.qifuyun_android.app.dialog.loading;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoadingDialog_ViewBinder implements ViewBinder<LoadingDialog> {
  @Override
  public Unbinder bind(Finder finder, LoadingDialog target, Object source) {
    return new LoadingDialog_ViewBinding<>(target, finder, source);
  }
}
