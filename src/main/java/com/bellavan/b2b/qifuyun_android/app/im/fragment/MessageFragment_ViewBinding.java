/*
 * Fills MessageFragment's title, list, back icon and empty-state views from its layout, and clears
 * them again in unbind. Every lookup is required, so a missing id fails while binding.
 */
package com.bellavan.b2b.qifuyun_android.app.im.fragment;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  protected T target;

  public MessageFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.inviteList = finder.findRequiredViewAsType(source, R.id.main_invite_list, "field 'inviteList'", ListView.class);
    target.backIv = finder.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    // noDataLy is declared as a plain View, so this lookup uses findRequiredView with no type
    // cast.
    target.noDataLy = finder.findRequiredView(source, R.id.nodata_ly, "field 'noDataLy'");
    target.tvErrorMsg = finder.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.ivErrorNet = finder.findRequiredViewAsType(source, R.id.iv_error_net, "field 'ivErrorNet'", ImageView.class);
    target.ivDataNull = finder.findRequiredViewAsType(source, R.id.iv_error_data_null, "field 'ivDataNull'", ImageView.class);
    target.tvErrorStatus = finder.findRequiredViewAsType(source, R.id.tv_error_btn, "field 'tvErrorStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.inviteList = null;
    target.backIv = null;
    target.noDataLy = null;
    target.tvErrorMsg = null;
    target.ivErrorNet = null;
    target.ivDataNull = null;
    target.tvErrorStatus = null;

    // With the reference cleared, the binding no longer holds the fragment.
    this.target = null;
  }
}
