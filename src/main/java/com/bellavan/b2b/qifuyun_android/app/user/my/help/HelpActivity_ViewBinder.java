/*
 * Binds a HelpActivity's views by delegating to createBinding, which builds a
 * HelpActivity_ViewBinding that performs the lookups and later releases them.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.help;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HelpActivity_ViewBinder implements ViewBinder<HelpActivity> {
  @Override public Unbinder bind(Finder finder, HelpActivity target, Object source) {
    return createBinding(finder, target, source);
  }

  public Unbinder createBinding(Finder finder, HelpActivity target, Object source) {
    return new HelpActivity_ViewBinding<HelpActivity>(target, finder, source);
  }
}
