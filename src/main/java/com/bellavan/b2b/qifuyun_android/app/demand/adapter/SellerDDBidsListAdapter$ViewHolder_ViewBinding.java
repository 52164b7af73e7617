/*
 * Fills each view field of a bids-row ViewHolder by looking it up by id in the row, and sets those
 * fields back to null on unbind. The constructor does all lookups at once. Unbind can run only
 * once because it drops its reference to the holder.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class SellerDDBidsListAdapter$ViewHolder_ViewBinding<T extends SellerDDBidsListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SellerDDBidsListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, and the
    // quoted field name appears in that message.
    target.tvPartType = finder.findRequiredViewAsType(source, R.id.tv_part_type, "field 'tvPartType'", TextView.class);
    target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvPartName = finder.findRequiredViewAsType(source, R.id.tv_part_name, "field 'tvPartName'", TextView.class);
    target.tvPartNumber = finder.findRequiredViewAsType(source, R.id.tv_part_number, "field 'tvPartNumber'", TextView.class);
    target.tvPartPrice = finder.findRequiredViewAsType(source, R.id.tv_part_price, "field 'tvPartPrice'", TextView.class);
    target.tvPartMoney = finder.findRequiredViewAsType(source, R.id.tv_part_money, "field 'tvPartMoney'", TextView.class);
    target.checkSelectPart = finder.findRequiredViewAsType(source, R.id.check_select_part, "field 'checkSelectPart'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPartType = null;
    target.tvRemark = null;
    target.tvPartName = null;
    target.tvPartNumber = null;
    target.tvPartPrice = null;
    target.tvPartMoney = null;
    target.checkSelectPart = null;

    this.target = null;
  }
}
