/*
 * Fills OfferConfigDialog's seven view fields from the given source in the constructor and clears
 * them in unbind. The target reference doubles as a state flag: it is non-null while bound and
 * null after unbind.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.dialog;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class OfferConfigDialog_ViewBinding<T extends OfferConfigDialog> implements Unbinder {
  protected T target;

  public OfferConfigDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name labels the
    // error ButterKnife reports otherwise.
    target.gvOfferTime = finder.findRequiredViewAsType(source, R.id.gv_offer_time, "field 'gvOfferTime'", GridView.class);
    target.llInvoiceNo = finder.findRequiredViewAsType(source, R.id.ll_invoice_no, "field 'llInvoiceNo'", LinearLayout.class);
    target.llInvoiceYes = finder.findRequiredViewAsType(source, R.id.ll_invoice_yes, "field 'llInvoiceYes'", LinearLayout.class);
    target.ivInvoiceNo = finder.findRequiredViewAsType(source, R.id.iv_invoice_no, "field 'ivInvoiceNo'", ImageView.class);
    target.ivInvoiceYes = finder.findRequiredViewAsType(source, R.id.iv_invoice_yes, "field 'ivInvoiceYes'", ImageView.class);
    target.tvCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvNext = finder.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.gvOfferTime = null;
    target.llInvoiceNo = null;
    target.llInvoiceYes = null;
    target.ivInvoiceNo = null;
    target.ivInvoiceYes = null;
    target.tvCancel = null;
    target.tvNext = null;

    // Clearing target last is what makes the check above fail on any later call.
    this.target = null;
  }
}
