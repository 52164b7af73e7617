/*
 * Binds the views of the return-goods application screen to an ApplyReturngoodsActivity and sends
 * their clicks to it. The constructor looks up each required view in the given source through the
 * Finder. It stores typed references in the target's fields and attaches debouncing click
 * listeners that all call the target's single onClick(View), so the target tells the buttons apart
 * by the view it receives. Views with a click binding are also kept in this object's own fields so
 * unbind can detach their listeners. unbind may run only once, and afterwards the target's view
 * fields are null.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomGridView;

public class ApplyReturngoodsActivity_ViewBinding<T extends ApplyReturngoodsActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  protected T target;

  /**
   * Each clickable view is held here because unbind nulls the target's fields before clearing
   * listeners, and four of these views have no target field at all.
   */
  private View backIvView;

  private View llCatchMsgView;

  private View rlCauseView;

  private View ivAddIconView;

  private View ivDeleteIconView;

  private View btnCommentView;

  public ApplyReturngoodsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names what the view is bound to and is used in the error the Finder
    // reports when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // Every listener passes the clicked view itself, so the activity's onClick must switch on its
    // id; the debouncing base class drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_catch_msg, "field 'llCatchMsg' and method 'onClick'");
    target.llCatchMsg = finder.castView(view, R.id.ll_catch_msg, "field 'llCatchMsg'", LinearLayout.class);
    llCatchMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain field bindings: these views get a typed reference but no listener.
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.ivGoods = finder.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsTitle = finder.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGoodsPrice = finder.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsSum = finder.findRequiredViewAsType(source, R.id.tv_goods_sum, "field 'tvGoodsSum'", TextView.class);
    target.tvCause = finder.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
    target.tvReturnPrice = finder.findRequiredViewAsType(source, R.id.tv_return_price, "field 'tvReturnPrice'", TextView.class);
    target.tvEditSum = finder.findRequiredViewAsType(source, R.id.tv_edit_sum, "field 'tvEditSum'", TextView.class);
    target.etAccount = finder.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.cgvPhotos = finder.findRequiredViewAsType(source, R.id.cgv_photos, "field 'cgvPhotos'", CustomGridView.class);
    // rl_cause, iv_add_icon, iv_delete_icon and btn_comment are bound only for clicks, so the
    // target has no field for them.
    view = finder.findRequiredView(source, R.id.rl_cause, "method 'onClick'");
    rlCauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_icon, "method 'onClick'");
    ivAddIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete_icon, "method 'onClick'");
    ivDeleteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_comment, "method 'onClick'");
    btnCommentView = view;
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
    // A second call finds target already null and fails here instead of dereferencing the cleared
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's references lets the activity drop its views after unbinding.
    target.backIv = null;
    target.llCatchMsg = null;
    target.titleTv = null;
    target.ivGoods = null;
    target.tvGoodsTitle = null;
    target.tvGoodsPrice = null;
    target.tvGoodsSum = null;
    target.tvCause = null;
    target.tvReturnPrice = null;
    target.tvEditSum = null;
    target.etAccount = null;
    target.cgvPhotos = null;

    // Listeners are detached because each anonymous listener holds the target; otherwise a view
    // that outlives the binding keeps the activity reachable.
    backIvView.setOnClickListener(null);
    backIvView = null;
    llCatchMsgView.setOnClickListener(null);
    llCatchMsgView = null;
    rlCauseView.setOnClickListener(null);
    rlCauseView = null;
    ivAddIconView.setOnClickListener(null);
    ivAddIconView = null;
    ivDeleteIconView.setOnClickListener(null);
    ivDeleteIconView = null;
    btnCommentView.setOnClickListener(null);
    btnCommentView = null;

    // Marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
