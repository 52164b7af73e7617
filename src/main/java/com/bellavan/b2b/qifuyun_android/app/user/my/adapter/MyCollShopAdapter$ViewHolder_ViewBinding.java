/*
 * Looks up each view of a shop row by resource id and stores it on the holder, then clears those
 * fields again on unbind. The holder reference is the binding's only state, and unbind can succeed
 * only once.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class MyCollShopAdapter$ViewHolder_ViewBinding<T extends MyCollShopAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Every lookup here is required, so the row layout must contain all seven ids with the view
   * types named.
   */
  public MyCollShopAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgMyPicture = finder.findRequiredViewAsType(source, R.id.img_my_picture, "field 'imgMyPicture'", ImageView.class);
    target.tvMyMessage = finder.findRequiredViewAsType(source, R.id.tv_my_message, "field 'tvMyMessage'", TextView.class);
    target.llMyNeed = finder.findRequiredViewAsType(source, R.id.ll_my_need, "field 'llMyNeed'", LinearLayout.class);
    target.myMessage = finder.findRequiredViewAsType(source, R.id.my_message, "field 'myMessage'", TextView.class);
    target.shop_item_ly = finder.findRequiredView(source, R.id.shop_item_ly, "field 'shop_item_ly'");
    target.dizhi_tv = finder.findRequiredViewAsType(source, R.id.dizhi_tv, "field 'dizhi_tv'", TextView.class);
    target.peijian_tv = finder.findRequiredViewAsType(source, R.id.peijian_tv, "field 'peijian_tv'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails instead of quietly
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.imgMyPicture = null;
    target.tvMyMessage = null;
    target.llMyNeed = null;
    target.myMessage = null;
    target.shop_item_ly = null;
    target.dizhi_tv = null;
    target.peijian_tv = null;

    // Dropping the holder reference is what marks the binding as spent for the check above.
    this.target = null;
  }
}
