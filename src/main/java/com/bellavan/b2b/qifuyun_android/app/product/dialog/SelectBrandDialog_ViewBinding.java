/*
 * Assigns the brand popup's grid, container layout and all-brands text view by id from the source,
 * and clears them on unbind. Each lookup checks the view's type and fails when the id is missing.
 * Unbinding twice throws because the target reference is dropped.
 */
package com.bellavan.b2b.qifuyun_android.app.product.dialog;

import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class SelectBrandDialog_ViewBinding<T extends SelectBrandDialog> implements Unbinder {
  protected T target;

  public SelectBrandDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mGridView = finder.findRequiredViewAsType(source, R.id.gridview, "field 'mGridView'", GridView.class);
    target.popLy = finder.findRequiredViewAsType(source, R.id.pop_ly, "field 'popLy'", LinearLayout.class);
    target.tvAllBrand = finder.findRequiredViewAsType(source, R.id.tv_all_brand, "field 'tvAllBrand'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGridView = null;
    target.popLy = null;
    target.tvAllBrand = null;

    this.target = null;
  }
}
