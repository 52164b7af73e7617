/*
 * Fills the mText field of a GirdDropDownAdapter.ViewHolder from the view with id text inside
 * source. The binding keeps the holder so that unbind can set the field back to null.
 */
package com.bellavan.b2b.qifuyun_android.app.product.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class GirdDropDownAdapter$ViewHolder_ViewBinding<T extends GirdDropDownAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public GirdDropDownAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mText = finder.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mText = null;

    this.target = null;
  }
}
