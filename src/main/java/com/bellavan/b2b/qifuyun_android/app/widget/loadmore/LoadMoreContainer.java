package com.bellavan.b2b.qifuyun_android.app.widget.loadmore;

/**
 * A list wrapper that asks for the next page when the list is scrolled to its end. The data load
 * itself is done by the LoadMoreHandler; the footer follows through the LoadMoreUIHandler.
 */
public interface LoadMoreContainer {
    /**
     * Adds the app's loading footer below the list and lets it show the load states.
     */
    void useDefaultFooter();

    /**
     * @param autoLoadMore true to load as soon as the end is reached, false to wait for a tap on
     *                     the footer
     */
    void setAutoLoadMore(boolean autoLoadMore);

    void setLoadMoreHandler(LoadMoreHandler handler);

    /**
     * Ends a load started through the LoadMoreHandler.
     *
     * @param emptyResult true if the list holds no data at all
     * @param hasMore     true if another page may follow
     */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);
}
