package com.bellavan.b2b.qifuyun_android.app.widget.loadmore;

/**
 * Starts the data load. LoadMoreUIHandler only updates the footer.
 */
public interface LoadMoreHandler {
	/**
	 *Will be called when allow load more
	 */
	void onLoadMore(LoadMoreContainer loadMoreContainer);
}
