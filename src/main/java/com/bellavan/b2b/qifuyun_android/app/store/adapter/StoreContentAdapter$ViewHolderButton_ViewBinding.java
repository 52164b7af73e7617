/*
 * Fills a button row holder's label and root layout fields from the source, and clears them on
 * unbind. Unbind drops the holder reference, so a second call throws.
 */
package com.bellavan.b2b.qifuyun_android.app.store.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class StoreContentAdapter$ViewHolderButton_ViewBinding<T extends StoreContentAdapter.ViewHolderButton> implements Unbinder {
  protected T target;

  public StoreContentAdapter$ViewHolderButton_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.tvBtnName = finder.findRequiredViewAsType(source, R.id.tv_btn_name, "field 'tvBtnName'", TextView.class);
    target.rlRoot = finder.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBtnName = null;
    target.rlRoot = null;

    this.target = null;
  }
}
