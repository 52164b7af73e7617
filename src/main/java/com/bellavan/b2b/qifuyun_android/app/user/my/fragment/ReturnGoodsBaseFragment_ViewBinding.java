/*
 * Looks up four views by id in the given source and assigns them to a ReturnGoodsBaseFragment's
 * fields, then nulls those fields on unbind. Every lookup runs in the constructor, so a layout
 * missing any of the ids fails as soon as the binding is built.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.fragment;

import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.loadmore.LoadMoreListViewContainer;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ReturnGoodsBaseFragment_ViewBinding<T extends ReturnGoodsBaseFragment> implements Unbinder {
  protected T target;

  public ReturnGoodsBaseFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mLvContent = finder.findRequiredViewAsType(source, R.id.listview, "field 'mLvContent'", ListView.class);
    target.loadmoreView = finder.findRequiredViewAsType(source, R.id.loadmoreView, "field 'loadmoreView'", LoadMoreListViewContainer.class);
    target.mPtrFrame = finder.findRequiredViewAsType(source, R.id.ptr_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.flRoot = finder.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvContent = null;
    target.loadmoreView = null;
    target.mPtrFrame = null;
    target.flRoot = null;

    this.target = null;
  }
}
