/*
 * Binds three views of SelectGoodsClassifyActivity and routes clicks on back_iv to the activity's
 * no-argument onClick. The back view is also kept in a private field so unbind can remove its
 * listener after clearing the activity's fields. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.bellavan.b2b.qifuyun_android.app.product.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class SelectGoodsClassifyActivity_ViewBinding<T extends SelectGoodsClassifyActivity> implements Unbinder {
  protected T target;

  private View backIvView;

  public SelectGoodsClassifyActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target's onClick takes no arguments.
        target.onClick();
      }
    });
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mGvContent = finder.findRequiredViewAsType(source, R.id.gv_content, "field 'mGvContent'", GridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.mGvContent = null;

    // Removing the listener releases the handler, which captures target, so the activity is no
    // longer reachable through the view.
    backIvView.setOnClickListener(null);
    backIvView = null;

    this.target = null;
  }
}
