/*
 * Passes the fragment and its view source to SearchFragment_ViewBinding, which does the binding
 * and is returned as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.search.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchFragment_ViewBinder implements ViewBinder<SearchFragment> {
  @Override
  public Unbinder bind(Finder finder, SearchFragment target, Object source) {
    return new SearchFragment_ViewBinding<>(target, finder, source);
  }
}
