package com.bellavan.b2b.qifuyun_android.app.widget.recyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Calls onLoadNextPage when a RecyclerView comes to rest with its last item in view. Works with
 * LinearLayoutManager (and GridLayoutManager) and StaggeredGridLayoutManager.
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private int lastVisibleItemPosition;
    private int[] lastPositions;
    private OnScrollAlphaTitleListener onScrollAlphaTitleListener;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) layoutManager;
            if (lastPositions == null || lastPositions.length != staggered.getSpanCount()) {
                lastPositions = new int[staggered.getSpanCount()];
            }
            staggered.findLastVisibleItemPositions(lastPositions);
            int max = lastPositions[0];
            for (int position : lastPositions) {
                max = Math.max(max, position);
            }
            lastVisibleItemPosition = max;
        }
        if (onScrollAlphaTitleListener != null) {
            onScrollAlphaTitleListener.onScrollChanged(recyclerView, dx, dy);
        }
        if (dy != 0) {
            onScrollDirectionChanged(dy > 0);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        if (visibleItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE
                && lastVisibleItemPosition >= totalItemCount - 1) {
            onLoadNextPage(recyclerView);
        }
    }

    /**
     * Called when the list has been scrolled to its end. Passes on to onLoadMore.
     *
     * @param view the RecyclerView
     */
    public void onLoadNextPage(View view) {
        onLoadMore(view);
    }

    /**
     * Called through onLoadNextPage when the list has been scrolled to its end; does nothing
     * unless overridden.
     */
    public void onLoadMore(View view) {
    }

    /**
     * Called on every vertical scroll step, also when the direction is the same as the last one;
     * does nothing unless overridden.
     *
     * @param scrollingDown true when the list moves towards its end (dy &gt; 0)
     */
    public void onScrollDirectionChanged(boolean scrollingDown) {
    }

    /**
     * @param listener told of every scroll step, for a title bar that fades with the list
     */
    public void setOnScrollAlphaTitleListener(OnScrollAlphaTitleListener listener) {
        this.onScrollAlphaTitleListener = listener;
    }

    public interface OnScrollAlphaTitleListener {
        void onScrollChanged(RecyclerView view, int dx, int dy);
    }
}
