/*
 * Connects a SelectPartsAdapter.ViewHolder to the views of one part row. The constructor finds
 * each required view by id in source, casts it and assigns it to the holder field of the same
 * name. unbind nulls those fields again. The quoted name in each lookup labels the error thrown
 * when an id is missing or of the wrong type.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class SelectPartsAdapter$ViewHolder_ViewBinding<T extends SelectPartsAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being bound. It is null once unbind has run.
   */
  protected T target;

  public SelectPartsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.checkSelectPart = finder.findRequiredViewAsType(source, R.id.check_select_part, "field 'checkSelectPart'", ImageView.class);
    target.tvPartType = finder.findRequiredViewAsType(source, R.id.tv_part_type, "field 'tvPartType'", TextView.class);
    target.tvPartName = finder.findRequiredViewAsType(source, R.id.tv_part_name, "field 'tvPartName'", TextView.class);
    target.tvPartNumber = finder.findRequiredViewAsType(source, R.id.tv_part_number, "field 'tvPartNumber'", TextView.class);
    target.tvPartPrice = finder.findRequiredViewAsType(source, R.id.tv_part_price, "field 'tvPartPrice'", TextView.class);
    target.tvPartMoney = finder.findRequiredViewAsType(source, R.id.tv_part_money, "field 'tvPartMoney'", TextView.class);
    target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkSelectPart = null;
    target.tvPartType = null;
    target.tvPartName = null;
    target.tvPartNumber = null;
    target.tvPartPrice = null;
    target.tvPartMoney = null;
    target.tvRemark = null;

    this.target = null;
  }
}
