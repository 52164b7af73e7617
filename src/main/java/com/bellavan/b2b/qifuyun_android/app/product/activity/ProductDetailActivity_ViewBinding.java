/*
 * Assigns the views that ProductDetailActivity binds and routes clicks on back_iv to the
 * activity's onClick. On unbind it clears both the fields and that listener. unbind throws if it
 * is called a second time.
 */
package com.bellavan.b2b.qifuyun_android.app.product.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

// Generated code from Butter Knife. Do not modify!
public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity> implements Unbinder {
  protected T target;

  private View viewBackIv;

  public ProductDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tablayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vpTablayout = finder.findRequiredViewAsType(source, R.id.vp_tablayout, "field 'vpTablayout'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = view;
    // The back view is kept here so that unbind can remove its listener after the activity's field
    // has already been set to null.
    viewBackIv = view;
    // DebouncingOnClickListener forwards a click to doClick and drops further clicks that come in
    // quick succession, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_detail_msg = finder.findRequiredView(source, R.id.tv_detail_msg, "field 'tv_detail_msg'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tablayout = null;
    target.vpTablayout = null;
    target.back_iv = null;
    target.tv_detail_msg = null;

    viewBackIv.setOnClickListener(null);
    viewBackIv = null;

    this.target = null;
  }
}
