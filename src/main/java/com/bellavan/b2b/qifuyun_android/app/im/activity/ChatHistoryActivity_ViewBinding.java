/*
 * Finds each bound view of ChatHistoryActivity by id through the Finder, casts it and stores it in
 * the activity's field. It attaches a debounced click listener to the four views that the
 * activity's onClick handles. It keeps its own references to those four views, so that unbind can
 * remove the listeners after the activity's fields are cleared. Each lookup is required, so every
 * id must exist in source when the constructor runs. unbind clears all fields and the target, and
 * a second call throws IllegalStateException.
 */
package com.bellavan.b2b.qifuyun_android.app.im.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class ChatHistoryActivity_ViewBinding<T extends ChatHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * These four references let unbind reach the clickable views after the target's fields are set
   * to null.
   */
  private View viewBackIv;

  private View viewImageViewLeft;

  private View viewImageViewRight;

  private View viewIvDeleteHis;

  public ChatHistoryActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is missing
    // from source.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    viewBackIv = view;
    // The debouncing listener filters quick repeated clicks before forwarding to onClick, so one
    // tap gives one page change or one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The title has no click handler, so it is found and cast in one call and no reference is
    // kept.
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.imageViewLeft, "field 'imageViewLeft' and method 'onClick'");
    target.imageViewLeft = finder.castView(view, R.id.imageViewLeft, "field 'imageViewLeft'", ImageView.class);
    viewImageViewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.imageViewRight, "field 'imageViewRight' and method 'onClick'");
    target.imageViewRight = finder.castView(view, R.id.imageViewRight, "field 'imageViewRight'", ImageView.class);
    viewImageViewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete_his, "field 'ivDeleteHis' and method 'onClick'");
    target.ivDeleteHis = finder.castView(view, R.id.iv_delete_his, "field 'ivDeleteHis'", ImageView.class);
    viewIvDeleteHis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining views only display state and get no listeners.
    target.recyclerChat = finder.findRequiredViewAsType(source, R.id.recycler_chat_his, "field 'recyclerChat'", RecyclerView.class);
    target.tvHisCount = finder.findRequiredViewAsType(source, R.id.tv_his_count, "field 'tvHisCount'", TextView.class);
    target.llHisList = finder.findRequiredViewAsType(source, R.id.ll_his_list, "field 'llHisList'", LinearLayout.class);
    target.rlHisBottom = finder.findRequiredViewAsType(source, R.id.rl_his_bottom, "field 'rlHisBottom'", RelativeLayout.class);
    target.tvErrorMsg = finder.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    target.flDataError = finder.findRequiredViewAsType(source, R.id.fl_data_error, "field 'flDataError'", FrameLayout.class);
    target.ivErrorNet = finder.findRequiredViewAsType(source, R.id.iv_error_net, "field 'ivErrorNet'", ImageView.class);
    target.ivDataNull = finder.findRequiredViewAsType(source, R.id.iv_error_data_null, "field 'ivDataNull'", ImageView.class);
    target.tvErrorStatus = finder.findRequiredViewAsType(source, R.id.tv_error_btn, "field 'tvErrorStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.imageViewLeft = null;
    target.imageViewRight = null;
    target.ivDeleteHis = null;
    target.recyclerChat = null;
    target.tvHisCount = null;
    target.llHisList = null;
    target.rlHisBottom = null;
    target.tvErrorMsg = null;
    target.flDataError = null;
    target.ivErrorNet = null;
    target.ivDataNull = null;
    target.tvErrorStatus = null;

    // Listeners are removed through the saved references, since the target's fields were cleared
    // above.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewImageViewLeft.setOnClickListener(null);
    viewImageViewLeft = null;
    viewImageViewRight.setOnClickListener(null);
    viewImageViewRight = null;
    viewIvDeleteHis.setOnClickListener(null);
    viewIvDeleteHis = null;

    // Clearing the target marks the bindings as released for the check at the top of unbind.
    this.target = null;
  }
}
