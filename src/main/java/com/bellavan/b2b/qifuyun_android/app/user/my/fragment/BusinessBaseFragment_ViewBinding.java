/*
 * Fills the view fields of a BusinessBaseFragment by looking up each layout id in the source and
 * casting the view to the field's type, and clears those fields again on unbind. Each binding
 * object can be unbound once.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class BusinessBaseFragment_ViewBinding<T extends BusinessBaseFragment> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, and the description string names the field for the error the finder
   * raises when a view is absent or of the wrong type.
   */
  public BusinessBaseFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPtrFrame = finder.findRequiredViewAsType(source, R.id.ptf_refresh, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_demand, "field 'recyclerView'", RecyclerView.class);
    target.llTitle = finder.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvGeneralIncome = finder.findRequiredViewAsType(source, R.id.tv_general_income, "field 'tvGeneralIncome'", TextView.class);
    target.tvTotalRefund = finder.findRequiredViewAsType(source, R.id.tv_total_refund, "field 'tvTotalRefund'", TextView.class);
    target.tvErrorMsg = finder.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.rlResetLoad = finder.findRequiredViewAsType(source, R.id.rl_reset_load, "field 'rlResetLoad'", RelativeLayout.class);
    target.flDataError = finder.findRequiredViewAsType(source, R.id.fl_data_error, "field 'flDataError'", FrameLayout.class);
    target.ivErrorNet = finder.findRequiredViewAsType(source, R.id.iv_error_net, "field 'ivErrorNet'", ImageView.class);
    target.ivDataNull = finder.findRequiredViewAsType(source, R.id.iv_error_data_null, "field 'ivDataNull'", ImageView.class);
    target.tvErrorStatus = finder.findRequiredViewAsType(source, R.id.tv_error_btn, "field 'tvErrorStatus'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the views to null keeps the fragment from holding the old view tree after unbinding.
    target.mPtrFrame = null;
    target.recyclerView = null;
    target.llTitle = null;
    target.tvGeneralIncome = null;
    target.tvTotalRefund = null;
    target.tvErrorMsg = null;
    target.rlResetLoad = null;
    target.flDataError = null;
    target.ivErrorNet = null;
    target.ivDataNull = null;
    target.tvErrorStatus = null;

    this.target = null;
  }
}
