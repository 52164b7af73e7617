package com.bellavan.b2b.qifuyun_android.app.widget.loadmore;

/**
 * LoadMoreGridViewFooterView maps onLoading, onLoadFinish and onLoadError to its loading, end and
 * error views.
 */
public interface LoadMoreUIHandler {
	/**
	 * Load start, generally show loading view
	 */
	void onLoading(LoadMoreContainer loadMoreContainer);

	/**
	 * Load finish
	 *
	 * @param empty     true if  no any data
	 * @param hasMore     true if allow to load more
	 */
	void onLoadFinish(LoadMoreContainer loadMoreContainer,boolean empty, boolean hasMore);

	/**
	 *Wait to perform load-more, generally hide loading view
	 */
	void onWaitToLoadMore(LoadMoreContainer loadMoreContainer);

	/**
	 * Error callback. for example, network error, generally shows click to retry
	 */
    void onLoadError(LoadMoreContainer loadMoreContainer,int errorCode, String errorMessage);
}
