/*
 * Finds each of the dialog's bound views by id in the given source, casts it to the field's
 * declared type and assigns it to the target. unbind nulls every one of those fields and then
 * drops the target reference.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.dialog;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class AddOfferDialog_ViewBinding<T extends AddOfferDialog> implements Unbinder {
  protected T target;

  public AddOfferDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has a
    // different type. The quoted field name identifies the field in that error.
    target.editOfferName = finder.findRequiredViewAsType(source, R.id.edit_offer_name, "field 'editOfferName'", EditText.class);
    target.editOfferNum = finder.findRequiredViewAsType(source, R.id.edit_offer_num, "field 'editOfferNum'", EditText.class);
    target.tvQualityBrand = finder.findRequiredViewAsType(source, R.id.tv_quality_brand, "field 'tvQualityBrand'", TextView.class);
    target.tvQualityFactay = finder.findRequiredViewAsType(source, R.id.tv_quality_factay, "field 'tvQualityFactay'", TextView.class);
    target.tvQualityNormal = finder.findRequiredViewAsType(source, R.id.tv_quality_normal, "field 'tvQualityNormal'", TextView.class);
    target.editOfferBrand = finder.findRequiredViewAsType(source, R.id.edit_offer_brand, "field 'editOfferBrand'", EditText.class);
    target.rlOfferBrand = finder.findRequiredViewAsType(source, R.id.rl_offer_brand, "field 'rlOfferBrand'", RelativeLayout.class);
    target.editOfferPrice = finder.findRequiredViewAsType(source, R.id.edit_offer_price, "field 'editOfferPrice'", EditText.class);
    target.editOfferRemark = finder.findRequiredViewAsType(source, R.id.edit_offer_remark, "field 'editOfferRemark'", EditText.class);
    target.tvCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvNext = finder.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editOfferName = null;
    target.editOfferNum = null;
    target.tvQualityBrand = null;
    target.tvQualityFactay = null;
    target.tvQualityNormal = null;
    target.editOfferBrand = null;
    target.rlOfferBrand = null;
    target.editOfferPrice = null;
    target.editOfferRemark = null;
    target.tvCancel = null;
    target.tvNext = null;

    // Dropping the reference releases the dialog from this binding and marks it as cleared.
    this.target = null;
  }
}
