/*
 * Fills ProductParamsFragment's parameter ListView and root FrameLayout from the source by
 * resource id, throwing if either is missing or has the wrong type. unbind nulls both fields and
 * then clears target.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment;

import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

/**
 * 参数
 */

public class ProductParamsFragment_ViewBinding<T extends ProductParamsFragment> implements Unbinder {
  protected T target;

  public ProductParamsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.canshuListView = finder.findRequiredViewAsType(source, R.id.canshu_listView, "field 'canshuListView'", ListView.class);
    target.flRoot = finder.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target is cleared, a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.canshuListView = null;
    target.flRoot = null;

    this.target = null;
  }
}
