/*
 * Butter Knife entry point for StoreListActivity: bind casts the target to the activity and
 * returns a new StoreListActivity_ViewBinding as its Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.store.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoreListActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return createBinding(finder, (StoreListActivity) target, source);
  }

  public Unbinder createBinding(final Finder finder, final StoreListActivity target,
      final Object source) {
    return new StoreListActivity_ViewBinding<>(target, finder, source);
  }
}
