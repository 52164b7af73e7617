/*
 * Fills a RecentChartAdapter.ViewHolder with the avatar, name, time, message text and badge views
 * of one chat row. Each lookup is required, so a layout missing any of these ids fails at bind
 * time. unbind clears all five fields and the holder reference.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.view.BadgeView;
import com.bellavan.b2b.qifuyun_android.app.widget.view.CircleImageView;

public class RecentChartAdapter$ViewHolder_ViewBinding<T extends RecentChartAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public RecentChartAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgUserIcon = finder.findRequiredViewAsType(source, R.id.img_user_icon, "field 'imgUserIcon'", CircleImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvChatTime = finder.findRequiredViewAsType(source, R.id.tv_chat_time, "field 'tvChatTime'", TextView.class);
    target.tvChatMsg = finder.findRequiredViewAsType(source, R.id.tv_chat_msg, "field 'tvChatMsg'", TextView.class);
    target.msg_v = finder.findRequiredViewAsType(source, R.id.msg_v, "field 'msg_v'", BadgeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgUserIcon = null;
    target.tvUserName = null;
    target.tvChatTime = null;
    target.tvChatMsg = null;
    target.msg_v = null;

    // Dropping the holder reference lets the repeated-unbind check above work.
    this.target = null;
  }
}
