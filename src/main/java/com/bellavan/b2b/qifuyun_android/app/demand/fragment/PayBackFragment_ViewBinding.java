/*
 * Butter Knife binding that looks up PayBackFragment's tab strip and pager by id in the source,
 * and nulls both fields on unbind.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class PayBackFragment_ViewBinding<T extends PayBackFragment> implements Unbinder {
  protected T target;

  public PayBackFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tablayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vpTablayout = finder.findRequiredViewAsType(source, R.id.vp_tablayout, "field 'vpTablayout'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tablayout = null;
    target.vpTablayout = null;

    this.target = null;
  }
}
