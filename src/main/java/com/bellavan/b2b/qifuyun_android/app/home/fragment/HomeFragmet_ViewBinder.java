/*
 * Links HomeFragmet to ButterKnife's ViewBinder lookup; bind returns a new
 * HomeFragmet_ViewBinding, which does the view lookups and click wiring.
 */
package com.bellavan.b2b.qifuyun_android.app.home.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("all")
public final class HomeFragmet_ViewBinder implements ViewBinder<HomeFragmet> {
  @Override
  public Unbinder bind(Finder finder, HomeFragmet target, Object source) {
    return new HomeFragmet_ViewBinding<>(target, finder, source);
  }
}
