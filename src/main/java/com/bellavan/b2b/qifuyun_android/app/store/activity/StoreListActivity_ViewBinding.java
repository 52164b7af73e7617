/*
 * Fills each @BindView field of StoreListActivity with its view and connects the five clickable
 * views to the activity's onClick through debouncing listeners. The clickable views are also held
 * in private fields so unbind can detach their listeners later. unbind nulls every bound field,
 * clears those listeners and drops the target, so a second call throws.
 */
package com.bellavan.b2b.qifuyun_android.app.store.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.loadmore.LoadMoreListViewContainer;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class StoreListActivity_ViewBinding<T extends StoreListActivity> implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * These five hold the clickable views for the sole purpose of removing their listeners in
   * unbind, including back_iv and search_tv, which have no field in the activity.
   */
  private View searchLyView;

  private View publishDemandView;

  private View resetLoadView;

  private View backView;

  private View searchTvView;

  public StoreListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails if the view is absent or of the wrong type; the quoted description
    // names the field in that error.
    target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.mPtrFrame = finder.findRequiredViewAsType(source, R.id.ptr_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.loadmoreView = finder.findRequiredViewAsType(source, R.id.loadmoreView, "field 'loadmoreView'", LoadMoreListViewContainer.class);
    // search_ly is both a field and a click target, so the same found view is stored in the
    // activity and kept here.
    view = finder.findRequiredView(source, R.id.search_ly, "field 'search_ly' and method 'onClick'");
    target.search_ly = view;
    searchLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view is found once, then cast for the typed field, so the field and the click target are
    // the same view.
    view = finder.findRequiredView(source, R.id.btn_publish_demand, "field 'fabu_btn' and method 'onClick'");
    target.fabu_btn = finder.castView(view, R.id.btn_publish_demand, "field 'fabu_btn'", TextView.class);
    publishDemandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.store_list_ly = finder.findRequiredView(source, R.id.store_list_ly, "field 'store_list_ly'");
    target.noDataLy = finder.findRequiredView(source, R.id.nodata_ly, "field 'noDataLy'");
    target.NetErrorLy = finder.findRequiredView(source, R.id.net_error_ly, "field 'NetErrorLy'");
    target.tvErrorMsg = finder.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_reset_load, "field 'rlResetLoad' and method 'onClick'");
    target.rlResetLoad = finder.castView(view, R.id.rl_reset_load, "field 'rlResetLoad'", RelativeLayout.class);
    resetLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNormalStatus = finder.findRequiredViewAsType(source, R.id.tv_normal_status, "field 'tvNormalStatus'", TextView.class);
    target.ivErrorNet = finder.findRequiredViewAsType(source, R.id.iv_error_net, "field 'ivErrorNet'", ImageView.class);
    target.ivDataNull = finder.findRequiredViewAsType(source, R.id.iv_error_data_null, "field 'ivDataNull'", ImageView.class);
    target.tvErrorStatus = finder.findRequiredViewAsType(source, R.id.tv_error_btn, "field 'tvErrorStatus'", TextView.class);
    target.tvTitleContent = finder.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.fabu_ly = finder.findRequiredView(source, R.id.fabu_ly, "field 'fabu_ly'");
    // back_iv has only a click handler and no field, so it is kept solely for unbind.
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_tv, "method 'onClick'");
    searchTvView = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listview = null;
    target.mPtrFrame = null;
    target.loadmoreView = null;
    target.search_ly = null;
    target.fabu_btn = null;
    target.store_list_ly = null;
    target.noDataLy = null;
    target.NetErrorLy = null;
    target.tvErrorMsg = null;
    target.rlResetLoad = null;
    target.tvNormalStatus = null;
    target.ivErrorNet = null;
    target.ivDataNull = null;
    target.tvErrorStatus = null;
    target.tvTitleContent = null;
    target.fabu_ly = null;

    // Listeners are removed through the private references because the activity fields were
    // already nulled above.
    searchLyView.setOnClickListener(null);
    searchLyView = null;
    publishDemandView.setOnClickListener(null);
    publishDemandView = null;
    resetLoadView.setOnClickListener(null);
    resetLoadView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;

    this.target = null;
  }
}
