package com.bellavan.b2b.qifuyun_android.app.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.footer.LoadingFooter;

/**
 * Sets the state of the LoadingFooter under a RecyclerView whose adapter is a
 * HeaderAndFooterRecyclerViewAdapter. With any other adapter nothing happens.
 */
public class RecyclerViewStateUtils {

    /**
     * Shows the footer in the given state, adding a LoadingFooter first if the list has none.
     *
     * @param context       context for a new footer
     * @param pageSize      while the list holds fewer items than this (a single short page), no
     *                      footer is added; 0 always shows it
     * @param state         the footer state
     * @param errorListener tap action of the footer in the NetWorkError state
     */
    public static void setFooterViewState(Context context, RecyclerView recyclerView, int pageSize,
                                          LoadingFooter.State state, View.OnClickListener errorListener) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof HeaderAndFooterRecyclerViewAdapter)) {
            return;
        }
        HeaderAndFooterRecyclerViewAdapter headerAndFooterAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
        if (headerAndFooterAdapter.getFooterViewsCount() == 0
                && headerAndFooterAdapter.getInnerAdapter().getItemCount() < pageSize) {
            return;
        }
        LoadingFooter footer;
        if (headerAndFooterAdapter.getFooterViewsCount() > 0) {
            footer = (LoadingFooter) headerAndFooterAdapter.getFooterView();
        } else {
            footer = new LoadingFooter(context);
            footer.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            headerAndFooterAdapter.addFooterView(footer);
        }
        footer.setState(state);
        if (state == LoadingFooter.State.NetWorkError) {
            footer.setOnClickListener(errorListener);
        }
        // A loading footer is brought into view so the user sees that the next page is coming.
        if (state == LoadingFooter.State.Loading) {
            recyclerView.scrollToPosition(headerAndFooterAdapter.getItemCount() - 1);
        }
    }

    /**
     * Changes the state of the footer already shown; does nothing without one.
     */
    public static void setFooterViewState(RecyclerView recyclerView, LoadingFooter.State state) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof HeaderAndFooterRecyclerViewAdapter
                && ((HeaderAndFooterRecyclerViewAdapter) adapter).getFooterViewsCount() > 0) {
            LoadingFooter footer = (LoadingFooter) ((HeaderAndFooterRecyclerViewAdapter) adapter).getFooterView();
            footer.setState(state);
        }
    }

    /**
     * Same as setFooterViewState(recyclerView, state).
     */
    public static void setFooterState(RecyclerView recyclerView, LoadingFooter.State state) {
        setFooterViewState(recyclerView, state);
    }
}
