/*
 * Fills the four view fields of a PriceDetailsAdapter row holder by id when constructed, and nulls
 * them again on unbind. The holder is kept as target between those two calls.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;

public class PriceDetailsAdapter$ViewHolder_ViewBinding<T extends PriceDetailsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PriceDetailsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and type-checked; the quoted field description is used only in the
    // error raised when the id is absent or the view has another type.
    target.tvPartName = finder.findRequiredViewAsType(source, R.id.tv_part_name, "field 'tvPartName'", TextView.class);
    target.tvPartNumber = finder.findRequiredViewAsType(source, R.id.tv_part_number, "field 'tvPartNumber'", TextView.class);
    target.tvPartTag = finder.findRequiredViewAsType(source, R.id.tv_part_tag, "field 'tvPartTag'", TextView.class);
    target.lvParts = finder.findRequiredViewAsType(source, R.id.lv_parts, "field 'lvParts'", CustomListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPartName = null;
    target.tvPartNumber = null;
    target.tvPartTag = null;
    target.lvParts = null;

    this.target = null;
  }
}
