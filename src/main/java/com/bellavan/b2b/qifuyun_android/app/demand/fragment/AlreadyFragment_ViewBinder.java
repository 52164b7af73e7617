/*
 * Builds the AlreadyFragment_ViewBinding that fills the fragment's bound view fields from the
 * given source.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlreadyFragment_ViewBinder implements ViewBinder<AlreadyFragment> {
  @Override public Unbinder bind(Finder finder, AlreadyFragment target, Object source) {
    return new AlreadyFragment_ViewBinding<>(target, finder, source);
  }
}
