/*
 * Sets the fragment's webview field to the required VerticalWebView found by resource id and nulls
 * it on unbind. A second unbind throws, because the target reference is cleared after the first.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment.child;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.vertical.VerticalWebView;

public class GoodsDetailsFragment_ViewBinding<T extends GoodsDetailsFragment> implements Unbinder {
  protected T target;

  public GoodsDetailsFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.webview = finder.findRequiredViewAsType(source, R.id.webView, "field 'webview'", VerticalWebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webview = null;

    this.target = null;
  }
}
