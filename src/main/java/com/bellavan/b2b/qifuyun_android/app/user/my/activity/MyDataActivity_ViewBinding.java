/*
 * Connects MyDataActivity's layout to its fields and click handler. The constructor looks up each
 * view in source through the Finder, assigns the ones the activity keeps as fields, and attaches a
 * debouncing listener that forwards taps to activity.onClick. Each clickable view is also kept in
 * a private field so that unbind can detach its listener later. unbind reverses all of this once,
 * clearing the activity's fields, the listeners and its own reference to the activity.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

/**
 * 资源绑定类
 */

public class MyDataActivity_ViewBinding<T extends MyDataActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  protected T activity;

  /**
   * The clickable views below are kept only so unbind can remove their listeners.
   */
  private View viewBackIv;

  private View viewCatchMsg;

  private View viewRlZyyw;

  private View viewRlQtxx;

  private View viewRlZxpp;

  private View viewRlZzsfp;

  private View viewRlJbxx;

  private View viewRlRzxx;

  public MyDataActivity_ViewBinding(final T activity, Finder finder, Object source) {
    this.activity = activity;

    View view;
    // findRequiredView fails with the description text if the id is missing from the layout, and
    // castView checks the view's type before the field is assigned.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'mBackIv' and method 'onClick'");
    activity.mBackIv = finder.castView(view, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    viewBackIv = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // Views that need only a field use findRequiredViewAsType, which finds and casts in one call
    // and attaches no listener.
    activity.mTitleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    activity.mTvJbxx = finder.findRequiredViewAsType(source, R.id.tv_jbxx, "field 'mTvJbxx'", TextView.class);
    activity.mTvRzxx = finder.findRequiredViewAsType(source, R.id.tv_rzxx, "field 'mTvRzxx'", TextView.class);
    activity.mTvZxpp = finder.findRequiredViewAsType(source, R.id.tv_zxpp, "field 'mTvZxpp'", TextView.class);
    activity.mTvZzsfp = finder.findRequiredViewAsType(source, R.id.tv_zzsfp, "field 'mTvZzsfp'", TextView.class);
    activity.mLlRoot = finder.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.catch_msg, "field 'catchMsg' and method 'onClick'");
    activity.catchMsg = finder.castView(view, R.id.catch_msg, "field 'catchMsg'", FrameLayout.class);
    viewCatchMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.mTvZyyw = finder.findRequiredViewAsType(source, R.id.tv_zyyw, "field 'mTvZyyw'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_zyyw, "field 'mRlZyyw' and method 'onClick'");
    activity.mRlZyyw = finder.castView(view, R.id.rl_zyyw, "field 'mRlZyyw'", RelativeLayout.class);
    viewRlZyyw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.mTvQtxx = finder.findRequiredViewAsType(source, R.id.tv_qtxx, "field 'mTvQtxx'", TextView.class);
    activity.tvErrorMsg = finder.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_qtxx, "field 'mRlQtxx' and method 'onClick'");
    activity.mRlQtxx = finder.castView(view, R.id.rl_qtxx, "field 'mRlQtxx'", RelativeLayout.class);
    viewRlQtxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_zxpp, "field 'mRl_zxpp' and method 'onClick'");
    activity.mRl_zxpp = finder.castView(view, R.id.rl_zxpp, "field 'mRl_zxpp'", RelativeLayout.class);
    viewRlZxpp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_zzsfp, "field 'mRlzzsfp' and method 'onClick'");
    activity.mRlzzsfp = finder.castView(view, R.id.rl_zzsfp, "field 'mRlzzsfp'", RelativeLayout.class);
    viewRlZzsfp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // rl_jbxx and rl_rzxx have no field in the activity; they are looked up only to attach the
    // click listener, which is why their description names only the method.
    view = finder.findRequiredView(source, R.id.rl_jbxx, "method 'onClick'");
    viewRlJbxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_rzxx, "method 'onClick'");
    viewRlRzxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.activity;
    // A second unbind finds activity null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields drops its references into the view tree.
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mTvJbxx = null;
    target.mTvRzxx = null;
    target.mTvZxpp = null;
    target.mTvZzsfp = null;
    target.mLlRoot = null;
    target.catchMsg = null;
    target.mTvZyyw = null;
    target.mRlZyyw = null;
    target.mTvQtxx = null;
    target.tvErrorMsg = null;
    target.mRlQtxx = null;
    target.mRl_zxpp = null;
    target.mRlzzsfp = null;

    // Each listener is removed before its view is dropped, so the views no longer hold a path back
    // to the activity.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewCatchMsg.setOnClickListener(null);
    viewCatchMsg = null;
    viewRlZyyw.setOnClickListener(null);
    viewRlZyyw = null;
    viewRlQtxx.setOnClickListener(null);
    viewRlQtxx = null;
    viewRlZxpp.setOnClickListener(null);
    viewRlZxpp = null;
    viewRlZzsfp.setOnClickListener(null);
    viewRlZzsfp = null;
    viewRlJbxx.setOnClickListener(null);
    viewRlJbxx = null;
    viewRlRzxx.setOnClickListener(null);
    viewRlRzxx = null;

    // Cleared last, because this is the field the check at the top reads.
    this.activity = null;
  }
}
