/*
 * Binds ProductDetailNewFragment's webView field to the view with id wv, and Butter Knife fails if
 * that view is absent or not a WebView. unbind nulls the field and the target, and throws if it is
 * called again.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class ProductDetailNewFragment_ViewBinding<T extends ProductDetailNewFragment> implements Unbinder {
  protected T target;

  public ProductDetailNewFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.webView = finder.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
