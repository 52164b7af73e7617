/*
 * Static helpers that act only when the RecyclerView's adapter is a
 * HeaderAndFooterRecyclerViewAdapter. With any other adapter, or none, the add and remove calls do
 * nothing and the position helpers return the holder's raw position. The add calls insert a view
 * only while the adapter has no header, or no footer, yet. The remove calls fetch the adapter's
 * current header or footer and pass it to its remove method. The position helpers subtract the
 * header count, so the index they return points into the caller's own data.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewUtils {
    public static void addHeaderView(RecyclerView recyclerView, View header) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter HFAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
            // A second call while a header is present is ignored, so to replace a header call
            // removeHeaderView first.
            if (HFAdapter.getHeaderViewsCount() == 0) {
                HFAdapter.addHeaderView(header);
            }
        }
    }

    public static void addFooterView(RecyclerView recyclerView, View footer) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            HeaderAndFooterRecyclerViewAdapter HFAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
            if (HFAdapter.getFooterViewsCount() == 0) {
                HFAdapter.addFooterView(footer);
            }
        }
    }

    public static void removeFooterView(RecyclerView recycler) {
        RecyclerView.Adapter adapter = recycler.getAdapter();
        if (adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            if (((HeaderAndFooterRecyclerViewAdapter) adapter).getFooterViewsCount() > 0) {
                // The count check above means the footer is looked up only when one exists, so
                // removal is skipped on an adapter without a footer.
                View view = ((HeaderAndFooterRecyclerViewAdapter) adapter).getFooterView();
                ((HeaderAndFooterRecyclerViewAdapter) adapter).removeFooterView(view);
            }
        }
    }


    public static void removeHeaderView(RecyclerView recycler) {
        RecyclerView.Adapter adapter = recycler.getAdapter();
        if (adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            if (((HeaderAndFooterRecyclerViewAdapter) adapter).getHeaderViewsCount() > 0) {
                View view = ((HeaderAndFooterRecyclerViewAdapter) adapter).getHeaderView();
                ((HeaderAndFooterRecyclerViewAdapter) adapter).removeHeaderView(view);
            }
        }
    }

    public static int getLayoutPositionExcludingHeader(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            int headerCount = ((HeaderAndFooterRecyclerViewAdapter) adapter).getHeaderViewsCount();
            if (headerCount > 0) {
                // Example: with one header, the item at layout position 3 maps to data index 2,
                // and the header itself maps to -1.
                return holder.getLayoutPosition() - headerCount;
            }
        }
        return holder.getLayoutPosition();
    }

    public static int getAdapterPositionExcludingHeader(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
            int headerCount = ((HeaderAndFooterRecyclerViewAdapter) adapter).getHeaderViewsCount();
            if (headerCount > 0) {
                // This applies the same shift as the layout variant. When RecyclerView reports
                // NO_POSITION (-1), the shift lowers it further, to -2 with one header.
                return holder.getAdapterPosition() - headerCount;
            }
        }
        return holder.getAdapterPosition();
    }
}
