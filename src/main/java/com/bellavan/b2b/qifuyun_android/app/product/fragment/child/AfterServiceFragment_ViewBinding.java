/*
 * Assigns the three text views of an AfterServiceFragment from the layout by resource id, failing
 * at once when one is missing or of another type, and clears those fields on unbind.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment.child;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class AfterServiceFragment_ViewBinding<T extends AfterServiceFragment> implements Unbinder {
  protected T target;

  public AfterServiceFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvInvoice = finder.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.tvPromise = finder.findRequiredViewAsType(source, R.id.tv_promise, "field 'tvPromise'", TextView.class);
    target.tvSaleInstructions = finder.findRequiredViewAsType(source, R.id.tv_saleInstructions, "field 'tvSaleInstructions'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works once; a second call finds the target already cleared and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInvoice = null;
    target.tvPromise = null;
    target.tvSaleInstructions = null;

    this.target = null;
  }
}
