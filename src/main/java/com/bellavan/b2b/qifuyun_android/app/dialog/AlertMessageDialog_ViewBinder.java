/*
 * Links AlertMessageDialog to ButterKnife: bind builds the ViewBinding object that finds and
 * assigns the dialog's view fields.
 */
package com.bellavan.b2b.qifuyun_android.app.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlertMessageDialog_ViewBinder implements ViewBinder<AlertMessageDialog> {
  @Override
  public Unbinder bind(Finder finder, AlertMessageDialog target, Object source) {
    return new AlertMessageDialog_ViewBinding<>(target, finder, source);
  }
}
