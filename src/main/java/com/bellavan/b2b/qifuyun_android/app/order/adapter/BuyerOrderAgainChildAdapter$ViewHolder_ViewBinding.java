/*
 * Wires each child-row view in a BuyerOrderAgainChildAdapter.ViewHolder to the view with the
 * matching id in the row layout, checking that the view has the right widget type. The constructor
 * assigns all eight fields at once. unbind clears them and the stored target, and it can be called
 * only once.
 */
package com.bellavan.b2b.qifuyun_android.app.order.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class BuyerOrderAgainChildAdapter$ViewHolder_ViewBinding<T extends BuyerOrderAgainChildAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  /**
   * Each lookup is required, so a missing id or a wrong widget type fails right here, while the
   * row is being inflated. The quoted field name appears in that error.
   */
  public BuyerOrderAgainChildAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source)
  {
    this.target = target;
    target.checkShopChild = finder.findRequiredViewAsType(source, R.id.check_shop_child, "field 'checkShopChild'", CheckBox.class);
    target.imgShopPicture = finder.findRequiredViewAsType(source, R.id.img_shop_picture, "field 'imgShopPicture'", ImageView.class);
    target.tvShopChildName = finder.findRequiredViewAsType(source, R.id.tv_shop_child_name, "field 'tvShopChildName'", TextView.class);
    target.tvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopPrice = finder.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.btnMinusShop = finder.findRequiredViewAsType(source, R.id.btn_minus_number, "field 'btnMinusShop'", ImageView.class);
    target.btnAddShop = finder.findRequiredViewAsType(source, R.id.btn_add_number, "field 'btnAddShop'", ImageView.class);
    target.tvShopNumber = finder.findRequiredViewAsType(source, R.id.edit_shop_number, "field 'tvShopNumber'", TextView.class);
  }

  /**
   * Clears every bound field so the holder stops keeping the views alive. A second call finds
   * target already null and throws.
   */
  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.checkShopChild = null;
    target.imgShopPicture = null;
    target.tvShopChildName = null;
    target.tvShopName = null;
    target.tvShopPrice = null;
    target.btnMinusShop = null;
    target.btnAddShop = null;
    target.tvShopNumber = null;
    this.target = null;
  }
}
