/*
 * Connects the views of a MyDataInvoice screen to its fields and click handler through
 * ButterKnife. The constructor looks up each view by resource id and stores twenty of them in the
 * target's fields. It routes fifteen clickable views to the target's single onClick(View), which
 * must tell them apart by id. The binding keeps its own references to the clickable views so that
 * unbind can later detach their listeners. unbind clears everything in one pass and works once; a
 * second call throws because target is already null.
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

public class MyDataInvoice_ViewBinding<T extends MyDataInvoice> implements Unbinder {
  /**
   * The bound screen. It is non-null from construction until unbind, which uses null as its marker
   * that unbinding has already happened.
   */
  protected T target;

  /**
   * Each view* field keeps a clicked view only so unbind can remove its listener. Six of these
   * views have no field on the target: the four delete icons, cancel and confirm. For them, these
   * fields are the only reference.
   */
  private View viewBackIv;

  private View viewIvGenTax;

  private View viewIvGenTaxAdd;

  private View viewIvTaxRegis;

  private View viewIvTaxRegisAdd;

  private View viewIvOrgan;

  private View viewIvOrganAdd;

  private View viewIvAccPermit;

  private View viewIvAccPermitAdd;

  private View viewIvGenTaxDelete;

  private View viewIvTaxRegisDelete;

  private View viewIvOrganDelete;

  private View viewIvAccPermitDelete;

  private View viewTvCancel;

  private View viewTvConfirm;

  /**
   * Every lookup here is required. A missing id, or a view of the wrong class, stops binding with
   * an exception whose message names the field or method from the description string.
   */
  public MyDataInvoice_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One lookup serves both the target field and the click listener, so the description names
    // both for any error message.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    viewBackIv = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks and then hands the view to
    // target.onClick. Every clickable view in this binding uses that same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These are display and input views. They are fetched and cast in one call and get no
    // listener, so no binding field is needed to undo them.
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.receiptName = finder.findRequiredViewAsType(source, R.id.receiptName, "field 'receiptName'", TextView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.receiptDress = finder.findRequiredViewAsType(source, R.id.receiptDress, "field 'receiptDress'", TextView.class);
    target.etDress = finder.findRequiredViewAsType(source, R.id.etDress, "field 'etDress'", EditText.class);
    target.receiptPhone = finder.findRequiredViewAsType(source, R.id.receiptPhone, "field 'receiptPhone'", TextView.class);
    target.etCompanyPhone = finder.findRequiredViewAsType(source, R.id.etCompanyPhone, "field 'etCompanyPhone'", EditText.class);
    target.receiptBank = finder.findRequiredViewAsType(source, R.id.receiptBank, "field 'receiptBank'", TextView.class);
    target.etBank = finder.findRequiredViewAsType(source, R.id.etBank, "field 'etBank'", EditText.class);
    target.receiptUserName = finder.findRequiredViewAsType(source, R.id.receiptUserName, "field 'receiptUserName'", TextView.class);
    target.etUserName = finder.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    // From here, eight image views (a plain one and an Add variant for each of four items) are
    // both stored on the target and clickable.
    view = finder.findRequiredView(source, R.id.iv_gen_tax, "field 'ivGenTax' and method 'onClick'");
    target.ivGenTax = finder.castView(view, R.id.iv_gen_tax, "field 'ivGenTax'", ImageView.class);
    viewIvGenTax = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_gen_tax_add, "field 'ivGenTaxAdd' and method 'onClick'");
    target.ivGenTaxAdd = finder.castView(view, R.id.iv_gen_tax_add, "field 'ivGenTaxAdd'", ImageView.class);
    viewIvGenTaxAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tax_regis, "field 'ivTaxRegis' and method 'onClick'");
    target.ivTaxRegis = finder.castView(view, R.id.iv_tax_regis, "field 'ivTaxRegis'", ImageView.class);
    viewIvTaxRegis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tax_regis_add, "field 'ivTaxRegisAdd' and method 'onClick'");
    target.ivTaxRegisAdd = finder.castView(view, R.id.iv_tax_regis_add, "field 'ivTaxRegisAdd'", ImageView.class);
    viewIvTaxRegisAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_organ, "field 'ivOrgan' and method 'onClick'");
    target.ivOrgan = finder.castView(view, R.id.iv_organ, "field 'ivOrgan'", ImageView.class);
    viewIvOrgan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_organ_add, "field 'ivOrganAdd' and method 'onClick'");
    target.ivOrganAdd = finder.castView(view, R.id.iv_organ_add, "field 'ivOrganAdd'", ImageView.class);
    viewIvOrganAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_acc_permit, "field 'ivAccPermit' and method 'onClick'");
    target.ivAccPermit = finder.castView(view, R.id.iv_acc_permit, "field 'ivAccPermit'", ImageView.class);
    viewIvAccPermit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_acc_permit_add, "field 'ivAccPermitAdd' and method 'onClick'");
    target.ivAccPermitAdd = finder.castView(view, R.id.iv_acc_permit_add, "field 'ivAccPermitAdd'", ImageView.class);
    viewIvAccPermitAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here the views get a listener but no target field. The description mentions only the
    // method, and the view is kept in a binding field alone.
    view = finder.findRequiredView(source, R.id.iv_gen_tax_delete, "method 'onClick'");
    viewIvGenTaxDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tax_regis_delete, "method 'onClick'");
    viewIvTaxRegisDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_organ_delete, "method 'onClick'");
    viewIvOrganDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_acc_permit_delete, "method 'onClick'");
    viewIvAccPermitDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reverses the constructor. It clears the twenty view fields on the target, removes the fifteen
   * click listeners and drops every reference, so the binding no longer holds any view.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. A second call fails here, before it touches the view
    // fields, which would also be null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.receiptName = null;
    target.tvName = null;
    target.receiptDress = null;
    target.etDress = null;
    target.receiptPhone = null;
    target.etCompanyPhone = null;
    target.receiptBank = null;
    target.etBank = null;
    target.receiptUserName = null;
    target.etUserName = null;
    target.ivGenTax = null;
    target.ivGenTaxAdd = null;
    target.ivTaxRegis = null;
    target.ivTaxRegisAdd = null;
    target.ivOrgan = null;
    target.ivOrganAdd = null;
    target.ivAccPermit = null;
    target.ivAccPermitAdd = null;

    // Each listener captures target, so it is removed from its view before the reference is
    // dropped; otherwise the view would keep the target reachable.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewIvGenTax.setOnClickListener(null);
    viewIvGenTax = null;
    viewIvGenTaxAdd.setOnClickListener(null);
    viewIvGenTaxAdd = null;
    viewIvTaxRegis.setOnClickListener(null);
    viewIvTaxRegis = null;
    viewIvTaxRegisAdd.setOnClickListener(null);
    viewIvTaxRegisAdd = null;
    viewIvOrgan.setOnClickListener(null);
    viewIvOrgan = null;
    viewIvOrganAdd.setOnClickListener(null);
    viewIvOrganAdd = null;
    viewIvAccPermit.setOnClickListener(null);
    viewIvAccPermit = null;
    viewIvAccPermitAdd.setOnClickListener(null);
    viewIvAccPermitAdd = null;
    viewIvGenTaxDelete.setOnClickListener(null);
    viewIvGenTaxDelete = null;
    viewIvTaxRegisDelete.setOnClickListener(null);
    viewIvTaxRegisDelete = null;
    viewIvOrganDelete.setOnClickListener(null);
    viewIvOrganDelete = null;
    viewIvAccPermitDelete.setOnClickListener(null);
    viewIvAccPermitDelete = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;

    // Cleared last so that the guard above rejects any later call.
    this.target = null;
  }
}
