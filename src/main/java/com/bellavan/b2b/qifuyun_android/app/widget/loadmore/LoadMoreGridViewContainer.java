/*
 * Lets the load-more container drive a grid: its first child is taken as a
 * GridViewWithHeaderAndFooter, and footer views are added to and removed from that grid.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

public class LoadMoreGridViewContainer extends LoadMoreContainerBase{
	private GridViewWithHeaderAndFooter listView;

	public LoadMoreGridViewContainer(Context context) {
		super(context);
	}

	public LoadMoreGridViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void addFooterView(View footView) {
		listView.addFooterView(footView);
	}

	@Override
	protected void removeFooterView(View footView) {
		listView.removeFooterView(footView);
	}

	@Override
	protected AbsListView getListView() {
		// The field is assigned only here, so the footer methods rely on this having run first. A
		// first child of any other type makes the cast throw.
		listView = (GridViewWithHeaderAndFooter) this.getChildAt(0);
		return listView;
	}
}
