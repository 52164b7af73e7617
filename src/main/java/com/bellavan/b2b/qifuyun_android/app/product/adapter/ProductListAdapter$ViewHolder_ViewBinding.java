/*
 * Fills the seven view fields of a ProductListAdapter.ViewHolder from source. The binding keeps
 * the holder so that unbind can set them all back to null.
 */
package com.bellavan.b2b.qifuyun_android.app.product.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class ProductListAdapter$ViewHolder_ViewBinding<T extends ProductListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ProductListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup throws when the id is missing. The typed lookups also throw when the
    // view has another class.
    target.productNameTv = finder.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.oemeTv = finder.findRequiredViewAsType(source, R.id.oeme_tv, "field 'oemeTv'", TextView.class);
    target.kucunTv = finder.findRequiredViewAsType(source, R.id.kucun_tv, "field 'kucunTv'", TextView.class);
    target.xiaoliangTv = finder.findRequiredViewAsType(source, R.id.xiaoliang_tv, "field 'xiaoliangTv'", TextView.class);
    target.jiageTv = finder.findRequiredViewAsType(source, R.id.jiage_tv, "field 'jiageTv'", TextView.class);
    // itemLy is fetched untyped, so any View subclass with this id is accepted.
    target.itemLy = finder.findRequiredView(source, R.id.product_list_item_layout, "field 'itemLy'");
    target.product_img = finder.findRequiredViewAsType(source, R.id.product_img, "field 'product_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productNameTv = null;
    target.oemeTv = null;
    target.kucunTv = null;
    target.xiaoliangTv = null;
    target.jiageTv = null;
    target.itemLy = null;
    target.product_img = null;

    this.target = null;
  }
}
