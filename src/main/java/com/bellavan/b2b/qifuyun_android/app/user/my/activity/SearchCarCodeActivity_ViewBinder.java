/*
 * Supplies the binding for SearchCarCodeActivity: bind creates a SearchCarCodeActivity_ViewBinding
 * that finds the views in source and returns it as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchCarCodeActivity_ViewBinder implements ViewBinder<SearchCarCodeActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchCarCodeActivity target, Object source) {
    return new SearchCarCodeActivity_ViewBinding<>(target, finder, source);
  }
}
