/*
 * Creates the binding that attaches ChatActivity's views and click handling, returned as the
 * Unbinder used to release them.
 */
package com.bellavan.b2b.qifuyun_android.app.im.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatActivity_ViewBinder implements ViewBinder<ChatActivity> {
  @Override public Unbinder bind(Finder finder, ChatActivity target, Object source) {
    return new ChatActivity_ViewBinding<>(target, finder, source);
  }
}
