/*
 * Binds PayActivity's fields to views in its layout and sends clicks from the back button, the
 * iv_sercvice image and btn_comment_order to the activity's onClick. Each clickable view is also
 * kept in a private field so unbind can detach its listener. unbind nulls the six view fields,
 * removes the three listeners and clears target, which makes a second call throw.
 */
package com.bellavan.b2b.qifuyun_android.app.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  /**
   * Nulled at the end of unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  private View backIvView;

  private View ivSercviceView;

  private View btnCommentOrderView;

  public PayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mGoodsPrice = finder.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mGoodsPrice'", TextView.class);
    target.tv_jine = finder.findRequiredViewAsType(source, R.id.tv_jine, "field 'tv_jine'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sercvice, "field 'iv_sercvice' and method 'onClick'");
    target.iv_sercvice = finder.castView(view, R.id.iv_sercvice, "field 'iv_sercvice'", ImageView.class);
    ivSercviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLv_content = finder.findRequiredViewAsType(source, R.id.lv_content, "field 'mLv_content'", ListView.class);
    // This button is bound for its click only. The activity has no field for it, so unbind clears
    // just its listener and the stored View.
    view = finder.findRequiredView(source, R.id.btn_comment_order, "method 'onClick'");
    btnCommentOrderView = view;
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
    // Fails on a repeated unbind, since target is set to null as the last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.mGoodsPrice = null;
    target.tv_jine = null;
    target.backIv = null;
    target.iv_sercvice = null;
    target.mLv_content = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    ivSercviceView.setOnClickListener(null);
    ivSercviceView = null;
    btnCommentOrderView.setOnClickListener(null);
    btnCommentOrderView = null;

    this.target = null;
  }
}
