/*
 * Looks up the image, the five text views and the root layout of a goods detail row, and writes
 * them straight into the holder's fields. Each lookup is required and type-checked, so a layout
 * lacking any of these ids fails while the holder is built, not later when binding data. Unbind
 * nulls every field and then the stored holder, which makes a second unbind throw.
 */
package com.bellavan.b2b.qifuyun_android.app.store.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class StoreContentAdapter$ViewHolderGoodsDetails_ViewBinding<T extends StoreContentAdapter.ViewHolderGoodsDetails> implements Unbinder {
  protected T target;

  public StoreContentAdapter$ViewHolderGoodsDetails_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run in field order, and the first missing or mistyped view stops construction with
    // an error naming that field.
    target.productImg = finder.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOem = finder.findRequiredViewAsType(source, R.id.tv_oem, "field 'tvOem'", TextView.class);
    target.tvGoodsStock = finder.findRequiredViewAsType(source, R.id.tv_goods_stock, "field 'tvGoodsStock'", TextView.class);
    target.tvGoodsSales = finder.findRequiredViewAsType(source, R.id.tv_goods_sales, "field 'tvGoodsSales'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productImg = null;
    target.tvName = null;
    target.tvOem = null;
    target.tvGoodsStock = null;
    target.tvGoodsSales = null;
    target.tvPrice = null;
    target.llRoot = null;

    // Clearing target last turns any later unbind into the IllegalStateException above, not a
    // silent no-op.
    this.target = null;
  }
}
