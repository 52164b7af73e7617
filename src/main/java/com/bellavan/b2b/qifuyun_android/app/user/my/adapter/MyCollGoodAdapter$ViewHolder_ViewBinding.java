/*
 * Attaches the eleven views of a MyCollGoodAdapter.ViewHolder to its fields and detaches them
 * again. The constructor looks up each one by id in the source. unbind sets every field and then
 * the target back to null. A repeat call throws IllegalStateException because the target is
 * already gone.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class MyCollGoodAdapter$ViewHolder_ViewBinding<T extends MyCollGoodAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public MyCollGoodAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each typed lookup throws if the id is missing from the source or the view has a different
    // class, and the quoted name appears in that message.
    target.imgMyPicture = finder.findRequiredViewAsType(source, R.id.img_my_picture, "field 'imgMyPicture'", ImageView.class);
    target.ivCollection = finder.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.tvMyName = finder.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
    target.tvGoodsType = finder.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.goodsType = finder.findRequiredViewAsType(source, R.id.goods_type, "field 'goodsType'", TextView.class);
    target.rlGoodsTpe = finder.findRequiredViewAsType(source, R.id.rlGoodsTpe, "field 'rlGoodsTpe'", RelativeLayout.class);
    target.tvMoneyType = finder.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tvMoneyType'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.myMessage = finder.findRequiredViewAsType(source, R.id.my_message, "field 'myMessage'", TextView.class);
    target.tvApplyCarContent = finder.findRequiredViewAsType(source, R.id.tv_apply_car_content, "field 'tvApplyCarContent'", TextView.class);
    // goos_item_ly is fetched with findRequiredView and kept as a plain View, so no cast is
    // applied and any view type at that id is accepted.
    target.goos_item_ly = finder.findRequiredView(source, R.id.goos_item_ly, "field 'goos_item_ly'");
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgMyPicture = null;
    target.ivCollection = null;
    target.tvMyName = null;
    target.tvGoodsType = null;
    target.goodsType = null;
    target.rlGoodsTpe = null;
    target.tvMoneyType = null;
    target.tvMoney = null;
    target.myMessage = null;
    target.tvApplyCarContent = null;
    target.goos_item_ly = null;

    this.target = null;
  }
}
