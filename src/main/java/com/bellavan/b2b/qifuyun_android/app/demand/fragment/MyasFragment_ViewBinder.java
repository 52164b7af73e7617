/*
 * Builds the MyasFragment_ViewBinding that fills MyasFragment's tab bar and pager fields from the
 * given source.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyasFragment_ViewBinder implements ViewBinder<MyasFragment> {
  @Override public Unbinder bind(Finder finder, MyasFragment target, Object source) {
    return new MyasFragment_ViewBinding<>(target, finder, source);
  }
}
