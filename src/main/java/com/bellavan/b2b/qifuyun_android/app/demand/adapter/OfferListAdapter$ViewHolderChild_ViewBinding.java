/*
 * Connects a child-row holder to the views in its row. The constructor looks up eight required
 * views by id and stores them in the holder's fields, and unbind later nulls those fields and
 * drops the holder reference. Each binding object is meant to be bound once and unbound once.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class OfferListAdapter$ViewHolderChild_ViewBinding<T extends OfferListAdapter.ViewHolderChild> implements Unbinder {
  protected T target;

  public OfferListAdapter$ViewHolderChild_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type, so the row layout
    // must contain all eight views with these types.
    target.tvQuality = finder.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.ivQuality = finder.findRequiredViewAsType(source, R.id.iv_quality, "field 'ivQuality'", ImageView.class);
    target.tvBrand = finder.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvSubtotal = finder.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tvSubtotal'", TextView.class);
    target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvOfferUpdate = finder.findRequiredViewAsType(source, R.id.tv_offer_update, "field 'tvOfferUpdate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so a double release is reported rather
    // than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvQuality = null;
    target.ivQuality = null;
    target.tvBrand = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvSubtotal = null;
    target.tvRemark = null;
    target.tvOfferUpdate = null;

    this.target = null;
  }
}
