/*
 * Fills each @BindView field of AfterSalesFragment by finding its id in the source and casting it
 * to the field's type, and routes clicks on the service icon to onViewClicked. unbind reverses
 * this: it nulls every bound field, detaches that click listener and drops the target, so a second
 * unbind throws.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class AfterSalesFragment_ViewBinding<T extends AfterSalesFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on it; the other views get no listeners
   * here.
   */
  private View serviceView;

  public AfterSalesFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mPtrFrame = finder.findRequiredViewAsType(source, R.id.ptf_refresh, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_demand, "field 'recyclerView'", RecyclerView.class);
    target.tvErrorMsg = finder.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.rlResetLoad = finder.findRequiredViewAsType(source, R.id.rl_reset_load, "field 'rlResetLoad'", RelativeLayout.class);
    target.flDataError = finder.findRequiredViewAsType(source, R.id.fl_data_error, "field 'flDataError'", FrameLayout.class);
    target.ivErrorNet = finder.findRequiredViewAsType(source, R.id.iv_error_net, "field 'ivErrorNet'", ImageView.class);
    target.ivDataNull = finder.findRequiredViewAsType(source, R.id.iv_error_data_null, "field 'ivDataNull'", ImageView.class);
    // The icon is looked up once as a plain View so the same view can be cast into the field and
    // also given the click listener; the description names both uses for the lookup's error
    // message.
    view = finder.findRequiredView(source, R.id.iv_sercvice, "field 'iv_sercvice' and method 'onViewClicked'");
    target.iv_sercvice = finder.castView(view, R.id.iv_sercvice, "field 'iv_sercvice'", ImageView.class);
    serviceView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so one
    // double tap opens the call dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = finder.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvErrorStatus = finder.findRequiredViewAsType(source, R.id.tv_error_btn, "field 'tvErrorStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and a repeated call is reported as an error rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPtrFrame = null;
    target.recyclerView = null;
    target.tvErrorMsg = null;
    target.rlResetLoad = null;
    target.flDataError = null;
    target.ivErrorNet = null;
    target.ivDataNull = null;
    target.iv_sercvice = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.tvErrorStatus = null;

    serviceView.setOnClickListener(null);
    serviceView = null;

    this.target = null;
  }
}
