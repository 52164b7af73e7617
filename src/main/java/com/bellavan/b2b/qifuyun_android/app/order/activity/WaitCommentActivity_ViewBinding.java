/*
 * Assigns ten required views of the pending-comment screen to WaitCommentActivity's fields by id,
 * and routes back_iv taps to its onClick through a debounced listener. unbind clears those fields,
 * removes the listener and drops the target. A second unbind call throws.
 */
package com.bellavan.b2b.qifuyun_android.app.order.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class WaitCommentActivity_ViewBinding<T extends WaitCommentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept because unbind nulls target.backIv before it removes this view's listener.
   */
  private View backView;

  public WaitCommentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names the field and the method, so a missing back_iv reports both in
    // ButterKnife's error.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick switches on the view id; back_iv finishes the activity.
        target.onClick(p0);
      }
    });
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mPtrFrame = finder.findRequiredViewAsType(source, R.id.ptf_refresh, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_demand, "field 'recyclerView'", RecyclerView.class);
    target.tvErrorMsg = finder.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.rlResetLoad = finder.findRequiredViewAsType(source, R.id.rl_reset_load, "field 'rlResetLoad'", RelativeLayout.class);
    target.flDataError = finder.findRequiredViewAsType(source, R.id.fl_data_error, "field 'flDataError'", FrameLayout.class);
    target.ivErrorNet = finder.findRequiredViewAsType(source, R.id.iv_error_net, "field 'ivErrorNet'", ImageView.class);
    target.ivDataNull = finder.findRequiredViewAsType(source, R.id.iv_error_data_null, "field 'ivDataNull'", ImageView.class);
    target.tvErrorStatus = finder.findRequiredViewAsType(source, R.id.tv_error_btn, "field 'tvErrorStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared binding throws here instead of failing on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.mPtrFrame = null;
    target.recyclerView = null;
    target.tvErrorMsg = null;
    target.rlResetLoad = null;
    target.flDataError = null;
    target.ivErrorNet = null;
    target.ivDataNull = null;
    target.tvErrorStatus = null;

    backView.setOnClickListener(null);
    backView = null;

    // Clearing the target is what makes any later unbind call throw.
    this.target = null;
  }
}
