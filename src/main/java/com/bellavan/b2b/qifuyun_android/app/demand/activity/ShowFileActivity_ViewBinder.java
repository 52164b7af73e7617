/*
 * Entry point for binding ShowFileActivity: bind creates a ShowFileActivity_ViewBinding and
 * returns it as the Unbinder that later releases the views.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShowFileActivity_ViewBinder implements ViewBinder<ShowFileActivity> {
  @Override
  public Unbinder bind(Finder finder, ShowFileActivity target, Object source) {
    return new ShowFileActivity_ViewBinding<>(target, finder, source);
  }
}
