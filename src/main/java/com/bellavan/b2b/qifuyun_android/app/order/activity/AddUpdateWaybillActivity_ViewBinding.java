/*
 * Wires AddUpdateWaybillActivity's annotated fields and click handler to views found in source,
 * and undoes this on unbind. The constructor looks up each required view by id, assigns the four
 * view fields and routes clicks on the back arrow and the submit button to onClick. unbind nulls
 * those fields and listeners.
 */
package com.bellavan.b2b.qifuyun_android.app.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class AddUpdateWaybillActivity_ViewBinding<T extends AddUpdateWaybillActivity>
    implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listeners set here.
   */
  private View backIvView;

  private View commentView;

  public AddUpdateWaybillActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, naming the field and method in its message.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.etHydh = finder.findRequiredViewAsType(source, R.id.et_hydh, "field 'etHydh'", EditText.class);
    target.etKdgs = finder.findRequiredViewAsType(source, R.id.et_kdgs, "field 'etKdgs'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_comment, "method 'onClick'");
    commentView = view;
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
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.etHydh = null;
    target.etKdgs = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    commentView.setOnClickListener(null);
    commentView = null;

    this.target = null;
  }
}
