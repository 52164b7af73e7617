/*
 * Looks up each view the order card's holder needs inside the inflated row and stores it in that
 * holder's fields, then clears those fields on unbind. The constructor does every lookup at once.
 * unbind must come after it and only once, because it nulls the target reference that both methods
 * share.
 */
package com.bellavan.b2b.qifuyun_android.app.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;

public class SellerWaitCommentAdapter$ViewHolder_ViewBinding<T extends SellerWaitCommentAdapter.ViewHolder>
    implements Unbinder {
  /**
   * Holder whose fields are filled in; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  public SellerWaitCommentAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tvCompanyName = finder.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.ivCompanyPhoto = finder.findRequiredViewAsType(source, R.id.iv_company_photo, "field 'ivCompanyPhoto'", ImageView.class);
    target.ivCompanyMessage = finder.findRequiredViewAsType(source, R.id.iv_company_message, "field 'ivCompanyMessage'", ImageView.class);
    target.tvOrderStatus = finder.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvPayType = finder.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    // The goods list must be a CustomListView at this id in the row layout, or the type check
    // fails.
    target.lvOrderMessage = finder.findRequiredViewAsType(source, R.id.lv_order_message, "field 'lvOrderMessage'", CustomListView.class);
    target.tvOrderCode = finder.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvCaozuoren = finder.findRequiredViewAsType(source, R.id.tv_caozuoren, "field 'tvCaozuoren'", TextView.class);
    target.tvIsReceipt = finder.findRequiredViewAsType(source, R.id.tv_is_receipt, "field 'tvIsReceipt'", TextView.class);
    target.tvGoodsPrice = finder.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvPriceTitle = finder.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
    target.tvWords = finder.findRequiredViewAsType(source, R.id.tv_words, "field 'tvWords'", TextView.class);
    // Both action buttons are looked up as TextView, so the layout can declare them as any
    // TextView subclass.
    target.btnCancel = finder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    target.btnPayGoods = finder.findRequiredViewAsType(source, R.id.btn_pay_goods, "field 'btnPayGoods'", TextView.class);
    target.tvActionMoreOrderDetails = finder.findRequiredViewAsType(source, R.id.tv_action_more_order_details, "field 'tvActionMoreOrderDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first call nulled target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field stops the holder from keeping references to the row's views after
    // unbinding.
    target.tvCompanyName = null;
    target.ivCompanyPhoto = null;
    target.ivCompanyMessage = null;
    target.tvOrderStatus = null;
    target.tvPayType = null;
    target.lvOrderMessage = null;
    target.tvOrderCode = null;
    target.tvCaozuoren = null;
    target.tvIsReceipt = null;
    target.tvGoodsPrice = null;
    target.tvPriceTitle = null;
    target.tvWords = null;
    target.btnCancel = null;
    target.btnPayGoods = null;
    target.tvActionMoreOrderDetails = null;

    this.target = null;
  }
}
