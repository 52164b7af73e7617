/*
 * Assigns each PartsAdapter.ViewHolder field from the inflated parts row and clears the fields
 * again on unbind. Every lookup is required and is cast to the field's declared type. unbind nulls
 * all six fields and the target, and a second unbind throws.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class PartsAdapter$ViewHolder_ViewBinding<T extends PartsAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;
  
  public PartsAdapter$ViewHolder_ViewBinding(T paramT, Finder paramFinder, Object paramObject)
  {
    this.target = paramT;
    // The quoted field name is what the error reports when the id is absent from the row or has
    // another view type.
    paramT.tvPartsName = paramFinder.findRequiredViewAsType(paramObject, R.id.tv_parts_name, "field 'tvPartsName'", TextView.class);
    paramT.ivDeleteIcon = paramFinder.findRequiredViewAsType(paramObject, R.id.iv_delete_icon, "field 'ivDeleteIcon'", ImageView.class);
    paramT.ivAddIcon = paramFinder.findRequiredViewAsType(paramObject, R.id.iv_add_icon, "field 'ivAddIcon'", ImageView.class);
    paramT.tvDelete = paramFinder.findRequiredViewAsType(paramObject, R.id.tv_delete, "field 'tvDelete'", ImageView.class);
    paramT.tvPosition = paramFinder.findRequiredViewAsType(paramObject, R.id.tv_position, "field 'tvPosition'", TextView.class);
    paramT.etCount = paramFinder.findRequiredViewAsType(paramObject, R.id.et_count, "field 'etCount'", EditText.class);
  }
  
  @Override
  public void unbind()
  {
    T t = this.target;
    // A cleared target marks the bindings as already released, so a repeated unbind is rejected
    // rather than ignored.
    if (t == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    t.tvPartsName = null;
    t.ivDeleteIcon = null;
    t.ivAddIcon = null;
    t.tvDelete = null;
    t.tvPosition = null;
    t.etCount = null;
    this.target = null;
  }
}
