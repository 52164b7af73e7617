/*
 * Fills a shop item view holder's image and text fields from the row view and later clears them.
 * The constructor looks up both views by id through the finder and fails if either is absent or of
 * the wrong type; unbind nulls both fields, and it may run only once.
 */
package com.bellavan.b2b.qifuyun_android.app.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class ShopItemsAdapter$ViewHolder_ViewBinding<T extends ShopItemsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ShopItemsAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivShopItems = finder.findRequiredViewAsType(source, R.id.iv_shop_items, "field 'ivShopItems'", ImageView.class);
    target.tvShopItems = finder.findRequiredViewAsType(source, R.id.tv_shop_items, "field 'tvShopItems'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivShopItems = null;
    target.tvShopItems = null;

    this.target = null;
  }
}
