/*
 * Finds each of SearchFragment's annotated views by id, casts it and stores it in the fragment's
 * field, and sends clicks on the type label, search button and clean button to the fragment's
 * single onClick. Those three views are also kept here so that unbind can later detach their
 * listeners. unbind clears every field that the constructor set, and the null target afterwards
 * marks the binding as used up. findRequiredView stops binding with an exception if the layout
 * lacks an id.
 */
package com.bellavan.b2b.qifuyun_android.app.search.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;
import com.bellavan.b2b.qifuyun_android.app.widget.view.EditTextWithDel;
import com.bellavan.b2b.qifuyun_android.app.widget.view.FlowLayout_tag;

public class SearchFragment_ViewBinding<T extends SearchFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View typeSelectView;

  private View searchView;

  private View cleanView;

  public SearchFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.type_select_tv, "field 'typeSelectTv' and method 'onClick'");
    target.typeSelectTv = finder.castView(view, R.id.type_select_tv, "field 'typeSelectTv'", TextView.class);
    typeSelectView = view;
    // A debouncing listener drops a second click that comes right after the first, so one tap runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onClick'");
    target.searchTv = finder.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // flowLy and historyListView get no click listener here; the fragment attaches its own
    // handlers in code.
    target.flowLy = finder.findRequiredViewAsType(source, R.id.flow_ly, "field 'flowLy'", FlowLayout_tag.class);
    target.historyListView = finder.findRequiredViewAsType(source, R.id.history_listView, "field 'historyListView'", CustomListView.class);
    view = finder.findRequiredView(source, R.id.clean_btn, "field 'cleanBtn' and method 'onClick'");
    target.cleanBtn = finder.castView(view, R.id.clean_btn, "field 'cleanBtn'", TextView.class);
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.search_et = finder.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditTextWithDel.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of this method, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeSelectTv = null;
    target.searchTv = null;
    target.flowLy = null;
    target.historyListView = null;
    target.cleanBtn = null;
    target.search_et = null;

    // Removing the listeners means the views no longer keep the fragment reachable through target.
    typeSelectView.setOnClickListener(null);
    typeSelectView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;

    this.target = null;
  }
}
