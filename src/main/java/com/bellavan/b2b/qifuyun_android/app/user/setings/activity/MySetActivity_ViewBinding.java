/*
 * Connects MySetActivity to its layout. The constructor looks up each required view by id in the
 * source and stores four of them in the activity's fields. It also gives six views click listeners
 * that all call the activity's onClick. unbind undoes both steps, and it may run only once per
 * instance.
 */
package com.bellavan.b2b.qifuyun_android.app.user.setings.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class MySetActivity_ViewBinding<T extends MySetActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; that null is how a second unbind is detected.
   */
  protected T target;

  /**
   * The six clickable views are kept so unbind can detach their listeners later.
   */
  private View viewBackIv;

  private View viewRlXgmm;

  private View viewRlQchc;

  private View viewRlYjfk;

  private View viewBtnTcdl;

  private View viewRlGywm;

  public MySetActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is absent from the layout; the text names the
    // field and method for that error.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    // back_iv is both a stored field and a click target, so a single lookup serves both purposes.
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    viewBackIv = view;
    // The debouncing listener ignores rapid repeated taps, so a double tap does not start the same
    // screen or dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mCache_size = finder.findRequiredViewAsType(source, R.id.cache_size, "field 'mCache_size'", TextView.class);
    target.tv_version_code = finder.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tv_version_code'", TextView.class);
    // The five views from here on are only clickable; they are kept in this binding, not in the
    // activity's fields.
    view = finder.findRequiredView(source, R.id.btn_tcdl, "method 'onClick'");
    viewBtnTcdl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_xgmm, "method 'onClick'");
    viewRlXgmm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_qchc, "method 'onClick'");
    viewRlQchc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_yjfk, "method 'onClick'");
    viewRlYjfk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_gywm, "method 'onClick'");
    viewRlGywm = view;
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
    // A second call throws instead of failing with a null pointer further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.mCache_size = null;
    target.tv_version_code = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // listeners.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewBtnTcdl.setOnClickListener(null);
    viewBtnTcdl = null;
    viewRlXgmm.setOnClickListener(null);
    viewRlXgmm = null;
    viewRlQchc.setOnClickListener(null);
    viewRlQchc = null;
    viewRlYjfk.setOnClickListener(null);
    viewRlYjfk = null;
    viewRlGywm.setOnClickListener(null);
    viewRlGywm = null;

    // Cleared last, so the guard at the top of unbind trips on any later call.
    this.target = null;
  }
}
