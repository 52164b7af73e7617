package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Supplies the ViewBinder for EditBuyerMessageActivity: bind delegates to createBinding, which
 * returns a new EditBuyerMessageActivity_ViewBinding that owns the bindings until it is unbound.
 */
public final class EditBuyerMessageActivity_ViewBinder
  implements ViewBinder<EditBuyerMessageActivity>
{
  @Override
  public Unbinder bind(Finder finder, EditBuyerMessageActivity target, Object source)
  {
    return createBinding(finder, target, source);
  }
  
  public Unbinder createBinding(Finder finder, EditBuyerMessageActivity target, Object source)
  {
    return new EditBuyerMessageActivity_ViewBinding<>(target, finder, source);
  }
}
