/*
 * Fills the invoice activity's four view fields from source and sends clicks on the back icon and
 * the submit button to its onClick. Both clickable views are stored here so unbind can remove
 * their listeners once the fields are cleared. Clearing the target last makes a repeated unbind
 * throw.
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

public class EditInvoiceActivity_ViewBinding<T extends EditInvoiceActivity> implements Unbinder
{
  protected T target;
  
  private View backView;
  
  private View commentView;
  
  public EditInvoiceActivity_ViewBinding(final T target, Finder finder, Object source)
  {
    this.target = target;
    // The back icon serves as a field and as a click target, so one lookup supplies both the cast
    // field and the kept View.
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
    target.etHydh = finder.findRequiredViewAsType(source, R.id.et_hydh, "field 'etHydh'", EditText.class);
    target.etKdgs = finder.findRequiredViewAsType(source, R.id.et_kdgs, "field 'etKdgs'", EditText.class);
    // The submit button is only a click target, so it is stored without being cast.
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
    target.etHydh = null;
    target.etKdgs = null;
    // Uses the kept Views because the activity's own fields were nulled just above.
    backView.setOnClickListener(null);
    backView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    this.target = null;
  }
}
