/*
 * Finds the four views of SearchCarCodeActivity in source through the Finder and stores them in
 * the activity's fields. It gives the back icon and the search text debouncing click listeners
 * that forward to the activity's onClick. Both clickable views are kept so that unbind can detach
 * their listeners. unbind clears every field and may run only once.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class SearchCarCodeActivity_ViewBinding<T extends SearchCarCodeActivity> implements Unbinder {
  protected T target;

  private View viewBackIv;

  private View viewTvSearchVin;

  public SearchCarCodeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing, and the description names the field and method
    // in that error.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    viewBackIv = view;
    // The debouncing listener drops a click that comes before the next frame after one has been
    // handled, so a double tap runs one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.editVinCode = finder.findRequiredViewAsType(source, R.id.edit_vin_code, "field 'editVinCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_search_vin, "field 'tvSearchVin' and method 'onClick'");
    target.tvSearchVin = finder.castView(view, R.id.tv_search_vin, "field 'tvSearchVin'", TextView.class);
    viewTvSearchVin = view;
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
    // target is nulled at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.editVinCode = null;
    target.tvSearchVin = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewTvSearchVin.setOnClickListener(null);
    viewTvSearchVin = null;

    this.target = null;
  }
}
