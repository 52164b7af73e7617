/*
 * Supplies the ViewBinder for EditAddressActivity: bind delegates to createBinding, which returns
 * a new EditAddressActivity_ViewBinding that the caller later unbinds.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditAddressActivity_ViewBinder
  implements ViewBinder<EditAddressActivity>
{
  @Override
  public Unbinder bind(Finder finder, EditAddressActivity target, Object source)
  {
    return createBinding(finder, target, source);
  }
  
  public Unbinder createBinding(Finder finder, EditAddressActivity target, Object source)
  {
    return new EditAddressActivity_ViewBinding<>(target, finder, source);
  }
}
