/*
 * Connects the views of the settlement detail screen to a BusinessDetailsActivity. The constructor
 * fills thirteen typed fields of the target from the source through the Finder and routes
 * back-button clicks to onViewClicked. unbind undoes both and may be called only once.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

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

public class BusinessDetailsActivity_ViewBinding<T extends BusinessDetailsActivity> implements Unbinder {
  /**
   * Cleared by unbind, so a null value means unbind has already run.
   */
  protected T target;

  /**
   * The back button is held here because it has only a click binding and no field on the target.
   */
  private View backIvView;

  public BusinessDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view is not of the stated
    // class.
    target.mPtrFrame = finder.findRequiredViewAsType(source, R.id.ptf_refresh, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_demand, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvReturnId = finder.findRequiredViewAsType(source, R.id.tv_return_id, "field 'tvReturnId'", TextView.class);
    target.tvReturnState = finder.findRequiredViewAsType(source, R.id.tv_return_state, "field 'tvReturnState'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvErrorMsg = finder.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.rlResetLoad = finder.findRequiredViewAsType(source, R.id.rl_reset_load, "field 'rlResetLoad'", RelativeLayout.class);
    target.flDataError = finder.findRequiredViewAsType(source, R.id.fl_data_error, "field 'flDataError'", FrameLayout.class);
    target.ivErrorNet = finder.findRequiredViewAsType(source, R.id.iv_error_net, "field 'ivErrorNet'", ImageView.class);
    target.ivDataNull = finder.findRequiredViewAsType(source, R.id.iv_error_data_null, "field 'ivDataNull'", ImageView.class);
    target.tvErrorStatus = finder.findRequiredViewAsType(source, R.id.tv_error_btn, "field 'tvErrorStatus'", TextView.class);
    View view;
    // The back button is the only clicked view; its debouncing listener calls onViewClicked
    // without the view, because the activity's handler takes no argument.
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the activity's view fields so they no longer hold the view tree.
    target.mPtrFrame = null;
    target.recyclerView = null;
    target.titleTv = null;
    target.tvReturnId = null;
    target.tvReturnState = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvErrorMsg = null;
    target.rlResetLoad = null;
    target.flDataError = null;
    target.ivErrorNet = null;
    target.ivDataNull = null;
    target.tvErrorStatus = null;

    // Removing the listener drops its reference to the target.
    backIvView.setOnClickListener(null);
    backIvView = null;

    // Final step; any later call throws at the check above.
    this.target = null;
  }
}
