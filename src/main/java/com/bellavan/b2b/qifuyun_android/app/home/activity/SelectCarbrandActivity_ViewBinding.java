/*
 * Fills SelectCarbrandActivity's bound fields with views found in source. It routes clicks on
 * tv_error_msg, back_iv, tv_cancel, btn_scan and rl_root to target.onClick. Each clickable view is
 * kept in a field so unbind can detach its listener later. Unbind nulls the target's view fields
 * and works only once.
 */
package com.bellavan.b2b.qifuyun_android.app.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.demand.dialog.SideBar;

public class SelectCarbrandActivity_ViewBinding<T extends SelectCarbrandActivity> implements Unbinder {
  protected T target;

  private View view2131690138;

  private View view2131690139;

  private View view2131690676;

  private View view2131689700;

  private View view2131689878;

  /**
   * Every lookup here is required, so a layout missing any of these ids fails at binding time with
   * the quoted field or method description in the error.
   */
  public SelectCarbrandActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.lvCitys = finder.findRequiredViewAsType(source, R.id.lv_citys, "field 'lvCitys'", ListView.class);
    target.tvHite = finder.findRequiredViewAsType(source, R.id.tv_hite, "field 'tvHite'", TextView.class);
    target.sidrbar = finder.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    // tv_error_msg is both a field and a click target, so it is found once, cast to TextView for
    // the field, and kept in view2131690138 for listener removal.
    view = finder.findRequiredView(source, R.id.tv_error_msg, "field 'tvErrorMsg' and method 'onClick'");
    target.tvErrorMsg = finder.castView(view, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    view2131690138 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap does not run onClick twice, for example starting two scans.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlResetLoad = finder.findRequiredViewAsType(source, R.id.rl_reset_load, "field 'rlResetLoad'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = finder.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view2131689878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_cancel, btn_scan and rl_root have no field on the activity; they are held here only so
    // unbind can clear their listeners.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131690139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_scan, "method 'onClick'");
    view2131690676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_root, "method 'onClick'");
    view2131689700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lvCitys = null;
    target.tvHite = null;
    target.sidrbar = null;
    target.tvErrorMsg = null;
    target.rlResetLoad = null;
    target.back_iv = null;

    // Clearing each listener drops the anonymous listeners that reference target, so the views no
    // longer keep the activity reachable.
    view2131690138.setOnClickListener(null);
    view2131690138 = null;
    view2131689878.setOnClickListener(null);
    view2131689878 = null;
    view2131690139.setOnClickListener(null);
    view2131690139 = null;
    view2131690676.setOnClickListener(null);
    view2131690676 = null;
    view2131689700.setOnClickListener(null);
    view2131689700 = null;

    // Nulling target marks the binding as cleared, which the check at the top of unbind relies on.
    this.target = null;
  }
}
