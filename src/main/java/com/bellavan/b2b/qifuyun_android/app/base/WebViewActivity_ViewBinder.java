/*
 * Butter Knife's entry point for WebViewActivity: bind creates a WebViewActivity_ViewBinding,
 * which looks up the views and is returned as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebViewActivity_ViewBinder implements ViewBinder<WebViewActivity> {
  @Override
  public Unbinder bind(Finder finder, WebViewActivity target, Object source) {
    return new WebViewActivity_ViewBinding<>(target, finder, source);
  }
}
