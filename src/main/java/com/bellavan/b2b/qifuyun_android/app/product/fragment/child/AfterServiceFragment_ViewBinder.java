/*
 * Butter Knife entry point for AfterServiceFragment: bind delegates to bindFragment, which creates
 * an AfterServiceFragment_ViewBinding that looks up the views at once and releases them later
 * through unbind.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment.child;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AfterServiceFragment_ViewBinder implements ViewBinder<AfterServiceFragment> {
  @Override
  public Unbinder bind(Finder finder, AfterServiceFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, AfterServiceFragment target, Object source) {
    return new AfterServiceFragment_ViewBinding<>(target, finder, source);
  }
}
