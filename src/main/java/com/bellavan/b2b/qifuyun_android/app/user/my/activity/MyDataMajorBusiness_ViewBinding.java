/*
 * Finds each required view in the source, assigns it to the matching field of MyDataMajorBusiness,
 * and sends clicks on back, cancel and confirm to its onClick. It keeps the three clickable views
 * so that unbind can remove their listeners. unbind then clears every field and throws if it is
 * called a second time.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class MyDataMajorBusiness_ViewBinding<T extends MyDataMajorBusiness> implements Unbinder {
  protected T target;

  private View backView;

  private View cancelView;

  private View confirmView;

  /**
   * findRequired* fails at once if a view id is absent from the layout, so a layout change that
   * drops one of these ids breaks binding instead of leaving a null field.
   */
  public MyDataMajorBusiness_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap on confirm does not start
    // two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.cbBattery = finder.findRequiredViewAsType(source, R.id.cbBattery, "field 'cbBattery'", CheckBox.class);
    target.cbTyre = finder.findRequiredViewAsType(source, R.id.cbTyre, "field 'cbTyre'", CheckBox.class);
    target.cbOils = finder.findRequiredViewAsType(source, R.id.cbOils, "field 'cbOils'", CheckBox.class);
    target.cbAllPart = finder.findRequiredViewAsType(source, R.id.cbAllPart, "field 'cbAllPart'", CheckBox.class);
    target.cbEasyPart = finder.findRequiredViewAsType(source, R.id.cbEasyPart, "field 'cbEasyPart'", CheckBox.class);
    target.llFlowCarbrand = finder.findRequiredViewAsType(source, R.id.ll_flow_carbrand, "field 'llFlowCarbrand'", LinearLayout.class);
    target.tvGoodsBrand = finder.findRequiredViewAsType(source, R.id.tvGoodsBrand, "field 'tvGoodsBrand'", TextView.class);
    target.llFlowGoodsbrand = finder.findRequiredViewAsType(source, R.id.ll_flow_goodsbrand, "field 'llFlowGoodsbrand'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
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
    // Clearing target at the end makes a second unbind call reach this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.cbBattery = null;
    target.cbTyre = null;
    target.cbOils = null;
    target.cbAllPart = null;
    target.cbEasyPart = null;
    target.llFlowCarbrand = null;
    target.tvGoodsBrand = null;
    target.llFlowGoodsbrand = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }

}
