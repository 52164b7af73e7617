/*
 * Binds BaseOrderActivity's seven view fields: the constructor looks up each view by id in source
 * and casts it to the field's type, and unbind sets every field back to null.
 */
package com.bellavan.b2b.qifuyun_android.app.order.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.loadmore.LoadMoreListViewContainer;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class BaseOrderActivity_ViewBinding<T extends BaseOrderActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws when an id is missing or the view has another type, naming the
   * field in the message, so the layout must contain all seven ids.
   */
  public BaseOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mLeftIcon = finder.findRequiredViewAsType(source, R.id.back_iv, "field 'mLeftIcon'", ImageView.class);
    target.mTitleText = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleText'", TextView.class);
    target.mLvContent = finder.findRequiredViewAsType(source, R.id.listview, "field 'mLvContent'", ListView.class);
    target.mPtrFrame = finder.findRequiredViewAsType(source, R.id.ptr_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.loadmoreView = finder.findRequiredViewAsType(source, R.id.loadmoreView, "field 'loadmoreView'", LoadMoreListViewContainer.class);
    target.mFlRoot = finder.findRequiredViewAsType(source, R.id.fl_root, "field 'mFlRoot'", FrameLayout.class);
    target.iv_sercvice = finder.findRequiredViewAsType(source, R.id.iv_sercvice, "field 'iv_sercvice'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLeftIcon = null;
    target.mTitleText = null;
    target.mLvContent = null;
    target.mPtrFrame = null;
    target.loadmoreView = null;
    target.mFlRoot = null;
    target.iv_sercvice = null;

    this.target = null;
  }
}
