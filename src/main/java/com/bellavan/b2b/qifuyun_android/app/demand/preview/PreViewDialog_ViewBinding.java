/*
 * Assigns PreViewDialog's pager, status text and progress bar from the dialog's layout by id, and
 * sets them back to null on unbind.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.preview;

import android.support.v4.view.ViewPager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

// Generated code from Butter Knife. Do not modify!
public class PreViewDialog_ViewBinding<T extends PreViewDialog> implements Unbinder {
  protected T target;

  public PreViewDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has a
    // different type.
    target.vpPreview = finder.findRequiredViewAsType(source, R.id.vp_preview, "field 'vpPreview'", ViewPager.class);
    target.tvPreviewStatus = finder.findRequiredViewAsType(source, R.id.tv_preview_status, "field 'tvPreviewStatus'", TextView.class);
    target.loadingBar = finder.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.vpPreview = null;
    target.tvPreviewStatus = null;
    target.loadingBar = null;

    this.target = null;
  }
}
