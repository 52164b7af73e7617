/*
 * Fills the buyer-message activity's five view fields from source and routes clicks on the back
 * icon and the submit button to its onClick. Both clickable views are kept here so unbind can
 * detach their listeners after clearing the fields. Nulling the target last makes a repeated
 * unbind throw.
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

public class EditBuyerMessageActivity_ViewBinding<T extends EditBuyerMessageActivity> implements Unbinder
{
  protected T target;
  
  private View backView;
  
  private View commentView;
  
  public EditBuyerMessageActivity_ViewBinding(final T target, Finder finder, Object source)
  {
    this.target = target;
    // The back icon is both a field and a click target, so it is looked up once, then cast for the
    // field, and the same View is kept.
    View view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.etAddr = finder.findRequiredViewAsType(source, R.id.et_addr, "field 'etAddr'", EditText.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTel = finder.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    // The submit button has no activity field, so it is found as a plain View and only kept for
    // its listener.
    view = finder.findRequiredView(source, R.id.btn_comment, "method 'onClick'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.backIv = null;
    target.titleTv = null;
    target.etAddr = null;
    target.etName = null;
    target.etTel = null;
    // The listeners are detached through the kept Views, because the activity's backIv field is
    // already null by this step.
    backView.setOnClickListener(null);
    backView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    this.target = null;
  }
}
