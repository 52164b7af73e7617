/*
 * Connects a ProductListActivity to the views in its layout and sends clicks on thirteen of those
 * views to the activity's single onClick(View). The constructor looks up every view by resource id
 * through the Finder and stores it in the matching activity field. It casts the view to the widget
 * type that field expects, and the required lookups fail at bind time if a view is missing or has
 * the wrong type. The private View fields keep a second reference to each clickable view, because
 * unbind first clears the activity's fields and then still has to remove those listeners. unbind
 * can run only once per binding.
 */
package com.bellavan.b2b.qifuyun_android.app.product.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.loadmore.LoadMoreListViewContainer;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The type parameter lets a subclass of ProductListActivity reuse this binding. The activity stays
 * referenced through target until unbind clears it.
 */
public class ProductListActivity_ViewBinding<T extends ProductListActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null and then checks it, so a
   * second call fails instead of silently doing nothing.
   */
  protected T target;

  /**
   * This and the other private View fields below are held here rather than read back from target,
   * because unbind nulls the target fields before it detaches the listeners.
   */
  private View pinpaiLyView;

  private View xiaoliangLyView;

  private View jiageLyView;

  private View pinpaiIvView;

  private View searchLyView;

  private View chexingDeleteView;

  private View fabuBtnView;

  private View mengbanView;

  private View rlResetLoadView;

  private View backIvView;

  private View searchTvView;

  private View carLyView;

  private View brandLyView;

  /**
   * source is the object the Finder searches for views. Each lookup passes a description naming
   * the field, and the method when there is one, so a failed lookup reports which binding broke.
   */
  public ProductListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast and stored on the target, kept in a
    // private field for unbind, and then given its listener.
    View view;
    target.chexing = finder.findRequiredViewAsType(source, R.id.chexing, "field 'chexing'", TextView.class);
    view = finder.findRequiredView(source, R.id.pinpai_ly, "field 'pinpaiLy' and method 'onClick'");
    target.pinpaiLy = finder.castView(view, R.id.pinpai_ly, "field 'pinpaiLy'", LinearLayout.class);
    pinpaiLyView = view;
    // Every click listener here passes the clicked view to the same target.onClick. That method
    // therefore has to tell the thirteen sources apart by the view's id. The debouncing base class
    // lets one click through and ignores any further clicks until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xiaoliang_ly, "field 'xiaoliangLy' and method 'onClick'");
    target.xiaoliangLy = finder.castView(view, R.id.xiaoliang_ly, "field 'xiaoliangLy'", LinearLayout.class);
    xiaoliangLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jiage_ly, "field 'jiageLy' and method 'onClick'");
    target.jiageLy = finder.castView(view, R.id.jiage_ly, "field 'jiageLy'", LinearLayout.class);
    jiageLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is a plain View, so there is no cast and no click handler; this view is only kept
    // for the activity to show or hide.
    target.fabu_ly = finder.findRequiredView(source, R.id.fabu_ly, "field 'fabu_ly'");
    target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.mPtrFrame = finder.findRequiredViewAsType(source, R.id.ptr_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.pinpai_tv = finder.findRequiredViewAsType(source, R.id.pinpai_tv, "field 'pinpai_tv'", TextView.class);
    view = finder.findRequiredView(source, R.id.pinpai_iv, "field 'pinpai_iv' and method 'onClick'");
    target.pinpai_iv = finder.castView(view, R.id.pinpai_iv, "field 'pinpai_iv'", ImageView.class);
    pinpaiIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loadmoreView = finder.findRequiredViewAsType(source, R.id.loadmoreView, "field 'loadmoreView'", LoadMoreListViewContainer.class);
    view = finder.findRequiredView(source, R.id.search_ly, "field 'search_ly' and method 'onClick'");
    // The field is typed View, so the found view is stored as-is with no castView. mengban_view
    // below is handled the same way.
    target.search_ly = view;
    searchLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jiage_iv = finder.findRequiredViewAsType(source, R.id.jiage_iv, "field 'jiage_iv'", ImageView.class);
    view = finder.findRequiredView(source, R.id.chexing_delete, "field 'chexing_delete' and method 'onClick'");
    target.chexing_delete = finder.castView(view, R.id.chexing_delete, "field 'chexing_delete'", ImageView.class);
    chexingDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id btn_publish_demand does not match the field name fabu_btn. Renaming either one
    // means updating this lookup and its description together.
    view = finder.findRequiredView(source, R.id.btn_publish_demand, "field 'fabu_btn' and method 'onClick'");
    target.fabu_btn = finder.castView(view, R.id.btn_publish_demand, "field 'fabu_btn'", Button.class);
    fabuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.product_list_ly = finder.findRequiredView(source, R.id.product_list_ly, "field 'product_list_ly'");
    // This overlay view is clickable, so taps on it reach the same onClick as the buttons.
    view = finder.findRequiredView(source, R.id.mengban_view, "field 'mengban_view' and method 'onClick'");
    target.mengban_view = view;
    mengbanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noDataLy = finder.findRequiredView(source, R.id.nodata_ly, "field 'noDataLy'");
    target.NetErrorLy = finder.findRequiredView(source, R.id.net_error_ly, "field 'NetErrorLy'");
    target.tvErrorMsg = finder.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.tvNormalStatus = finder.findRequiredViewAsType(source, R.id.tv_normal_status, "field 'tvNormalStatus'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_reset_load, "field 'rlResetLoad' and method 'onClick'");
    target.rlResetLoad = finder.castView(view, R.id.rl_reset_load, "field 'rlResetLoad'", RelativeLayout.class);
    rlResetLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivErrorNet = finder.findRequiredViewAsType(source, R.id.iv_error_net, "field 'ivErrorNet'", ImageView.class);
    target.ivDataNull = finder.findRequiredViewAsType(source, R.id.iv_error_data_null, "field 'ivDataNull'", ImageView.class);
    target.xiaoliang_iv = finder.findRequiredViewAsType(source, R.id.xiaoliang_iv, "field 'xiaoliang_iv'", ImageView.class);
    target.tvErrorStatus = finder.findRequiredViewAsType(source, R.id.tv_error_btn, "field 'tvErrorStatus'", TextView.class);
    target.tvTitleContent = finder.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Despite its name, this field is cast to ImageView. The layout must declare an ImageView at
    // type_select_tv, or the typed lookup fails when the binding is created.
    target.typeSelectTv = finder.findRequiredViewAsType(source, R.id.type_select_tv, "field 'typeSelectTv'", ImageView.class);
    view = finder.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onClick'");
    target.searchTv = finder.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.carTv = finder.findRequiredViewAsType(source, R.id.car_tv, "field 'carTv'", TextView.class);
    target.brandTv = finder.findRequiredViewAsType(source, R.id.brand_tv, "field 'brandTv'", TextView.class);
    target.carIv = finder.findRequiredViewAsType(source, R.id.car_iv, "field 'carIv'", ImageView.class);
    view = finder.findRequiredView(source, R.id.car_ly, "field 'carLy' and method 'onClick'");
    target.carLy = finder.castView(view, R.id.car_ly, "field 'carLy'", LinearLayout.class);
    carLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.brandIv = finder.findRequiredViewAsType(source, R.id.brand_iv, "field 'brandIv'", ImageView.class);
    view = finder.findRequiredView(source, R.id.brand_ly, "field 'brandLy' and method 'onClick'");
    target.brandLy = finder.castView(view, R.id.brand_ly, "field 'brandLy'", LinearLayout.class);
    brandLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlErrorStatus = finder.findRequiredViewAsType(source, R.id.rl_error_status, "field 'rlErrorStatus'", RelativeLayout.class);
  }

  /**
   * After this returns, the activity's view fields are null, so any later activity code that
   * touches them will throw NullPointerException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, or an unbind after target was cleared; both find target
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor assigned, in the same order, so the activity no longer
    // holds views after its layout is gone.
    target.chexing = null;
    target.pinpaiLy = null;
    target.xiaoliangLy = null;
    target.jiageLy = null;
    target.fabu_ly = null;
    target.listview = null;
    target.mPtrFrame = null;
    target.pinpai_tv = null;
    target.pinpai_iv = null;
    target.loadmoreView = null;
    target.search_ly = null;
    target.jiage_iv = null;
    target.chexing_delete = null;
    target.fabu_btn = null;
    target.product_list_ly = null;
    target.mengban_view = null;
    target.noDataLy = null;
    target.NetErrorLy = null;
    target.tvErrorMsg = null;
    target.tvNormalStatus = null;
    target.rlResetLoad = null;
    target.ivErrorNet = null;
    target.ivDataNull = null;
    target.xiaoliang_iv = null;
    target.tvErrorStatus = null;
    target.tvTitleContent = null;
    target.backIv = null;
    target.typeSelectTv = null;
    target.searchTv = null;
    target.carTv = null;
    target.brandTv = null;
    target.carIv = null;
    target.carLy = null;
    target.brandIv = null;
    target.brandLy = null;
    target.rlErrorStatus = null;

    // Removing each listener drops the anonymous handler, which captures target. A view that
    // outlives the activity then no longer keeps it reachable.
    pinpaiLyView.setOnClickListener(null);
    pinpaiLyView = null;
    xiaoliangLyView.setOnClickListener(null);
    xiaoliangLyView = null;
    jiageLyView.setOnClickListener(null);
    jiageLyView = null;
    pinpaiIvView.setOnClickListener(null);
    pinpaiIvView = null;
    searchLyView.setOnClickListener(null);
    searchLyView = null;
    chexingDeleteView.setOnClickListener(null);
    chexingDeleteView = null;
    fabuBtnView.setOnClickListener(null);
    fabuBtnView = null;
    mengbanView.setOnClickListener(null);
    mengbanView = null;
    rlResetLoadView.setOnClickListener(null);
    rlResetLoadView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    carLyView.setOnClickListener(null);
    carLyView = null;
    brandLyView.setOnClickListener(null);
    brandLyView = null;

    // Cleared last, so the guard above trips only after a full unbind has finished.
    this.target = null;
  }
}
