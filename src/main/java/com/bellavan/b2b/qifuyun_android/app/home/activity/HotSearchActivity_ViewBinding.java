/*
 * Connects HotSearchActivity to its layout: the constructor finds each view by id, stores it in
 * the matching activity field and, for the four clickable views, attaches a listener that forwards
 * to the activity's onClick. Those four views are also kept here so that unbind can detach their
 * listeners after it clears the activity fields. flowLy, historyListView and search_et get no
 * listener and are not kept.
 */
package com.bellavan.b2b.qifuyun_android.app.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;
import com.bellavan.b2b.qifuyun_android.app.widget.view.FlowLayout_tag;

public class HotSearchActivity_ViewBinding<T extends HotSearchActivity> implements Unbinder {
  /**
   * Set to null once unbind has run; that null is what makes a second unbind throw.
   */
  protected T target;

  private View viewBackIv;

  private View viewTypeSelectTv;

  private View viewSearchTv;

  private View viewCleanBtn;

  /**
   * Every lookup is required, so a layout that lacks one of these ids makes binding fail with the
   * given description instead of leaving a null field.
   */
  public HotSearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    viewBackIv = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that follow too closely before it calls
    // doClick, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.type_select_tv, "field 'typeSelectTv' and method 'onClick'");
    target.typeSelectTv = finder.castView(view, R.id.type_select_tv, "field 'typeSelectTv'", TextView.class);
    viewTypeSelectTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onClick'");
    target.searchTv = finder.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    viewSearchTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flowLy = finder.findRequiredViewAsType(source, R.id.flow_ly, "field 'flowLy'", FlowLayout_tag.class);
    target.historyListView = finder.findRequiredViewAsType(source, R.id.history_listView, "field 'historyListView'", CustomListView.class);
    view = finder.findRequiredView(source, R.id.clean_btn, "field 'cleanBtn' and method 'onClick'");
    target.cleanBtn = finder.castView(view, R.id.clean_btn, "field 'cleanBtn'", TextView.class);
    viewCleanBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.search_et = finder.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.typeSelectTv = null;
    target.searchTv = null;
    target.flowLy = null;
    target.historyListView = null;
    target.cleanBtn = null;
    target.search_et = null;

    // Listeners are removed through the views stored here, because the activity fields were just
    // set to null.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewTypeSelectTv.setOnClickListener(null);
    viewTypeSelectTv = null;
    viewSearchTv.setOnClickListener(null);
    viewSearchTv = null;
    viewCleanBtn.setOnClickListener(null);
    viewCleanBtn = null;

    this.target = null;
  }
}
