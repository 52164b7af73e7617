/*
 * Connects BuyerAgainActivity's annotated fields to views found by id in the given source, and
 * routes clicks on the back icon and the submit text to back and submitOrder. Every lookup is
 * required, and unbind later clears each field and listener it set.
 */
package com.bellavan.b2b.qifuyun_android.app.order.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;
import com.bellavan.b2b.qifuyun_android.app.widget.SwitchButton;

public class BuyerAgainActivity_ViewBinding<T extends BuyerAgainActivity> implements Unbinder {
  protected T target;

  private View backClickView;

  private View submitClickView;

  /**
   * Each field is filled from a required lookup by id; the quoted description names the field and
   * method for error messages. Views that also take a click are kept so that unbind can remove
   * their listeners.
   */
  public BuyerAgainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'back'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backClickView = view;
    // ButterKnife's debouncing listener ignores a click that follows another before it re-enables,
    // then calls the activity method with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.editUserName = finder.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditText.class);
    target.editUserIphone = finder.findRequiredViewAsType(source, R.id.edit_user_iphone, "field 'editUserIphone'", EditText.class);
    target.editUserAddress = finder.findRequiredViewAsType(source, R.id.edit_user_address, "field 'editUserAddress'", EditText.class);
    target.tvCountPrice = finder.findRequiredViewAsType(source, R.id.tv_count_goods_price, "field 'tvCountPrice'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_comment_order, "field 'CommentOrder' and method 'submitOrder'");
    target.CommentOrder = finder.castView(view, R.id.tv_comment_order, "field 'CommentOrder'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitOrder(p0);
      }
    });
    target.checkGroupShop = finder.findRequiredViewAsType(source, R.id.check_group_shop, "field 'checkGroupShop'", CheckBox.class);
    target.tvSellerId = finder.findRequiredViewAsType(source, R.id.tv_seller_id, "field 'tvSellerId'", TextView.class);
    target.lvShopList = finder.findRequiredViewAsType(source, R.id.lv_shop_list, "field 'lvShopList'", CustomListView.class);
    target.ssSwitch = finder.findRequiredViewAsType(source, R.id.ss_switch, "field 'ssSwitch'", SwitchButton.class);
    target.tvMarks = finder.findRequiredViewAsType(source, R.id.tv_marks, "field 'tvMarks'", TextView.class);
    target.editMarks = finder.findRequiredViewAsType(source, R.id.edit_marks, "field 'editMarks'", EditText.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_count_price, "field 'tvPrice'", TextView.class);
  }

  /**
   * Clears every bound field, detaches both click listeners, then drops the target; a second call
   * throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.editUserName = null;
    target.editUserIphone = null;
    target.editUserAddress = null;
    target.tvCountPrice = null;
    target.CommentOrder = null;
    target.checkGroupShop = null;
    target.tvSellerId = null;
    target.lvShopList = null;
    target.ssSwitch = null;
    target.tvMarks = null;
    target.editMarks = null;
    target.tvPrice = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;

    this.target = null;
  }
}
