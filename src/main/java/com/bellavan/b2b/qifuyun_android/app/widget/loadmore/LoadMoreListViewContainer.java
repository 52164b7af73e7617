/*
 * Lets the load-more container drive a plain ListView: its first child is cast to ListView, and
 * footer views are added to and removed from it.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class LoadMoreListViewContainer extends LoadMoreContainerBase{
	private ListView listView;

	public LoadMoreListViewContainer(Context context) {
		super(context);
	}

	public LoadMoreListViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void addFooterView(View footerView) {
		listView.addFooterView(footerView);
	}

	@Override
	protected void removeFooterView(View footerView) {
		listView.removeFooterView(footerView);
	}

	@Override
	protected AbsListView getListView() {
		// This is the only place the field is set, so addFooterView and removeFooterView need this
		// to have run first. A first child that is not a ListView makes the cast throw.
		listView = (ListView) this.getChildAt(0);
		return listView;
	}
}
