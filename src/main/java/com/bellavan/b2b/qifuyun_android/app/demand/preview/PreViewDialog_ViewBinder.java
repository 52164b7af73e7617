/*
 * Butter Knife hook that binds a PreViewDialog by creating a PreViewDialog_ViewBinding, which
 * looks up and assigns its three views.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.preview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class PreViewDialog_ViewBinder implements ViewBinder<PreViewDialog> {
  @Override
  public Unbinder bind(Finder finder, PreViewDialog target, Object source) {
    return new PreViewDialog_ViewBinding<>(target, finder, source);
  }
}
