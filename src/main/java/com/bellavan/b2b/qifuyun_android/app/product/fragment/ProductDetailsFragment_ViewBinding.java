/*
 * Connects ProductDetailsFragment's four view fields and routes clicks on the two tab labels to
 * its onClick method. The constructor looks up each view by id. For the two clickable labels it
 * also keeps the view, so that unbind can detach their listeners. unbind nulls the fields, removes
 * both listeners and drops the target, so a second call throws.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class ProductDetailsFragment_ViewBinding<T extends ProductDetailsFragment> implements Unbinder {
  protected T target;

  private View goodsDetailsClickView;
  private View afterServiceClickView;

  public ProductDetailsFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.rlContent = finder.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.flRoot = finder.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    View view;
    // The label is found once as a plain View and then cast to TextView for the field, and that
    // same View receives the click listener.
    view = finder.findRequiredView(source, R.id.tv_goods_details, "field 'tvGoodsDetails' and method 'onClick'");
    target.tvGoodsDetails = finder.castView(view, R.id.tv_goods_details, "field 'tvGoodsDetails'", TextView.class);
    goodsDetailsClickView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_after_service, "field 'tvAfterService' and method 'onClick'");
    target.tvAfterService = finder.castView(view, R.id.tv_after_service, "field 'tvAfterService'", TextView.class);
    afterServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlContent = null;
    target.flRoot = null;
    target.tvGoodsDetails = null;
    target.tvAfterService = null;

    // Removing the listener drops its reference to the fragment through target.
    goodsDetailsClickView.setOnClickListener(null);
    goodsDetailsClickView = null;
    afterServiceClickView.setOnClickListener(null);
    afterServiceClickView = null;

    // A null target marks this binding as cleared.
    this.target = null;
  }
}
