/*
 * Binds the single check box of a ConfigOfferAdapter holder by id, failing if it is missing or not
 * a CheckBox. Unbind clears the box and the target, so a repeat unbind throws.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class ConfigOfferAdapter$ViewHolder_ViewBinding<T extends ConfigOfferAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ConfigOfferAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.checkOfferTime = finder.findRequiredViewAsType(source, R.id.check_offer_time, "field 'checkOfferTime'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkOfferTime = null;

    this.target = null;
  }
}
