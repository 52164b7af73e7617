/*
 * Fills the activity's single title field from source and clears it in unbind. The target
 * reference is nulled last, so a second unbind throws IllegalStateException.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class EditAddressActivity_ViewBinding<T extends EditAddressActivity> implements Unbinder
{
  protected T target;
  
  public EditAddressActivity_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    // No listeners were attached, so clearing one field is all unbind has to do.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mTitleTv = null;
    this.target = null;
  }
}
