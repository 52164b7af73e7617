/*
 * Connects ApplicableModelsActivity to its view binding: bind constructs an
 * ApplicableModelsActivity_ViewBinding, which looks up and assigns the views at once, and returns
 * it as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.app.product.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ApplicableModelsActivity_ViewBinder implements ViewBinder<ApplicableModelsActivity> {
  @Override public Unbinder bind(Finder finder, ApplicableModelsActivity target, Object source) {
    return new ApplicableModelsActivity_ViewBinding<>(target, finder, source);
  }
}
