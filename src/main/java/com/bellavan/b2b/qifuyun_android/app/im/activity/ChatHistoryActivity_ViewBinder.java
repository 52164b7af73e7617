/*
 * Makes a ChatHistoryActivity_ViewBinding for the given activity, finder and source and returns it
 * as the Unbinder that later clears those bindings.
 */
package com.bellavan.b2b.qifuyun_android.app.im.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatHistoryActivity_ViewBinder implements ViewBinder<ChatHistoryActivity> {
  @Override
  public Unbinder bind(Finder finder, ChatHistoryActivity target, Object source) {
    return new ChatHistoryActivity_ViewBinding<>(target, finder, source);
  }
}
