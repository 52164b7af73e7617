/*
 * Looks up each view that ApplicableModelsActivity declares with @BindView inside the given
 * source, assigns it to the matching field, and clears those fields again on unbind. The
 * constructor does all of the lookups at once. unbind may run only once per instance, because
 * target is set to null after the first call.
 */
package com.bellavan.b2b.qifuyun_android.app.product.activity;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

// Generated code from Butter Knife. Do not modify!
public class ApplicableModelsActivity_ViewBinding<T extends ApplicableModelsActivity> implements Unbinder {
  protected T target;

  public ApplicableModelsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that failure message.
    target.backIv = finder.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.listviewLy = finder.findRequiredViewAsType(source, R.id.listview_ly, "field 'listviewLy'", ListView.class);
    // empty_ly is looked up as a plain View, so emptyLy receives the container and not a
    // TextView.
    target.emptyLy = finder.findRequiredView(source, R.id.empty_ly, "field 'emptyLy'");
    target.tvErrorMsg = finder.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.ivErrorNet = finder.findRequiredViewAsType(source, R.id.iv_error_net, "field 'ivErrorNet'", ImageView.class);
    target.ivDataNull = finder.findRequiredViewAsType(source, R.id.iv_error_data_null, "field 'ivDataNull'", ImageView.class);
    target.tvErrorStatus = finder.findRequiredViewAsType(source, R.id.tv_error_btn, "field 'tvErrorStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.listviewLy = null;
    target.emptyLy = null;
    target.tvErrorMsg = null;
    target.ivErrorNet = null;
    target.ivDataNull = null;
    target.tvErrorStatus = null;

    // Dropping the reference releases the activity and marks this binding as used up.
    this.target = null;
  }
}
