/*
 * Fills a section title row's icon, title text and separator fields from the source, and nulls
 * them on unbind. Unbind can run only once.
 */
package com.bellavan.b2b.qifuyun_android.app.store.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class StoreContentAdapter$ViewHolderHomeTitle_ViewBinding<T extends StoreContentAdapter.ViewHolderHomeTitle> implements Unbinder {
  protected T target;

  public StoreContentAdapter$ViewHolderHomeTitle_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivTitleIcon = finder.findRequiredViewAsType(source, R.id.iv_title_icon, "field 'ivTitleIcon'", ImageView.class);
    target.tvTitleName = finder.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    // The separator is looked up with no type check, so any kind of View under this id is
    // accepted.
    target.vLine = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleIcon = null;
    target.tvTitleName = null;
    target.vLine = null;

    this.target = null;
  }
}
