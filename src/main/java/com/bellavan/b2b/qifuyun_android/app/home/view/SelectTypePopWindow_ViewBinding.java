/*
 * Connects a SelectTypePopWindow to its three option views. The constructor looks up each required
 * view in the source, stores it in the popup's field and in a private field here, and installs a
 * click listener that forwards to the popup's onClick. unbind reverses this and works only once.
 */
package com.bellavan.b2b.qifuyun_android.app.home.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class SelectTypePopWindow_ViewBinding<T extends SelectTypePopWindow> implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept apart from the target's fields so unbind can still remove the listeners after those
   * fields are cleared.
   */
  private View viewProductTv;

  private View viewStoreTv;

  private View viewOemTv;

  public SelectTypePopWindow_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string is what ButterKnife puts in its error when the view is absent from
    // the layout.
    view = finder.findRequiredView(source, R.id.product_tv, "field 'productTv' and method 'onClick'");
    target.productTv = finder.castView(view, R.id.product_tv, "field 'productTv'", TextView.class);
    viewProductTv = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has finished the
    // previous one, so a double tap cannot post two events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.store_tv, "field 'storeTv' and method 'onClick'");
    target.storeTv = finder.castView(view, R.id.store_tv, "field 'storeTv'", TextView.class);
    viewStoreTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.oem_tv, "field 'oem_tv' and method 'onClick'");
    target.oem_tv = finder.castView(view, R.id.oem_tv, "field 'oem_tv'", TextView.class);
    viewOemTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails fast instead of dereferencing the view fields that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productTv = null;
    target.storeTv = null;
    target.oem_tv = null;

    viewProductTv.setOnClickListener(null);
    viewProductTv = null;
    viewStoreTv.setOnClickListener(null);
    viewStoreTv = null;
    viewOemTv.setOnClickListener(null);
    viewOemTv = null;

    this.target = null;
  }
}
