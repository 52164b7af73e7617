/*
 * Connects a ProductMessageFragment to its inflated layout and undoes that connection later. The
 * constructor looks up each view by resource id through the Finder, casts it to the widget type
 * that field expects, and stores it on the target fragment. It also routes clicks on four views to
 * the fragment's one onClick method. unbind nulls those fields and detaches the listeners, and it
 * may run only once per binding.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.vertical.VerticalSlide;
import com.bellavan.b2b.qifuyun_android.app.widget.view.BadgeView;

public class ProductMessageFragment_ViewBinding<T extends ProductMessageFragment> implements Unbinder {
  /**
   * Holds the fragment whose fields were filled; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners; select_ly and
   * shoppingchar_ly have no matching field on the target.
   */
  private View addGouwucheView;

  private View buyView;

  private View selectView;

  private View shoppingCharView;

  public ProductMessageFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.dragLayout = finder.findRequiredViewAsType(source, R.id.dragLayout, "field 'dragLayout'", VerticalSlide.class);
    target.flRoot = finder.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    target.rlContent = finder.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // The description names both the field and the click method, so a failed lookup reports every
    // binding that depends on this id.
    view = finder.findRequiredView(source, R.id.add_gouwuche_tv, "field 'addGouwucheTv' and method 'onClick'");
    target.addGouwucheTv = finder.castView(view, R.id.add_gouwuche_tv, "field 'addGouwucheTv'", TextView.class);
    addGouwucheView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // dispatched, which stops a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.bottom_ly = finder.findRequiredView(source, R.id.bottom_ly, "field 'bottom_ly'");
    target.shoucang_img = finder.findRequiredViewAsType(source, R.id.shoucang_img, "field 'shoucang_img'", ImageView.class);
    view = finder.findRequiredView(source, R.id.buy_tv, "field 'buyTv' and method 'onClick'");
    target.buyTv = finder.castView(view, R.id.buy_tv, "field 'buyTv'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.cart_num = finder.findRequiredViewAsType(source, R.id.cart_num, "field 'cart_num'", BadgeView.class);
    // Bound only for its click handler; nothing is stored on the target for this view.
    view = finder.findRequiredView(source, R.id.select_ly, "method 'onClick'");
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.shoppingchar_ly, "method 'onClick'");
    shoppingCharView = view;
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
    // The first unbind sets target to null, so calling unbind twice throws here instead of hitting
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dragLayout = null;
    target.flRoot = null;
    target.rlContent = null;
    target.addGouwucheTv = null;
    target.bottom_ly = null;
    target.shoucang_img = null;
    target.buyTv = null;
    target.cart_num = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // fragment, from a view that may outlive it.
    addGouwucheView.setOnClickListener(null);
    addGouwucheView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    shoppingCharView.setOnClickListener(null);
    shoppingCharView = null;

    this.target = null;
  }
}
