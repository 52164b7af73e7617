/*
 * Fills the twelve @BindView fields of a ProductMessageNewFragment from the source view, looking
 * up each one by resource id and casting it to the field's widget type. No click listeners are
 * attached. unbind sets the same fields back to null and then clears target, so each binding can
 * be released only once.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;
import com.bellavan.b2b.qifuyun_android.app.widget.view.BadgeView;

/**
 * 产品信息
 */

public class ProductMessageNewFragment_ViewBinding<T extends ProductMessageNewFragment> implements Unbinder {
  protected T target;

  public ProductMessageNewFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change fails here rather than later with a null field.
    target.productImgViewpager = finder.findRequiredViewAsType(source, R.id.product_img_viewpager, "field 'productImgViewpager'", ViewPager.class);
    target.msgV = finder.findRequiredViewAsType(source, R.id.msg_v, "field 'msgV'", BadgeView.class);
    target.leftIv = finder.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.rightIv = finder.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvWrap = finder.findRequiredViewAsType(source, R.id.tv_wrap, "field 'tvWrap'", TextView.class);
    target.tvQa = finder.findRequiredViewAsType(source, R.id.tv_qa, "field 'tvQa'", TextView.class);
    target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.mFitBrandTv = finder.findRequiredViewAsType(source, R.id.fitbrand_tv, "field 'mFitBrandTv'", TextView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.clAttr = finder.findRequiredViewAsType(source, R.id.cl_attr, "field 'clAttr'", CustomListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to a view hierarchy that is being
    // destroyed.
    target.productImgViewpager = null;
    target.msgV = null;
    target.leftIv = null;
    target.rightIv = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvWrap = null;
    target.tvQa = null;
    target.tvCount = null;
    target.mFitBrandTv = null;
    target.scrollView = null;
    target.clAttr = null;

    this.target = null;
  }
}
