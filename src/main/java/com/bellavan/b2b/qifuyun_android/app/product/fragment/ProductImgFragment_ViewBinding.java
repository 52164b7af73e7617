/*
 * Binds ProductImgFragment's priductImg field to the view with id priduct_img, and Butter Knife
 * fails if that view is missing or not an ImageView. unbind nulls the field and the target, and
 * throws if it is called twice.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class ProductImgFragment_ViewBinding<T extends ProductImgFragment> implements Unbinder {
  protected T target;

  public ProductImgFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.priductImg = finder.findRequiredViewAsType(source, R.id.priduct_img, "field 'priductImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.priductImg = null;

    this.target = null;
  }
}
