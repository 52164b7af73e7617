/*
 * Links AppUpdateDialog to ButterKnife: bind builds the ViewBinding object that finds and assigns
 * the dialog's view fields.
 */
package com.bellavan.b2b.qifuyun_android.app.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AppUpdateDialog_ViewBinder implements ViewBinder<AppUpdateDialog> {
  @Override
  public Unbinder bind(Finder finder, AppUpdateDialog target, Object source) {
    return new AppUpdateDialog_ViewBinding<>(target, finder, source);
  }
}
