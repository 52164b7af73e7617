/*
 * Connects the MyShoppingCartActivity layout to the activity. The constructor assigns eleven view
 * fields on the target and gives six clickable views a debouncing listener that calls
 * target.onClick, keeping each of those six in a private field. unbind later nulls the target's
 * fields, removes the six listeners and drops every reference, and it refuses a second call.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class MyShoppingCartActivity_ViewBinding<T extends MyShoppingCartActivity> implements Unbinder {
  protected T target;

  /**
   * Private copies of the clickable views, needed only so unbind can detach their listeners;
   * viewBtnSelectGoods has no field on the target at all.
   */
  private View viewBackIv;

  private View viewBtnAllGoods;

  private View viewActionTv;

  private View viewBtnCollect;

  private View viewBtnCommentOrder;

  private View viewBtnSelectGoods;

  public MyShoppingCartActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // castView type-checks against ImageView while the nested assignment keeps the plain View for
    // the listener; a missing back_iv or a wrong type throws and stops binding.
    target.mBackIv = finder.castView(view = finder.findRequiredView(source, R.id.back_iv, "field 'mBackIv' and method 'onClick'"), R.id.back_iv, "field 'mBackIv'", ImageView.class);
    viewBackIv = view;
    // All six listeners debounce rapid taps and forward to the same target.onClick, so that method
    // must branch on v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mTvGoodsPrice = finder.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mBtnAllGoods = finder.castView(view = finder.findRequiredView(source, R.id.btn_all_goods, "field 'mBtnAllGoods' and method 'onClick'"), R.id.btn_all_goods, "field 'mBtnAllGoods'", TextView.class);
    viewBtnAllGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.actionTv = finder.castView(view = finder.findRequiredView(source, R.id.action_tv, "field 'actionTv' and method 'onClick'"), R.id.action_tv, "field 'actionTv'", TextView.class);
    viewActionTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.btnCollect = finder.castView(view = finder.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onClick'"), R.id.btn_collect, "field 'btnCollect'", TextView.class);
    viewBtnCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rlv_content is checked as a ListView, so changing that widget in the layout means changing
    // both the field type and this lookup.
    target.mRlvContent = finder.findRequiredViewAsType(source, R.id.rlv_content, "field 'mRlvContent'", ListView.class);
    target.mTvPriceTitle = finder.findRequiredViewAsType(source, R.id.tv_price_title, "field 'mTvPriceTitle'", TextView.class);
    target.mBtnCommentOrder = finder.castView(view = finder.findRequiredView(source, R.id.btn_comment_order, "field 'mBtnCommentOrder' and method 'onClick'"), R.id.btn_comment_order, "field 'mBtnCommentOrder'", TextView.class);
    viewBtnCommentOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flDataError = finder.findRequiredViewAsType(source, R.id.fl_data_error, "field 'flDataError'", FrameLayout.class);
    // The field mBottomLayout is bound from the id bottom as a RelativeLayout; the field name and
    // the id differ, so renaming either must be mirrored here.
    target.mBottomLayout = finder.findRequiredViewAsType(source, R.id.bottom, "field 'mBottomLayout'", RelativeLayout.class);
    // btn_select_goods is looked up only to receive a listener; it is never cast or assigned to
    // the target.
    view = finder.findRequiredView(source, R.id.btn_select_goods, "method 'onClick'");
    viewBtnSelectGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws rather than dereferencing
    // the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackIv = null;
    target.titleTv = null;
    target.mTvGoodsPrice = null;
    target.mBtnAllGoods = null;
    target.actionTv = null;
    target.btnCollect = null;
    target.mRlvContent = null;
    target.mTvPriceTitle = null;
    target.mBtnCommentOrder = null;
    target.flDataError = null;
    target.mBottomLayout = null;

    // Removing each listener breaks the reference from the view to target held by the anonymous
    // listener, and then the private copy is released.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewBtnAllGoods.setOnClickListener(null);
    viewBtnAllGoods = null;
    viewActionTv.setOnClickListener(null);
    viewActionTv = null;
    viewBtnCollect.setOnClickListener(null);
    viewBtnCollect = null;
    viewBtnCommentOrder.setOnClickListener(null);
    viewBtnCommentOrder = null;
    viewBtnSelectGoods.setOnClickListener(null);
    viewBtnSelectGoods = null;

    this.target = null;
  }
}
