/*
 * Binds MyBusinessRecordActivity's title text, tab layout and view pager fields to the views in
 * the source with those resource ids. A tap on the back icon goes through a debouncing listener to
 * the activity's no-argument onClick. The constructor does every lookup at once, and any view that
 * is missing or of the wrong type makes it fail. unbind reverses the work: it nulls the fields and
 * detaches the listener, and it throws if called after the bindings are already cleared.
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

public class MyBusinessRecordActivity_ViewBinding<T extends MyBusinessRecordActivity> implements Unbinder {
  protected T target;

  /**
   * The back icon has no field on the target, so this reference is kept only so that unbind can
   * remove its listener.
   */
  private View backView;

  public MyBusinessRecordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvTitle = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.mTablayou = finder.findRequiredViewAsType(source, R.id.tablayou_demand, "field 'mTablayou'", TabLayout.class);
    target.mViewpager = finder.findRequiredViewAsType(source, R.id.viewpager_demand, "field 'mViewpager'", ViewPager.class);
    backView = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.mTablayou = null;
    target.mViewpager = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
