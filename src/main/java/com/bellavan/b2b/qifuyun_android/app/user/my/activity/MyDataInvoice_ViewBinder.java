/*
 * Binds views to a MyDataInvoice target by returning a new MyDataInvoice_ViewBinding built from
 * the target, finder and source.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyDataInvoice_ViewBinder implements ViewBinder<MyDataInvoice> {
  @Override
  public Unbinder bind(Finder finder, MyDataInvoice target, Object source) {
    return new MyDataInvoice_ViewBinding<>(target, finder, source);
  }
}
