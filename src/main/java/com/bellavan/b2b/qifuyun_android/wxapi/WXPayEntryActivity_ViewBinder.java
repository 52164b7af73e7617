/*
 * Creates the view binding for WXPayEntryActivity: bind builds WXPayEntryActivity_ViewBinding,
 * whose constructor does every lookup, and returns it as the Unbinder.
 */
package com.bellavan.b2b.qifuyun_android.wxapi;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WXPayEntryActivity_ViewBinder
  implements ViewBinder<WXPayEntryActivity>
{
  @Override
  public Unbinder bind(Finder finder, WXPayEntryActivity target, Object source)
  {
    return new WXPayEntryActivity_ViewBinding<>(target, finder, source);
  }
}
