/*
 * Connects the five goods views of a CommentOrderAdapter.ViewHolder to the row layout and releases
 * them. The constructor resolves each view by id and casts it to the field's class. unbind nulls
 * the fields and then the target, so a second call throws IllegalStateException.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class CommentOrderAdapter$ViewHolder_ViewBinding<T extends CommentOrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CommentOrderAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of the wrong class makes findRequiredViewAsType throw, naming the
    // field from the quoted text.
    target.mGoodPicIv = finder.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'mGoodPicIv'", ImageView.class);
    target.mGoodNameTv = finder.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mGoodNameTv'", TextView.class);
    target.mGoodPriceTv = finder.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mGoodPriceTv'", TextView.class);
    target.mGoodTypeTv = finder.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'mGoodTypeTv'", TextView.class);
    target.mGoodAmountTv = finder.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'mGoodAmountTv'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGoodPicIv = null;
    target.mGoodNameTv = null;
    target.mGoodPriceTv = null;
    target.mGoodTypeTv = null;
    target.mGoodAmountTv = null;

    this.target = null;
  }
}
