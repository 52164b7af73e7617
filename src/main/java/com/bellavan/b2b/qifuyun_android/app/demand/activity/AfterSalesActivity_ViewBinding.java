/*
 * Connects AfterSalesActivity to its layout: the constructor looks up the back image, tab strip
 * and pager by id, stores them in the activity's fields and sends the back image's clicks to
 * onItemsClick. unbind reverses all of this and may run only once.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class AfterSalesActivity_ViewBinding<T extends AfterSalesActivity> implements Unbinder {
  protected T target;

  private View backView;

  public AfterSalesActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onItemsClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backView = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself, so quick
    // repeat taps do not reach onItemsClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemsClick(clickedView);
      }
    });
    target.tablayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vpTablayout = finder.findRequiredViewAsType(source, R.id.vp_tablayout, "field 'vpTablayout'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.tablayout = null;
    target.vpTablayout = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
