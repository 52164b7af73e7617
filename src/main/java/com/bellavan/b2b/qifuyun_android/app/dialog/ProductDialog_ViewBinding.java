/*
 * Connects ProductDialog to its inflated layout. The constructor looks up ten views by id into the
 * dialog's fields and attaches click handlers to four more views, and all four forward to
 * onViewClicked, which tells them apart by view id. The four clickable views are kept here so
 * unbind() can detach their listeners later. Every lookup is required, so a layout missing any of
 * these ids, or holding the wrong view type, fails during binding.
 */
package com.bellavan.b2b.qifuyun_android.app.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class ProductDialog_ViewBinding<T extends ProductDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only for unbind, which removes this view's listener and drops the reference.
   */
  private View deleteIconView;

  private View deleteButtonView;

  private View addButtonView;

  private View confirmButtonView;

  public ProductDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One temporary variable is reused for each clickable lookup before the view is stored in its
    // own field.
    View view;
    target.ivGoods = finder.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsPrice = finder.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsInventory = finder.findRequiredViewAsType(source, R.id.tv_goods_inventory, "field 'tvGoodsInventory'", TextView.class);
    target.tvMinQuantity = finder.findRequiredViewAsType(source, R.id.tv_min_quantity, "field 'tvMinQuantity'", TextView.class);
    target.tvGoodsBrand = finder.findRequiredViewAsType(source, R.id.tv_goods_brand, "field 'tvGoodsBrand'", TextView.class);
    target.tvGoodsModel = finder.findRequiredViewAsType(source, R.id.tv_goods_model, "field 'tvGoodsModel'", TextView.class);
    target.tvUnit = finder.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvVersion = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvChangePrice = finder.findRequiredViewAsType(source, R.id.tv_change_price, "field 'tvChangePrice'", TextView.class);
    target.numEt = finder.findRequiredViewAsType(source, R.id.num_et, "field 'numEt'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_delete_icon, "method 'onViewClicked'");
    deleteIconView = view;
    // ButterKnife's debouncing listener filters out repeated clicks that arrive in very quick
    // succession, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.delete_btn, "method 'onViewClicked'");
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.add_btn, "method 'onViewClicked'");
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the views held by the dialog after unbinding.
    target.ivGoods = null;
    target.tvGoodsPrice = null;
    target.tvGoodsInventory = null;
    target.tvMinQuantity = null;
    target.tvGoodsBrand = null;
    target.tvGoodsModel = null;
    target.tvUnit = null;
    target.tvVersion = null;
    target.tvChangePrice = null;
    target.numEt = null;

    // Removing each listener drops the anonymous handler, which holds the final target, so the
    // views no longer reach the dialog.
    deleteIconView.setOnClickListener(null);
    deleteIconView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;

    this.target = null;
  }
}
