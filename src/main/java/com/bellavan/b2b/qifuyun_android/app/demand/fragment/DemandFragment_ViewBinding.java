/*
 * Binds DemandFragment's four views by id when constructed and clears them in unbind. After unbind
 * the target is null, so the binding cannot be released a second time.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class DemandFragment_ViewBinding<T extends DemandFragment> implements Unbinder {
  protected T target;

  public DemandFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvBaseTitle = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'tvBaseTitle'", TextView.class);
    target.backIv = finder.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.tablayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vpTablayout = finder.findRequiredViewAsType(source, R.id.vp_tablayout, "field 'vpTablayout'", ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A repeated unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseTitle = null;
    target.backIv = null;
    target.tablayout = null;
    target.vpTablayout = null;

    this.target = null;
  }
}
