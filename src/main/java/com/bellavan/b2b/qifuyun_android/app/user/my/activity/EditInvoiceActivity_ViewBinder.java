package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Supplies the ViewBinder for EditInvoiceActivity: bind delegates to createBinding, which returns
 * a new EditInvoiceActivity_ViewBinding that holds the bindings until unbind.
 */
public final class EditInvoiceActivity_ViewBinder
  implements ViewBinder<EditInvoiceActivity>
{
  @Override
  public Unbinder bind(Finder finder, EditInvoiceActivity target, Object source)
  {
    return createBinding(finder, target, source);
  }
  
  public Unbinder createBinding(Finder finder, EditInvoiceActivity target, Object source)
  {
    return new EditInvoiceActivity_ViewBinding<>(target, finder, source);
  }
}
