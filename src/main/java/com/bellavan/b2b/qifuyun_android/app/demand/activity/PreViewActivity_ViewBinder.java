/*
 * Supplies the Unbinder for a PreViewActivity by constructing a PreViewActivity_ViewBinding, which
 * binds the views as it is built.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PreViewActivity_ViewBinder implements ViewBinder<PreViewActivity> {
  @Override
  public Unbinder bind(Finder finder, PreViewActivity target, Object source) {
    return new PreViewActivity_ViewBinding<>(target, finder, source);
  }
}
