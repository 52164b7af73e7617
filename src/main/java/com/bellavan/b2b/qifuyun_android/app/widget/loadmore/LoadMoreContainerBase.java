package com.bellavan.b2b.qifuyun_android.app.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

/**
 * Holds a list as its first child and watches its scrolling. When the list comes to rest at its
 * last row, the next page is requested from the LoadMoreHandler (or, without auto load, the footer
 * waits for a tap). Subclasses add and remove the footer on their own kind of list.
 */
public abstract class LoadMoreContainerBase extends LinearLayout implements LoadMoreContainer {

    private LoadMoreUIHandler loadMoreUIHandler;
    private LoadMoreHandler loadMoreHandler;
    private AbsListView absListView;
    private View footerView;

    private boolean isLoading;
    private boolean hasMore = false;
    private boolean autoLoadMore = true;
    /**
     * True until a load reports data, so the first page may be loaded even though hasMore is
     * still false.
     */
    private boolean listEmpty = true;

    public LoadMoreContainerBase(Context context) {
        super(context);
    }

    public LoadMoreContainerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        absListView = getListView();
        absListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private boolean atEnd = false;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && atEnd) {
                    onReachBottom();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The footer is the last row, so the end counts as reached when the row before it
                // shows.
                atEnd = firstVisibleItem + visibleItemCount >= totalItemCount - 1;
            }
        });
        // A footer chosen before inflation finished is added now that the list is known.
        if (footerView != null) {
            addFooterView(footerView);
        }
    }

    @Override
    public void useDefaultFooter() {
        LoadMoreGridViewFooterView footer = new LoadMoreGridViewFooterView(getContext());
        setLoadMoreView(footer);
        loadMoreUIHandler = footer;
    }

    /**
     * Same as useDefaultFooter.
     */
    public void initDefaultFooter() {
        useDefaultFooter();
    }

    private void setLoadMoreView(View view) {
        if (footerView != null && footerView != view && absListView != null) {
            removeFooterView(footerView);
        }
        footerView = view;
        // A tap on the footer loads the next page, which is how loading goes on without auto
        // load.
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tryToPerformLoadMore();
            }
        });
        if (absListView != null) {
            addFooterView(footerView);
        }
    }

    @Override
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        this.loadMoreHandler = handler;
    }

    private void onReachBottom() {
        if (autoLoadMore) {
            tryToPerformLoadMore();
        } else if (hasMore && loadMoreUIHandler != null) {
            loadMoreUIHandler.onWaitToLoadMore(this);
        }
    }

    private void tryToPerformLoadMore() {
        // One load at a time, and none after the last page unless the list is still empty.
        if (isLoading || (!hasMore && !listEmpty)) {
            return;
        }
        isLoading = true;
        if (loadMoreUIHandler != null) {
            loadMoreUIHandler.onLoading(this);
        }
        if (loadMoreHandler != null) {
            loadMoreHandler.onLoadMore(this);
        }
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        this.listEmpty = emptyResult;
        this.hasMore = hasMore;
        this.isLoading = false;
        if (loadMoreUIHandler != null) {
            loadMoreUIHandler.onLoadFinish(this, emptyResult, hasMore);
        }
    }

    protected abstract void addFooterView(View footerView);

    protected abstract void removeFooterView(View footerView);

    protected abstract AbsListView getListView();
}
