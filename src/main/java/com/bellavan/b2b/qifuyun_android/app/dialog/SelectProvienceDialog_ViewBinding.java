/*
 * Connects the province dialog to its views. The constructor finds the picker container and three
 * clickable views in the source, stores the picker in the dialog's field, and sends each click
 * through a debouncing listener to the dialog's onClick. unbind undoes this by clearing the field
 * and the listeners, and it can run only once.
 */
package com.bellavan.b2b.qifuyun_android.app.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class SelectProvienceDialog_ViewBinding<T extends SelectProvienceDialog> implements Unbinder {
  protected T target;

  private View viewTvOk;

  private View viewBtnCancel;

  private View viewRlCityContent;

  public SelectProvienceDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView fails when the id is not in the layout, and its error message includes the
    // quoted field or method name.
    target.optionspicker = finder.findRequiredView(source, R.id.optionspicker, "field 'optionspicker'");
    viewTvOk = finder.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    viewTvOk.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewBtnCancel = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewBtnCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewRlCityContent = finder.findRequiredView(source, R.id.rl_city_content, "method 'onClick'");
    viewRlCityContent.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.optionspicker = null;

    // Removing the listeners stops these views from keeping references to the dialog, which the
    // anonymous listeners capture.
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewRlCityContent.setOnClickListener(null);
    viewRlCityContent = null;

    this.target = null;
  }
}
