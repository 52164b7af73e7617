/*
 * Fills each @BindView field of AboutUsActivity from the views reached through source, and unbind
 * clears them again. The constructor looks up each id with findRequiredView or
 * findRequiredViewAsType. A missing view or one of the wrong type therefore fails during binding,
 * not at a later use of the field. unbind nulls the same fields and drops the target, so it works
 * only once.
 */
package com.bellavan.b2b.qifuyun_android.app.user.setings.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  protected T target;

  public AboutUsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.backTv = finder.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.backIv = finder.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.actionTv = finder.findRequiredViewAsType(source, R.id.action_tv, "field 'actionTv'", TextView.class);
    target.actionIv = finder.findRequiredViewAsType(source, R.id.action_iv, "field 'actionIv'", ImageView.class);
    target.titlebarLy = finder.findRequiredViewAsType(source, R.id.titlebar_ly, "field 'titlebarLy'", RelativeLayout.class);
    target.tvVersionCode = finder.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    target.tvPatchCode = finder.findRequiredViewAsType(source, R.id.tv_patch_code, "field 'tvPatchCode'", TextView.class);
    target.tv_share = finder.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    // about_us is bound as a plain View, so no type cast is checked for it.
    target.about_us = finder.findRequiredView(source, R.id.about_us, "field 'about_us'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backTv = null;
    target.backIv = null;
    target.titleTv = null;
    target.actionTv = null;
    target.actionIv = null;
    target.titlebarLy = null;
    target.tvVersionCode = null;
    target.tvPatchCode = null;
    target.tv_share = null;
    target.about_us = null;

    this.target = null;
  }
}
