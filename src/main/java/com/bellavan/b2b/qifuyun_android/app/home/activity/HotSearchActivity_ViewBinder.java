/*
 * Creates a HotSearchActivity_ViewBinding for the given target, finder and source; its constructor
 * does the binding, and the object is returned as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HotSearchActivity_ViewBinder implements ViewBinder<HotSearchActivity> {
  @Override
  public Unbinder bind(Finder finder, HotSearchActivity target, Object source) {
    return new HotSearchActivity_ViewBinding<>(target, finder, source);
  }
}
