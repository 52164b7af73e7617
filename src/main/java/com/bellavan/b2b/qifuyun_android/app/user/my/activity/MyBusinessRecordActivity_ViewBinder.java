package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Supplies the ViewBinder for MyBusinessRecordActivity: bind delegates to createBinding, which
 * returns a new MyBusinessRecordActivity_ViewBinding that holds the bindings until unbind.
 */
public final class MyBusinessRecordActivity_ViewBinder
  implements ViewBinder<MyBusinessRecordActivity>
{
  @Override
  public Unbinder bind(Finder finder, MyBusinessRecordActivity target, Object source)
  {
    return createBinding(finder, target, source);
  }
  
  public Unbinder createBinding(Finder finder, MyBusinessRecordActivity target, Object source)
  {
    return new MyBusinessRecordActivity_ViewBinding<>(target, finder, source);
  }
}
