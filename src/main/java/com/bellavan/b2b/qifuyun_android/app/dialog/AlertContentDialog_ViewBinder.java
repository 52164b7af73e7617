/*
 * Butter Knife hook that binds an AlertContentDialog by creating an AlertContentDialog_ViewBinding
 * for its title, cancel and OK text views.
 */
package com.bellavan.b2b.qifuyun_android.app.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AlertContentDialog_ViewBinder implements ViewBinder<AlertContentDialog> {
  @Override
  public Unbinder bind(Finder finder, AlertContentDialog target, Object source) {
    return new AlertContentDialog_ViewBinding<>(target, finder, source);
  }
}
