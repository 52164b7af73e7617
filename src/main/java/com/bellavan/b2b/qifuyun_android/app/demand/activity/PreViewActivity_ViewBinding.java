/*
 * Wires the views of a PreViewActivity to its fields and its back arrow to back, then undoes that
 * wiring. The constructor looks up each view by id and casts it to the field's type. unbind may
 * run only once: it nulls those fields, removes the back listener and drops the activity, so a
 * second call throws.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.TouchImageView;

public class PreViewActivity_ViewBinding<T extends PreViewActivity> implements Unbinder {
  protected T activity;

  /**
   * Kept so unbind can remove the back listener after activity.backIv is nulled.
   */
  private View viewBackIv;

  public PreViewActivity_ViewBinding(final T activity, Finder finder, Object source) {
    this.activity = activity;

    activity.viewPager = finder.findRequiredViewAsType(source, R.id.viewpager_preview, "field 'viewPager'", ViewPager.class);
    activity.preview_status = finder.findRequiredViewAsType(source, R.id.tv_preview_status, "field 'preview_status'", TextView.class);
    activity.touchImageView = finder.findRequiredViewAsType(source, R.id.img_touch, "field 'touchImageView'", TouchImageView.class);
    View view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'back'");
    activity.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    viewBackIv = view;
    // Clicks on back_iv pass through the debouncing listener to activity.back, which finishes the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.back(v);
      }
    });
    activity.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    activity.loadingBar = finder.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T activity = this.activity;
    // A null activity means unbind already ran.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");

    activity.viewPager = null;
    activity.preview_status = null;
    activity.touchImageView = null;
    activity.backIv = null;
    activity.titleTv = null;
    activity.loadingBar = null;

    viewBackIv.setOnClickListener(null);
    viewBackIv = null;

    this.activity = null;
  }
}
