/*
 * Creates the binding object that wires the popup's views and clicks, returning it as the Unbinder
 * that later clears them.
 */
package com.bellavan.b2b.qifuyun_android.app.home.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectTypePopWindow_ViewBinder implements ViewBinder<SelectTypePopWindow> {
  @Override public Unbinder bind(Finder finder, SelectTypePopWindow target, Object source) {
    return new SelectTypePopWindow_ViewBinding<>(target, finder, source);
  }
}
