/*
 * Binds the MyDataOtherMsg screen's layout views to the activity's fields and sends their clicks
 * to one handler, then undoes all of it on unbind. The constructor looks up each view through the
 * given Finder and source. It assigns typed views to the target's fields and attaches a debouncing
 * listener that forwards to target.onClick to every clickable view. References to the clickable
 * views are kept in private fields so unbind can detach those listeners later. The constructor
 * must run before the activity touches its bound fields, and unbind may run only once per
 * instance.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

/**
 * Typing target as T, a subtype of MyDataOtherMsg, lets each listener call target.onClick directly
 * and lets the fields be assigned without casts; the target's bound fields and onClick(View) must
 * therefore be reachable from this package.
 */
public class MyDataOtherMsg_ViewBinding<T extends MyDataOtherMsg> implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; null is the only sign that this binding
   * has been cleared.
   */
  protected T target;

  /**
   * Each of these private View fields keeps the exact View that received a click listener, so
   * unbind can remove that listener even after the matching field on the target has been set to
   * null.
   */
  private View viewBackIv;

  private View viewTvReceiptArea;

  private View viewIvGenTax;

  private View viewIvGenTaxAdd;

  private View viewIvTaxRegis;

  private View viewIvTaxRegisAdd;

  private View viewIvOrgan;

  private View viewIvOrganAdd;

  private View viewIvAccPermit;

  private View viewIvAccPermitAdd;

  private View viewIvIdFace;

  private View viewIvIdFaceAdd;

  private View viewIvIdRever;

  private View viewIvIdReverAdd;

  /**
   * The delete views, like the cancel and confirm views below, have no field on the target, so
   * these private references are the only handle this class keeps to them.
   */
  private View viewIvGenTaxDelete;

  private View viewIvTaxRegisDelete;

  private View viewIvOrganDelete;

  private View viewIvAccPermitDelete;

  private View viewIvIdFaceDelete;

  private View viewIvIdReverDelete;

  private View viewTvCancel;

  private View viewTvConfirm;

  /**
   * Performs every lookup in order, and all of them are required. If the layout lacks any of these
   * ids, or holds a different widget type, the constructor throws before the rest are bound and no
   * Unbinder is returned.
   */
  public MyDataOtherMsg_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One scratch variable is reused by each clickable lookup; it is copied into the matching
    // private field right after each assignment, before the next lookup overwrites it.
    View view;
    // The nested assignment keeps the raw View for the listener while castView checks that it is
    // an ImageView; the quoted descriptions only appear in the exception message when the id is
    // missing or the type is wrong.
    target.backIv = finder.castView(view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'"), R.id.back_iv, "field 'backIv'", ImageView.class);
    viewBackIv = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread runs
    // the re-enable it posts after a click, so a quick double tap reaches doClick once. The flag
    // is shared by all such listeners. Every listener here forwards to the same target.onClick,
    // which therefore has to tell views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and type-checks in one
    // call and keeps no extra reference, since unbind has no listener to remove for them.
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvAccountType = finder.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
    target.tvReceiptArea = finder.castView(view = finder.findRequiredView(source, R.id.tv_receipt_area, "field 'tvReceiptArea' and method 'onClick'"), R.id.tv_receipt_area, "field 'tvReceiptArea'", TextView.class);
    viewTvReceiptArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.receiptBankChild = finder.findRequiredViewAsType(source, R.id.receiptBankChild, "field 'receiptBankChild'", TextView.class);
    // The declared class must match the widget in the layout: rg_account_type has to be a
    // RadioGroup and, below, etBank an AutoCompleteTextView, otherwise the type check throws.
    target.mRgmAccountType = finder.findRequiredViewAsType(source, R.id.rg_account_type, "field 'mRgmAccountType'", RadioGroup.class);
    target.receiptArea = finder.findRequiredViewAsType(source, R.id.receipt_area, "field 'receiptArea'", TextView.class);
    target.receiptBank = finder.findRequiredViewAsType(source, R.id.receiptBank, "field 'receiptBank'", TextView.class);
    target.etBank = finder.findRequiredViewAsType(source, R.id.etBank, "field 'etBank'", AutoCompleteTextView.class);
    target.receiptUserName = finder.findRequiredViewAsType(source, R.id.receiptUserName, "field 'receiptUserName'", TextView.class);
    target.etUserName = finder.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.etBranchBank = finder.findRequiredViewAsType(source, R.id.etBranchBank, "field 'etBranchBank'", EditText.class);
    target.bankCode = finder.findRequiredViewAsType(source, R.id.bank_code, "field 'bankCode'", TextView.class);
    target.etBankCode = finder.findRequiredViewAsType(source, R.id.etBankCode, "field 'etBankCode'", EditText.class);
    // From here on, each image id and its _add id are bound as a pair to target fields and clicks;
    // both members of each pair report to the same onClick and are told apart only by id.
    target.ivGenTax = finder.castView(view = finder.findRequiredView(source, R.id.iv_gen_tax, "field 'ivGenTax' and method 'onClick'"), R.id.iv_gen_tax, "field 'ivGenTax'", ImageView.class);
    viewIvGenTax = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivGenTaxAdd = finder.castView(view = finder.findRequiredView(source, R.id.iv_gen_tax_add, "field 'ivGenTaxAdd' and method 'onClick'"), R.id.iv_gen_tax_add, "field 'ivGenTaxAdd'", ImageView.class);
    viewIvGenTaxAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivTaxRegis = finder.castView(view = finder.findRequiredView(source, R.id.iv_tax_regis, "field 'ivTaxRegis' and method 'onClick'"), R.id.iv_tax_regis, "field 'ivTaxRegis'", ImageView.class);
    viewIvTaxRegis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivTaxRegisAdd = finder.castView(view = finder.findRequiredView(source, R.id.iv_tax_regis_add, "field 'ivTaxRegisAdd' and method 'onClick'"), R.id.iv_tax_regis_add, "field 'ivTaxRegisAdd'", ImageView.class);
    viewIvTaxRegisAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivOrgan = finder.castView(view = finder.findRequiredView(source, R.id.iv_organ, "field 'ivOrgan' and method 'onClick'"), R.id.iv_organ, "field 'ivOrgan'", ImageView.class);
    viewIvOrgan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivOrganAdd = finder.castView(view = finder.findRequiredView(source, R.id.iv_organ_add, "field 'ivOrganAdd' and method 'onClick'"), R.id.iv_organ_add, "field 'ivOrganAdd'", ImageView.class);
    viewIvOrganAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivAccPermit = finder.castView(view = finder.findRequiredView(source, R.id.iv_acc_permit, "field 'ivAccPermit' and method 'onClick'"), R.id.iv_acc_permit, "field 'ivAccPermit'", ImageView.class);
    viewIvAccPermit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivAccPermitAdd = finder.castView(view = finder.findRequiredView(source, R.id.iv_acc_permit_add, "field 'ivAccPermitAdd' and method 'onClick'"), R.id.iv_acc_permit_add, "field 'ivAccPermitAdd'", ImageView.class);
    viewIvAccPermitAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivIdFace = finder.castView(view = finder.findRequiredView(source, R.id.iv_id_face, "field 'ivIdFace' and method 'onClick'"), R.id.iv_id_face, "field 'ivIdFace'", ImageView.class);
    viewIvIdFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivIdFaceAdd = finder.castView(view = finder.findRequiredView(source, R.id.iv_id_face_add, "field 'ivIdFaceAdd' and method 'onClick'"), R.id.iv_id_face_add, "field 'ivIdFaceAdd'", ImageView.class);
    viewIvIdFaceAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivIdRever = finder.castView(view = finder.findRequiredView(source, R.id.iv_id_rever, "field 'ivIdRever' and method 'onClick'"), R.id.iv_id_rever, "field 'ivIdRever'", ImageView.class);
    viewIvIdRever = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivIdReverAdd = finder.castView(view = finder.findRequiredView(source, R.id.iv_id_rever_add, "field 'ivIdReverAdd' and method 'onClick'"), R.id.iv_id_rever_add, "field 'ivIdReverAdd'", ImageView.class);
    viewIvIdReverAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two radio buttons get fields on the target but no listeners in this class.
    target.mRbPublic = finder.findRequiredViewAsType(source, R.id.rb_public, "field 'mRbPublic'", RadioButton.class);
    target.mRbPrivate = finder.findRequiredViewAsType(source, R.id.rb_private, "field 'mRbPrivate'", RadioButton.class);
    // Here the lookup is for a listener only, so the description names just the method and the
    // View is never cast or stored on the target.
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
    view = finder.findRequiredView(source, R.id.iv_id_face_delete, "method 'onClick'");
    viewIvIdFaceDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_id_rever_delete, "method 'onClick'");
    viewIvIdReverDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Cancel and confirm follow the same listener-only pattern, which makes onClick the single
    // entry point for every click this class binds.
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

  @Override
  public void unbind() {
    // Reading the field into a local and checking it first makes a second unbind call throw
    // IllegalStateException instead of failing on the already cleared fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields releases the activity's references to the views; any later use
    // of those fields in the activity will find null.
    target.backIv = null;
    target.titleTv = null;
    target.tvAccountType = null;
    target.tvReceiptArea = null;
    target.receiptBankChild = null;
    target.mRgmAccountType = null;
    target.receiptArea = null;
    target.receiptBank = null;
    target.etBank = null;
    target.receiptUserName = null;
    target.etUserName = null;
    target.etBranchBank = null;
    target.bankCode = null;
    target.etBankCode = null;
    target.ivGenTax = null;
    target.ivGenTaxAdd = null;
    target.ivTaxRegis = null;
    target.ivTaxRegisAdd = null;
    target.ivOrgan = null;
    target.ivOrganAdd = null;
    target.ivAccPermit = null;
    target.ivAccPermitAdd = null;
    target.ivIdFace = null;
    target.ivIdFaceAdd = null;
    target.ivIdRever = null;
    target.ivIdReverAdd = null;
    target.mRbPublic = null;
    target.mRbPrivate = null;

    // Each anonymous listener captures target, so removing it from its View cuts the path from the
    // view tree back to the activity; the private reference is then dropped too.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewTvReceiptArea.setOnClickListener(null);
    viewTvReceiptArea = null;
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
    viewIvIdFace.setOnClickListener(null);
    viewIvIdFace = null;
    viewIvIdFaceAdd.setOnClickListener(null);
    viewIvIdFaceAdd = null;
    viewIvIdRever.setOnClickListener(null);
    viewIvIdRever = null;
    viewIvIdReverAdd.setOnClickListener(null);
    viewIvIdReverAdd = null;
    viewIvGenTaxDelete.setOnClickListener(null);
    viewIvGenTaxDelete = null;
    viewIvTaxRegisDelete.setOnClickListener(null);
    viewIvTaxRegisDelete = null;
    viewIvOrganDelete.setOnClickListener(null);
    viewIvOrganDelete = null;
    viewIvAccPermitDelete.setOnClickListener(null);
    viewIvAccPermitDelete = null;
    viewIvIdFaceDelete.setOnClickListener(null);
    viewIvIdFaceDelete = null;
    viewIvIdReverDelete.setOnClickListener(null);
    viewIvIdReverDelete = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;

    // Clearing target last marks this instance unbound, which the guard at the top of unbind
    // checks.
    this.target = null;
  }
}
