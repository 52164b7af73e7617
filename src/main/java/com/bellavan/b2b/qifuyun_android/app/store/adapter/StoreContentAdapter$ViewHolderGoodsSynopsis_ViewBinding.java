/*
 * Binds the product image, product name and clickable layout of a goods synopsis tile into its
 * holder, and releases them on unbind. All three lookups are required and type-checked; unbind
 * works only once.
 */
package com.bellavan.b2b.qifuyun_android.app.store.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class StoreContentAdapter$ViewHolderGoodsSynopsis_ViewBinding<T extends StoreContentAdapter.ViewHolderGoodsSynopsis> implements Unbinder {
  protected T target;

  public StoreContentAdapter$ViewHolderGoodsSynopsis_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivProductImg = finder.findRequiredViewAsType(source, R.id.iv_product_img, "field 'ivProductImg'", ImageView.class);
    target.tvProductName = finder.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.llProduct = finder.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProductImg = null;
    target.tvProductName = null;
    target.llProduct = null;

    // After this, the binding no longer holds the holder, so the views can be released with it.
    this.target = null;
  }
}
