/*
 * Connects the fragment's view fields and click handling to its layout. The constructor looks up
 * each required view by id and stores it on the target fragment. For the five clickable views, it
 * also keeps its own reference and sets a debounced listener that calls the fragment's onClick.
 * unbind reverses all of this, clearing the fragment's fields and the listeners, and it can run
 * only once per instance.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment.child;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.vertical.VerticalScrollView;
import com.bellavan.b2b.qifuyun_android.app.widget.view.BadgeView;

public class ProductMessageTitleFragment_ViewBinding<T extends ProductMessageTitleFragment> implements Unbinder {
  protected T target;

  /**
   * These five references exist so unbind can remove the click listeners after the fragment's own
   * fields have been cleared.
   */
  private View leftIvView;

  private View rightIvView;

  private View shiyongchexingView;

  private View msgIvView;

  private View phoneIvView;

  /**
   * Every lookup is required, so a layout without one of these ids fails here, and the quoted
   * field name identifies which one. Clickable views are found untyped first so the same view can
   * be cast for the field and given a listener.
   */
  public ProductMessageTitleFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.productNameTv = finder.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
    target.companyNameTv = finder.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    target.shiyongTv = finder.findRequiredViewAsType(source, R.id.shiyong_tv, "field 'shiyongTv'", TextView.class);
    target.oemTv = finder.findRequiredViewAsType(source, R.id.oem_tv, "field 'oemTv'", TextView.class);
    target.pinpaiTv = finder.findRequiredViewAsType(source, R.id.pinpai_tv, "field 'pinpaiTv'", TextView.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", VerticalScrollView.class);
    target.model_tv = finder.findRequiredViewAsType(source, R.id.model_tv, "field 'model_tv'", TextView.class);
    target.moqsum_tv = finder.findRequiredViewAsType(source, R.id.moqsum_tv, "field 'moqsum_tv'", TextView.class);
    target.kucun_tv = finder.findRequiredViewAsType(source, R.id.kucun_tv, "field 'kucun_tv'", TextView.class);
    target.productImgViewpager = finder.findRequiredViewAsType(source, R.id.product_img_viewpager, "field 'productImgViewpager'", ViewPager.class);
    target.msgV = finder.findRequiredViewAsType(source, R.id.msg_v, "field 'msgV'", BadgeView.class);
    view = finder.findRequiredView(source, R.id.left_iv, "field 'leftIv' and method 'onClick'");
    target.leftIv = finder.castView(view, R.id.left_iv, "field 'leftIv'", ImageView.class);
    leftIvView = view;
    // The debounced listener drops a click that follows another click too closely, then forwards
    // the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onClick'");
    target.rightIv = finder.castView(view, R.id.right_iv, "field 'rightIv'", ImageView.class);
    rightIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvPrice = finder.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.shiyongchexing_ly, "field 'shiyongchexing_ly' and method 'onClick'");
    // This layout is stored as a plain View, so unlike the icons no cast is needed.
    target.shiyongchexing_ly = view;
    shiyongchexingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.msg_iv, "field 'msg_iv' and method 'onClick'");
    target.msg_iv = finder.castView(view, R.id.msg_iv, "field 'msg_iv'", ImageView.class);
    msgIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_iv, "field 'phone_iv' and method 'onClick'");
    target.phone_iv = finder.castView(view, R.id.phone_iv, "field 'phone_iv'", ImageView.class);
    phoneIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fragment's fields first, then removes each listener, so the views no longer hold a
   * reference back to the fragment.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end, so a second call throws instead of clearing already
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productNameTv = null;
    target.companyNameTv = null;
    target.shiyongTv = null;
    target.oemTv = null;
    target.pinpaiTv = null;
    target.scrollView = null;
    target.model_tv = null;
    target.moqsum_tv = null;
    target.kucun_tv = null;
    target.productImgViewpager = null;
    target.msgV = null;
    target.leftIv = null;
    target.rightIv = null;
    target.rvPrice = null;
    target.shiyongchexing_ly = null;
    target.msg_iv = null;
    target.phone_iv = null;

    leftIvView.setOnClickListener(null);
    leftIvView = null;
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    shiyongchexingView.setOnClickListener(null);
    shiyongchexingView = null;
    msgIvView.setOnClickListener(null);
    msgIvView = null;
    phoneIvView.setOnClickListener(null);
    phoneIvView = null;

    this.target = null;
  }
}
