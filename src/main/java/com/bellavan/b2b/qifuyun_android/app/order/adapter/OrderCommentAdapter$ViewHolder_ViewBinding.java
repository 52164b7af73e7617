/*
 * Fills the five view fields of an OrderCommentAdapter row holder from a source view, and clears
 * them again on unbind.
 */
package com.bellavan.b2b.qifuyun_android.app.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class OrderCommentAdapter$ViewHolder_ViewBinding<T extends OrderCommentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public OrderCommentAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the quoted field
    // name goes into that error's message.
    target.imgOrder = finder.findRequiredViewAsType(source, R.id.img_order, "field 'imgOrder'", ImageView.class);
    target.tvOrderName = finder.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvPartsType = finder.findRequiredViewAsType(source, R.id.tv_parts_type, "field 'tvPartsType'", TextView.class);
    target.tvOrderPrice = finder.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvPartsNumber = finder.findRequiredViewAsType(source, R.id.tv_parts_number, "field 'tvPartsNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields means the holder no longer keeps the row's views reachable.
    target.imgOrder = null;
    target.tvOrderName = null;
    target.tvPartsType = null;
    target.tvOrderPrice = null;
    target.tvPartsNumber = null;

    this.target = null;
  }
}
