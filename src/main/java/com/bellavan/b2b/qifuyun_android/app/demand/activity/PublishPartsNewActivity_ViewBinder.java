/*
 * Lets ButterKnife bind a PublishPartsNewActivity: bind passes target, finder and source to a new
 * PublishPartsNewActivity_ViewBinding and returns it as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishPartsNewActivity_ViewBinder implements ViewBinder<PublishPartsNewActivity> {
  @Override
  public Unbinder bind(Finder finder, PublishPartsNewActivity target, Object source) {
    return new PublishPartsNewActivity_ViewBinding<>(target, finder, source);
  }
}
