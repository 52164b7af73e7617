package com.bellavan.b2b.qifuyun_android.app.widget.loadmore;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView that can show footer views below its items, each footer across a whole row. The
 * adapter given to setAdapter is wrapped: the last item row is padded with empty cells, then each
 * footer takes one row (its view in the first cell, stretched over the row, and empty cells of the
 * same height after it).
 */
public class GridViewWithHeaderAndFooter extends GridView {

    private final List<FullRowLayout> footers = new ArrayList<>();
    private FooterAdapter footerAdapter;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addFooterView(View view) {
        FullRowLayout row = new FullRowLayout(getContext());
        row.addView(view);
        footers.add(row);
        if (footerAdapter != null) {
            footerAdapter.notifyDataSetChanged();
        }
    }

    public void removeFooterView(View view) {
        for (int i = 0; i < footers.size(); i++) {
            FullRowLayout row = footers.get(i);
            if (row.getChildAt(0) == view) {
                row.removeView(view);
                footers.remove(i);
                if (footerAdapter != null) {
                    footerAdapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (footerAdapter != null) {
            footerAdapter.release();
        }
        footerAdapter = adapter == null ? null : new FooterAdapter(adapter);
        super.setAdapter(footerAdapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The column count is known only after measuring (it may be auto_fit); the wrapper's row
        // padding depends on it.
        if (footerAdapter != null && footerAdapter.columns != columnCount()) {
            footerAdapter.columns = columnCount();
            footerAdapter.notifyDataSetChanged();
        }
    }

    private int columnCount() {
        return Math.max(1, getNumColumns());
    }

    /**
     * The first cell of a footer row: measured with the grid's full inner width instead of one
     * column's width.
     */
    private class FullRowLayout extends FrameLayout {
        FullRowLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int rowWidth = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
                    - GridViewWithHeaderAndFooter.this.getPaddingLeft()
                    - GridViewWithHeaderAndFooter.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(rowWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /**
     * An empty cell as tall as the cell before it in its row. GridView places the next row below
     * the last cell of a row, so the padding cells after the last items and the cells after a
     * footer must match the row's first cell.
     */
    private static class PlaceholderView extends View {
        PlaceholderView(Context context) {
            super(context);
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // GridView attaches a cell before measuring it, at its place in the row, so the
            // previous child is the previous cell of the same row.
            int height = 0;
            if (getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) getParent();
                int index = parent.indexOfChild(this);
                if (index > 0) {
                    height = parent.getChildAt(index - 1).getMeasuredHeight();
                }
            }
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }
    }

    private class FooterAdapter extends BaseAdapter {
        private static final int TYPE_PLACEHOLDER = 0;
        private final ListAdapter inner;
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };
        int columns = columnCount();

        FooterAdapter(ListAdapter inner) {
            this.inner = inner;
            inner.registerDataSetObserver(observer);
        }

        void release() {
            inner.unregisterDataSetObserver(observer);
        }

        private int paddedItemCount() {
            int count = inner.getCount();
            return (count + columns - 1) / columns * columns;
        }

        @Override
        public int getCount() {
            return paddedItemCount() + footers.size() * columns;
        }

        @Override
        public Object getItem(int position) {
            return position < inner.getCount() ? inner.getItem(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position < inner.getCount() ? inner.getItemId(position) : -1;
        }

        @Override
        public boolean hasStableIds() {
            return inner.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return position < inner.getCount() && inner.isEnabled(position);
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < inner.getCount()) {
                int type = inner.getItemViewType(position);
                return type < 0 ? type : type + 1;
            }
            int footerPosition = position - paddedItemCount();
            // A footer view belongs to one row only, so it is kept out of view recycling.
            return footerPosition >= 0 && footerPosition % columns == 0 ? ITEM_VIEW_TYPE_IGNORE : TYPE_PLACEHOLDER;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < inner.getCount()) {
                return inner.getView(position, convertView, parent);
            }
            int footerPosition = position - paddedItemCount();
            if (footerPosition >= 0 && footerPosition % columns == 0) {
                return footers.get(footerPosition / columns);
            }
            return convertView instanceof PlaceholderView ? convertView : new PlaceholderView(parent.getContext());
        }
    }
}
