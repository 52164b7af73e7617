/*
 * Connects ProductDetailNewActivity to its layout. The constructor looks up each bound view by id
 * in source, stores it in the matching field of target, and routes clicks on six views to
 * target.onViewClicked. unbind undoes this by nulling the fields and removing the listeners, and
 * it may run only once per instance.
 */
package com.bellavan.b2b.qifuyun_android.app.product.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.view.BadgeView;

public class ProductDetailNewActivity_ViewBinding<T extends ProductDetailNewActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here as well, so unbind can still remove their listeners after
   * target's fields have been nulled.
   */
  private View viewBackIv;

  private View viewSelectLy;

  private View viewShoppingcharLy;

  private View viewAddGouwucheTv;

  private View viewBuyTv;

  private View viewFlDataError;

  /**
   * Every lookup is required: a missing id makes the finder throw, with the quoted field name in
   * the message. The layout and the annotated fields therefore have to match.
   */
  public ProductDetailNewActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where the same view also needs a click
    // listener, so the uncast view can be kept.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    viewBackIv = view;
    // ButterKnife's debouncing listener ignores a second click that lands before the first has
    // been handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are looked up and cast in a single call.
    target.tablayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vpTablayout = finder.findRequiredViewAsType(source, R.id.vp_tablayout, "field 'vpTablayout'", ViewPager.class);
    target.llTitle = finder.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.shoucangImg = finder.findRequiredViewAsType(source, R.id.shoucang_img, "field 'shoucangImg'", ImageView.class);
    view = finder.findRequiredView(source, R.id.select_ly, "field 'selectLy' and method 'onViewClicked'");
    target.selectLy = finder.castView(view, R.id.select_ly, "field 'selectLy'", LinearLayout.class);
    viewSelectLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The view under this id must be a BadgeView, or the cast inside findRequiredViewAsType fails.
    target.cartNum = finder.findRequiredViewAsType(source, R.id.cart_num, "field 'cartNum'", BadgeView.class);
    view = finder.findRequiredView(source, R.id.shoppingchar_ly, "field 'shoppingcharLy' and method 'onViewClicked'");
    target.shoppingcharLy = finder.castView(view, R.id.shoppingchar_ly, "field 'shoppingcharLy'", LinearLayout.class);
    viewShoppingcharLy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.add_gouwuche_tv, "field 'addGouwucheTv' and method 'onViewClicked'");
    target.addGouwucheTv = finder.castView(view, R.id.add_gouwuche_tv, "field 'addGouwucheTv'", TextView.class);
    viewAddGouwucheTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.buy_tv, "field 'buyTv' and method 'onViewClicked'");
    target.buyTv = finder.castView(view, R.id.buy_tv, "field 'buyTv'", TextView.class);
    viewBuyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bottomLy = finder.findRequiredViewAsType(source, R.id.bottom_ly, "field 'bottomLy'", LinearLayout.class);
    target.flRoot = finder.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", RelativeLayout.class);
    target.ivErrorNet = finder.findRequiredViewAsType(source, R.id.iv_error_net, "field 'ivErrorNet'", ImageView.class);
    target.ivErrorDataNull = finder.findRequiredViewAsType(source, R.id.iv_error_data_null, "field 'ivErrorDataNull'", ImageView.class);
    target.rlErrorStatus = finder.findRequiredViewAsType(source, R.id.rl_error_status, "field 'rlErrorStatus'", RelativeLayout.class);
    target.tvErrorMsg = finder.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.tvErrorBtn = finder.findRequiredViewAsType(source, R.id.tv_error_btn, "field 'tvErrorBtn'", TextView.class);
    target.rlResetLoad = finder.findRequiredViewAsType(source, R.id.rl_reset_load, "field 'rlResetLoad'", RelativeLayout.class);
    // Taps on the error overlay go to onViewClicked, which reruns loadProductDetail.
    view = finder.findRequiredView(source, R.id.fl_data_error, "field 'flDataError' and method 'onViewClicked'");
    target.flDataError = finder.castView(view, R.id.fl_data_error, "field 'flDataError'", FrameLayout.class);
    viewFlDataError = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first one leaves target null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views; code that reads them after
    // this sees null.
    target.backIv = null;
    target.tablayout = null;
    target.vpTablayout = null;
    target.llTitle = null;
    target.shoucangImg = null;
    target.selectLy = null;
    target.cartNum = null;
    target.shoppingcharLy = null;
    target.addGouwucheTv = null;
    target.buyTv = null;
    target.bottomLy = null;
    target.flRoot = null;
    target.ivErrorNet = null;
    target.ivErrorDataNull = null;
    target.rlErrorStatus = null;
    target.tvErrorMsg = null;
    target.tvErrorBtn = null;
    target.rlResetLoad = null;
    target.flDataError = null;

    // Listeners are cleared through the stored views rather than through target, because target's
    // fields were nulled just above.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewSelectLy.setOnClickListener(null);
    viewSelectLy = null;
    viewShoppingcharLy.setOnClickListener(null);
    viewShoppingcharLy = null;
    viewAddGouwucheTv.setOnClickListener(null);
    viewAddGouwucheTv = null;
    viewBuyTv.setOnClickListener(null);
    viewBuyTv = null;
    viewFlDataError.setOnClickListener(null);
    viewFlDataError = null;

    this.target = null;
  }
}
