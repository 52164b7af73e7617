/*
 * Connects ProductBrandNewFragment's four view fields to the inflated layout and later disconnects
 * them. The constructor finds each view by id and casts it to the field's type. unbind nulls the
 * same fields and drops the target, so a second unbind is rejected.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment;

import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;
import com.bellavan.b2b.qifuyun_android.app.widget.view.FlowLayout_tag;

public class ProductBrandNewFragment_ViewBinding<T extends ProductBrandNewFragment> implements Unbinder {
  protected T target;

  public ProductBrandNewFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type makes Butter Knife throw.
    // The quoted text names the field in that error message.
    target.productNameTv = finder.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.flowLy = finder.findRequiredViewAsType(source, R.id.flow_ly, "field 'flowLy'", FlowLayout_tag.class);
    target.clBrand = finder.findRequiredViewAsType(source, R.id.cl_brand, "field 'clBrand'", CustomListView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productNameTv = null;
    target.flowLy = null;
    target.clBrand = null;
    target.scrollView = null;

    this.target = null;
  }
}
