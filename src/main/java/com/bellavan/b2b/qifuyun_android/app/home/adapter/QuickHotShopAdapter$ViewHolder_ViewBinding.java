/*
 * Assigns the card, image, name and price views of a QuickHotShopAdapter.ViewHolder from its item
 * view, and unbind clears those four fields again.
 */
package com.bellavan.b2b.qifuyun_android.app.home.adapter;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class QuickHotShopAdapter$ViewHolder_ViewBinding<T extends QuickHotShopAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public QuickHotShopAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from the item view or has the wrong view
    // type, so item_quick_hot_shop must contain all four views.
    target.cardView = finder.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.ivQuickShop = finder.findRequiredViewAsType(source, R.id.iv_quick_shop, "field 'ivQuickShop'", ImageView.class);
    target.tvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopPrice = finder.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once. Calling it again after target was cleared throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardView = null;
    target.ivQuickShop = null;
    target.tvShopName = null;
    target.tvShopPrice = null;

    // Dropping the reference stops this binding from holding on to the holder.
    this.target = null;
  }
}
