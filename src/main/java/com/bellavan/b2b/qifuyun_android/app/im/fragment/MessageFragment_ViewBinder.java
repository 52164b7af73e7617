/*
 * ButterKnife binder for MessageFragment: bind creates the binding that fills the fragment's
 * annotated view fields.
 */
package com.bellavan.b2b.qifuyun_android.app.im.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageFragment_ViewBinder implements ViewBinder<MessageFragment> {
  @Override
  public Unbinder bind(Finder finder, MessageFragment target, Object source) {
    return new MessageFragment_ViewBinding<>(target, finder, source);
  }
}
