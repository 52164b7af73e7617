/*
 * Binds a ReturnGoodsActivity to its layout: three views go into the activity's fields and the
 * back icon's click is routed to onClick(). unbind clears both and may run only once, after which
 * the activity holds no views.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class ReturnGoodsActivity_ViewBinding<T extends ReturnGoodsActivity> implements Unbinder {
  protected T target;

  private View backView;

  public ReturnGoodsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.tablayouDemand = finder.findRequiredViewAsType(source, R.id.tablayou_demand, "field 'tablayouDemand'", TabLayout.class);
    target.viewpagerDemand = finder.findRequiredViewAsType(source, R.id.viewpager_demand, "field 'viewpagerDemand'", ViewPager.class);
    // back_iv is looked up only for its click, so no activity field receives it, and backView is
    // the only reference unbind can use to remove the listener.
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tablayouDemand = null;
    target.viewpagerDemand = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
