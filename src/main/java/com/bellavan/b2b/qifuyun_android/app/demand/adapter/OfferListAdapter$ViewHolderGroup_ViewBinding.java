/*
 * Connects a group-header holder to its title text and status icon by id. unbind clears both
 * fields and the holder reference, and a second unbind throws because target is already null.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class OfferListAdapter$ViewHolderGroup_ViewBinding<T extends OfferListAdapter.ViewHolderGroup> implements Unbinder {
  protected T target;

  public OfferListAdapter$ViewHolderGroup_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Both views are required, so the header layout must hold them with exactly these types.
    target.tvOfferGroupTitle = finder.findRequiredViewAsType(source, R.id.tv_offer_group_title, "field 'tvOfferGroupTitle'", TextView.class);
    target.ivGroupStatus = finder.findRequiredViewAsType(source, R.id.iv_group_status, "field 'ivGroupStatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOfferGroupTitle = null;
    target.ivGroupStatus = null;

    this.target = null;
  }
}
