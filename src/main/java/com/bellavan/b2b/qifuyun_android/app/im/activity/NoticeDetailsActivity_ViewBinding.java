/*
 * Binds NoticeDetailsActivity's view fields, including the content text and the fl_content
 * container, and routes back-button clicks to the activity's onClick. The constructor resolves
 * each required id with its expected type. unbind clears every field it set, removes the
 * back-button listener and drops the target, after which any further unbind throws.
 */
package com.bellavan.b2b.qifuyun_android.app.im.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class NoticeDetailsActivity_ViewBinding<T extends NoticeDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; the null check in unbind relies on this.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener set on back_iv.
   */
  private View backView;

  public NoticeDetailsActivity_ViewBinding(final T target,Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup of back_iv feeds both the backIv field and the click wiring; the description
    // string appears in ButterKnife's error if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backView = view;
    // Debounced, so quick repeated taps on back do not call onClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvErrorMsg = finder.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.rlResetLoad = finder.findRequiredViewAsType(source, R.id.rl_reset_load, "field 'rlResetLoad'", RelativeLayout.class);
    target.flDataError = finder.findRequiredViewAsType(source, R.id.fl_data_error, "field 'flDataError'", FrameLayout.class);
    target.ivErrorNet = finder.findRequiredViewAsType(source, R.id.iv_error_net, "field 'ivErrorNet'", ImageView.class);
    target.ivDataNull = finder.findRequiredViewAsType(source, R.id.iv_error_data_null, "field 'ivDataNull'", ImageView.class);
    target.tvErrorStatus = finder.findRequiredViewAsType(source, R.id.tv_error_btn, "field 'tvErrorStatus'", TextView.class);
    // fl_content is bound like the others but is made visible only in initData's branch with
    // content.
    target.fl_content = finder.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, which would otherwise null fields again and touch a
    // cleared backView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.tvContent = null;
    target.tvErrorMsg = null;
    target.rlResetLoad = null;
    target.flDataError = null;
    target.ivErrorNet = null;
    target.ivDataNull = null;
    target.tvErrorStatus = null;
    target.fl_content = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
