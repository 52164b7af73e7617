/*
 * Fills ShopSearchActivity's annotated view fields from the source, and routes clicks on the four
 * views marked @OnClick to its onClick method. unbind reverses this so the views stop referring to
 * the activity.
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

public class ShopSearchActivity_ViewBinding<T extends ShopSearchActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners after the
   * target's fields have been cleared.
   */
  private View backIvView;

  private View typeSelectTvView;

  private View searchTvView;

  private View cleanBtnView;

  public ShopSearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field and method for that error; castView then checks the view is of the field's
    // type.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onClick, which
    // then dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.type_select_tv, "field 'typeSelectTv' and method 'onClick'");
    target.typeSelectTv = finder.castView(view, R.id.type_select_tv, "field 'typeSelectTv'", TextView.class);
    typeSelectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onClick'");
    target.searchTv = finder.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // flowLy, historyListView and search_et have no click handler, so they are only looked up and
    // cast, not kept for unbind.
    target.flowLy = finder.findRequiredViewAsType(source, R.id.flow_ly, "field 'flowLy'", FlowLayout_tag.class);
    target.historyListView = finder.findRequiredViewAsType(source, R.id.history_listView, "field 'historyListView'", CustomListView.class);
    view = finder.findRequiredView(source, R.id.clean_btn, "field 'cleanBtn' and method 'onClick'");
    target.cleanBtn = finder.castView(view, R.id.clean_btn, "field 'cleanBtn'", TextView.class);
    cleanBtnView = view;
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
    // A second unbind throws, because the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.typeSelectTv = null;
    target.searchTv = null;
    target.flowLy = null;
    target.historyListView = null;
    target.cleanBtn = null;
    target.search_et = null;

    // Removing each listener drops the anonymous listener's reference to the target along with the
    // view field.
    backIvView.setOnClickListener(null);
    backIvView = null;
    typeSelectTvView.setOnClickListener(null);
    typeSelectTvView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    cleanBtnView.setOnClickListener(null);
    cleanBtnView = null;

    this.target = null;
  }
}
