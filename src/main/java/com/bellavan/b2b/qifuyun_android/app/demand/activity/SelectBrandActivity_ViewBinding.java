/*
 * Finds the activity's back icon, title, list, hint, side bar and result and error frames in the
 * source, assigns them to its fields, and sends clicks on the back icon and the reload area to
 * onItemsClick. Each lookup is required, so a missing id or wrong view type fails at bind time.
 * The two clickable views are kept so unbind can detach their listeners; unbind then nulls every
 * bound field and the target, so a second call throws.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.demand.dialog.SideBar;

public class SelectBrandActivity_ViewBinding<T extends SelectBrandActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View backIvView;

  /**
   * The reload view has no field on the activity; this reference exists only for clearing its
   * listener.
   */
  private View resetView;

  public SelectBrandActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the backIv field and the click wiring, so the view is found first and
    // then cast.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onItemsClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, then calls onItemsClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.lvCitys = finder.findRequiredViewAsType(source, R.id.lv_citys, "field 'lvCitys'", ListView.class);
    target.tvHite = finder.findRequiredViewAsType(source, R.id.tv_hite, "field 'tvHite'", TextView.class);
    target.sidrbar = finder.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    target.flResult = finder.findRequiredViewAsType(source, R.id.fl_result_data, "field 'flResult'", FrameLayout.class);
    target.flError = finder.findRequiredViewAsType(source, R.id.fl_error_data, "field 'flError'", FrameLayout.class);
    // The reload area is looked up only for its click, routed to the same onItemsClick switch as
    // the back icon.
    view = finder.findRequiredView(source, R.id.rl_reset_load, "method 'onItemsClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemsClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.lvCitys = null;
    target.tvHite = null;
    target.sidrbar = null;
    target.flResult = null;
    target.flError = null;

    // Listeners are removed before the references are dropped, so later clicks no longer reach the
    // activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    resetView.setOnClickListener(null);
    resetView = null;

    this.target = null;
  }
}
