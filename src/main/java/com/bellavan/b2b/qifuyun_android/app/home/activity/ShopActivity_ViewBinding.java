/*
 * ButterKnife binding for ShopActivity: the constructor looks up each annotated view in the
 * source, casts it and stores it in the activity's fields. The two back views and the two search
 * views also get click listeners that pass taps to OnItemsClicker. unbind reverses this by
 * clearing the activity's fields and those four listeners, and may run once only.
 */
package com.bellavan.b2b.qifuyun_android.app.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ShopActivity_ViewBinding<T extends ShopActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields hold the clickable views so unbind can remove their click listeners later.
   */
  private View view2131689700;

  private View view2131690739;

  private View view2131690712;

  private View view2131690741;

  public ShopActivity_ViewBinding(final T target, final Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and method, and ButterKnife uses it in the error it
    // raises when a required view is missing.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'OnItemsClicker'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131689700 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before forwarding to
    // OnItemsClicker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemsClicker(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back_black, "field 'ivBackBlack' and method 'OnItemsClicker'");
    target.ivBackBlack = finder.castView(view, R.id.iv_back_black, "field 'ivBackBlack'", ImageView.class);
    view2131690739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemsClicker(p0);
      }
    });
    // The search text is bound as a field only and gets no click listener.
    target.searchText = finder.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", TextView.class);
    view = finder.findRequiredView(source, R.id.search_ly, "field 'searchLy' and method 'OnItemsClicker'");
    target.searchLy = finder.castView(view, R.id.search_ly, "field 'searchLy'", LinearLayout.class);
    view2131690712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemsClicker(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search_black, "field 'llSearchBlack' and method 'OnItemsClicker'");
    target.llSearchBlack = finder.castView(view, R.id.ll_search_black, "field 'llSearchBlack'", LinearLayout.class);
    view2131690741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnItemsClicker(p0);
      }
    });
    target.searchTitle = finder.findRequiredViewAsType(source, R.id.search_shop_title, "field 'searchTitle'", LinearLayout.class);
    target.mPtrFrame = finder.findRequiredViewAsType(source, R.id.ptf_recycler_refresh, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_shop, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.ivBackBlack = null;
    target.searchText = null;
    target.searchLy = null;
    target.llSearchBlack = null;
    target.searchTitle = null;
    target.mPtrFrame = null;
    target.recyclerView = null;

    // Listeners are removed so the views no longer reference the unbound activity.
    view2131689700.setOnClickListener(null);
    view2131689700 = null;
    view2131690739.setOnClickListener(null);
    view2131690739 = null;
    view2131690712.setOnClickListener(null);
    view2131690712 = null;
    view2131690741.setOnClickListener(null);
    view2131690741 = null;

    this.target = null;
  }
}
