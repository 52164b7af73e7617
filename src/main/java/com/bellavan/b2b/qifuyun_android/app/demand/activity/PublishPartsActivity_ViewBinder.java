/*
 * Lets ButterKnife bind a PublishPartsActivity: bind passes target, finder and source to a new
 * PublishPartsActivity_ViewBinding and returns it as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PublishPartsActivity_ViewBinder implements ViewBinder<PublishPartsActivity> {
  @Override
  public Unbinder bind(Finder finder, PublishPartsActivity target, Object source) {
    return new PublishPartsActivity_ViewBinding<>(target, finder, source);
  }
}
