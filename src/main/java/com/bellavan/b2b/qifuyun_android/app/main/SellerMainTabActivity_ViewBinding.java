/*
 * Assigns the activity's tab host when constructed and clears it on unbind. The target reference
 * is dropped after unbind, so a second unbind throws IllegalStateException.
 */
package com.bellavan.b2b.qifuyun_android.app.main;

import android.support.v4.app.FragmentTabHost;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class SellerMainTabActivity_ViewBinding<T extends SellerMainTabActivity> implements Unbinder {
  protected T target;

  public SellerMainTabActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A required lookup, so it fails if the layout lacks R.id.tabhost or the view is not a
    // FragmentTabHost.
    target.mTabHost = finder.findRequiredViewAsType(source, R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabHost = null;

    this.target = null;
  }
}
