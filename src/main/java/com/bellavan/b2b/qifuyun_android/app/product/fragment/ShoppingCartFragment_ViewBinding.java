/*
 * Binds nine views of a ShoppingCartFragment's layout onto the fragment's fields and later clears
 * them. The constructor resolves each view by resource id through the Finder, which requires the
 * view to exist and to match the given class, and assigns it to the target field. unbind nulls the
 * same fields and then its own target reference.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShoppingCartFragment_ViewBinding<T extends ShoppingCartFragment> implements Unbinder {
  protected T target;

  public ShoppingCartFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSwipeMenuRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'mSwipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
    target.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mDataErrorFl = finder.findRequiredViewAsType(source, R.id.fl_data_error, "field 'mDataErrorFl'", FrameLayout.class);
    target.mGoToBuyBtn = finder.findRequiredViewAsType(source, R.id.btn_select_goods, "field 'mGoToBuyBtn'", Button.class);
    target.mBackIv = finder.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mSelectAllFl = finder.findRequiredViewAsType(source, R.id.fl_select, "field 'mSelectAllFl'", FrameLayout.class);
    target.mSelectAllImg = finder.findRequiredViewAsType(source, R.id.img_all_goods, "field 'mSelectAllImg'", ImageView.class);
    target.mPriceTv = finder.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mPriceTv'", TextView.class);
    target.mCommentTv = finder.findRequiredViewAsType(source, R.id.tv_comment_order, "field 'mCommentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding can be released only once: after the first unbind the target is null, so a second
    // call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeMenuRecyclerView = null;
    target.mTitleTv = null;
    target.mDataErrorFl = null;
    target.mGoToBuyBtn = null;
    target.mBackIv = null;
    target.mSelectAllFl = null;
    target.mSelectAllImg = null;
    target.mPriceTv = null;
    target.mCommentTv = null;

    // Clearing the target last is what lets the null check above detect a repeated unbind.
    this.target = null;
  }
}
