/*
 * ButterKnife entry point for SearchCarCodeDetailsActivity: bind passes the target, finder and
 * source to SearchCarCodeDetailsActivity_ViewBinding and returns that object as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchCarCodeDetailsActivity_ViewBinder implements ViewBinder<SearchCarCodeDetailsActivity> {
  @Override
  public Unbinder bind(Finder finder, SearchCarCodeDetailsActivity target, Object source) {
    return new SearchCarCodeDetailsActivity_ViewBinding<>(target, finder, source);
  }
}
