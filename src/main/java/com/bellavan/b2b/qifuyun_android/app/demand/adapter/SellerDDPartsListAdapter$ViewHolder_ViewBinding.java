/*
 * Binds the part name, quantity, invoice tag and nested list views of a part-group row by id, and
 * releases them on unbind.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;

public class SellerDDPartsListAdapter$ViewHolder_ViewBinding<T extends SellerDDPartsListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SellerDDPartsListAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvPartName = finder.findRequiredViewAsType(source, R.id.tv_part_name, "field 'tvPartName'", TextView.class);
    target.tvPartNumber = finder.findRequiredViewAsType(source, R.id.tv_part_number, "field 'tvPartNumber'", TextView.class);
    target.tvPartTag = finder.findRequiredViewAsType(source, R.id.tv_part_tag, "field 'tvPartTag'", TextView.class);
    // The layout must provide a CustomListView under this id, because a view of another class
    // makes the lookup throw.
    target.lvParts = finder.findRequiredViewAsType(source, R.id.lv_parts, "field 'lvParts'", CustomListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPartName = null;
    target.tvPartNumber = null;
    target.tvPartTag = null;
    target.lvParts = null;

    this.target = null;
  }
}
