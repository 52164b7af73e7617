/*
 * Assigns the dialog's eleven @BindView fields from the view source and clears them again on
 * unbind. The constructor looks up each id through the Finder, and unbind nulls the same fields
 * and drops the target, so a binding can be unbound only once.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.dialog;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class AddDeliveryInfoDialog_ViewBinding<T extends AddDeliveryInfoDialog> implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind is detected.
   */
  protected T target;

  public AddDeliveryInfoDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each required lookup fails if the id is absent or of another type; the quoted string names
    // the field in that failure. The fields are written directly, which needs this class in the
    // dialog's package.
    target.tvOfferNum = finder.findRequiredViewAsType(source, R.id.tv_offer_num, "field 'tvOfferNum'", TextView.class);
    target.editOfferNum = finder.findRequiredViewAsType(source, R.id.edit_offer_num, "field 'editOfferNum'", EditText.class);
    target.tvOfferName = finder.findRequiredViewAsType(source, R.id.tv_offer_name, "field 'tvOfferName'", TextView.class);
    target.editOfferName = finder.findRequiredViewAsType(source, R.id.edit_offer_name, "field 'editOfferName'", EditText.class);
    target.tvOfferRemark = finder.findRequiredViewAsType(source, R.id.tv_offer_remark, "field 'tvOfferRemark'", TextView.class);
    target.editOfferRemark = finder.findRequiredViewAsType(source, R.id.edit_offer_remark, "field 'editOfferRemark'", EditText.class);
    target.rlOfferRemark = finder.findRequiredViewAsType(source, R.id.rl_offer_remark, "field 'rlOfferRemark'", RelativeLayout.class);
    // viewVertical is declared as a plain View, so no type check is applied.
    target.viewVertical = finder.findRequiredView(source, R.id.view_vertical, "field 'viewVertical'");
    target.tvCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvNext = finder.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.llCancelNext = finder.findRequiredViewAsType(source, R.id.ll_cancel_next, "field 'llCancelNext'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the dialog's view fields are null, which onAttachedToWindow checks for.
    target.tvOfferNum = null;
    target.editOfferNum = null;
    target.tvOfferName = null;
    target.editOfferName = null;
    target.tvOfferRemark = null;
    target.editOfferRemark = null;
    target.rlOfferRemark = null;
    target.viewVertical = null;
    target.tvCancel = null;
    target.tvNext = null;
    target.llCancelNext = null;

    this.target = null;
  }
}
