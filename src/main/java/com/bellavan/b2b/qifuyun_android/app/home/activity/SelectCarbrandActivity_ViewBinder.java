/*
 * Creates the SelectCarbrandActivity_ViewBinding that wires an activity's views and clicks; the
 * returned Unbinder reverses that wiring.
 */
package com.bellavan.b2b.qifuyun_android.app.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectCarbrandActivity_ViewBinder implements ViewBinder<SelectCarbrandActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectCarbrandActivity target, Object source) {
    return new SelectCarbrandActivity_ViewBinding<>(target, finder, source);
  }
}
