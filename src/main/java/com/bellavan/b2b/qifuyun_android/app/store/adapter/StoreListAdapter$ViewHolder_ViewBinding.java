/*
 * Fills and clears the eight view fields of a store list row holder. The constructor looks up each
 * view by id in the source through the Finder, using the field name as the error label, and casts
 * it to the field's type. unbind later nulls the same fields and drops the target, so it can run
 * only once for each binding.
 */
package com.bellavan.b2b.qifuyun_android.app.store.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class StoreListAdapter$ViewHolder_ViewBinding<T extends StoreListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public StoreListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent, so the row
    // layout must hold all eight ids.
    target.sellerNameTv = finder.findRequiredViewAsType(source, R.id.seller_name_tv, "field 'sellerNameTv'", TextView.class);
    target.pinpaiTv = finder.findRequiredViewAsType(source, R.id.pinpai_tv, "field 'pinpaiTv'", TextView.class);
    target.addresstv = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'addresstv'", TextView.class);
    target.zhuyingTv = finder.findRequiredViewAsType(source, R.id.zhuying_tv, "field 'zhuyingTv'", TextView.class);
    target.sellerListItemLayout = finder.findRequiredViewAsType(source, R.id.seller_list_item_layout, "field 'sellerListItemLayout'", LinearLayout.class);
    target.mg_iv = finder.findRequiredViewAsType(source, R.id.mg_iv, "field 'mg_iv'", ImageView.class);
    target.phoneIv = finder.findRequiredViewAsType(source, R.id.phone_iv, "field 'phoneIv'", ImageView.class);
    target.store_img = finder.findRequiredViewAsType(source, R.id.store_img, "field 'store_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, since the first call set the target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sellerNameTv = null;
    target.pinpaiTv = null;
    target.addresstv = null;
    target.zhuyingTv = null;
    target.sellerListItemLayout = null;
    target.mg_iv = null;
    target.phoneIv = null;
    target.store_img = null;

    this.target = null;
  }
}
