package com.bellavan.b2b.qifuyun_android.app.widget.recyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * A StaggeredGridLayoutManager that takes a SpanSizeLookup, as GridLayoutManager does: a position
 * whose span size is more than one is laid out across all columns (used for headers and footers).
 */
public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    private GridLayoutManager.SpanSizeLookup spanSizeLookup;

    public ExStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }

    @Override
    public void addView(View child, int index) {
        // Each view is added before it is measured and placed, so the full-span flag set here
        // decides both its width and its row.
        if (spanSizeLookup != null) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.setFullSpan(spanSizeLookup.getSpanSize(lp.getViewLayoutPosition()) > 1);
        }
        super.addView(child, index);
    }
}
