package com.bellavan.b2b.qifuyun_android.app.widget.recyclerview;

import android.support.v7.widget.GridLayoutManager;

/**
 * Gives headers and footers of a HeaderAndFooterRecyclerViewAdapter the whole row (spanSize
 * spans) and every item one span.
 */
public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final HeaderAndFooterRecyclerViewAdapter adapter;
    private final int spanSize;

    /**
     * @param spanSize the span count of the layout manager
     */
    public HeaderSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.spanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.isHeader(position) || adapter.isFooter(position) ? spanSize : 1;
    }
}
