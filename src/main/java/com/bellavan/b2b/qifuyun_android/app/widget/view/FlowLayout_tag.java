/*
 * ViewGroup that places its children left to right in rows, starting a new row when the next child
 * would pass the available width, and stopping at maxLines rows. onMeasure builds the list of Line
 * objects that onLayout then reads to position each row, so layout depends on the preceding
 * measure pass. Rows are stacked with verticalSpacing between them; children in a row are
 * separated by horizontalSpacing and centred vertically in the row's height. The setters change
 * spacing or the row limit and request a new layout.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现流式布局--一行展示子控件，该行展示不下时，自动折行展示
 */

public class FlowLayout_tag extends ViewGroup {

    public static final int DEFAULT_SPACING = 20;
    private int horizontalSpacing = DEFAULT_SPACING;
    private int verticalSpacing = DEFAULT_SPACING;
    boolean firstLayout = true;  //是否第一次布局
    /**
     * Width taken in the row being filled, including the spacing after each child already placed.
     */
    private int currentLineWidth = 0;   //当前行宽度
    private final List<Line> lines = new ArrayList<Line>();  //存储所有的行
    private Line currentLine = null;
    private int maxLines = Integer.MAX_VALUE;

    public FlowLayout_tag(Context context) {
        super(context);
    }

    public FlowLayout_tag(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout_tag(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public FlowLayout_tag(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /*
     * 测量所有的childView，按宽度换行，行高累加得到自身高度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for children inside the padding.
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        resetLines();
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childView = getChildAt(index);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            // An EXACTLY parent size becomes AT_MOST so children can be narrower than the whole
            // width.
            childView.measure(
                    MeasureSpec.makeMeasureSpec(sizeWidth, modeWidth == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : modeWidth),
                    MeasureSpec.makeMeasureSpec(sizeHeight, modeHeight == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : modeHeight)
            );
            if (currentLine == null) {
                currentLine = new Line();

            }
            //计算当前行宽：当前行宽+子控件的宽度
            int childLineWidth = childView.getMeasuredWidth();
            // Example with width 300 and spacing 20: children 100, 100, 100 give 100 (fits, then
            // 120), 220 (fits, then 240), 340 (too wide, so a new row starts with the third child
            // at 120).
            currentLineWidth += childLineWidth;
            if (currentLineWidth <= sizeWidth) {  //一行展示得下
                currentLine.addView(childView);   //当前行添加这个子控件
                currentLineWidth += horizontalSpacing;  //加上水平间距
                if (currentLineWidth >= sizeWidth) {  //达到右边边界，需要另起新的一行
                    // A false return means maxLines rows are full; later children join no row, so
                    // onLayout does not position them.
                    if (!startNewLine()) {  //另起新的一行
                        break;
                    }
                }
            } else if (currentLine.getViewCount() == 0) {
                // A child wider than the whole row goes alone on an empty row, which is closed at
                // once.
                currentLine.addView(childView);
                if (!startNewLine()) {
                    break;
                }
            } else {  //本行展示不下，另起一行
                if (!startNewLine()) {
                    break;
                }
                currentLine.addView(childView);
                currentLineWidth += childLineWidth + horizontalSpacing;
            }
        }

        //把最后一行添加进去
        if (currentLine != null) {
            // When the loop broke at maxLines, startNewLine had already added this row, so
            // contains keeps it from being added twice.
            if (currentLine.getViewCount() > 0 && !lines.contains(currentLine)) {
                lines.add(currentLine);
            }
        }

        //ViewGroup 自己的宽高度
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Example: rows 40 and 50 high, spacing 20, padding 10 top and bottom give 40+50+20+10+10
        // = 130, which resolveSize then fits to the parent's constraint. The width is always the
        // full spec size.
        int specHeight = 0;
        int lineSize = lines.size();
        for (int i = 0; i < lineSize; i++) {
            Line line = lines.get(i);
            specHeight += line.lineHeight;
        }
        //加上行间距和内边距
        specHeight += verticalSpacing * Math.max(lineSize - 1, 0) + getPaddingTop() + getPaddingBottom();
        //确定高度的时候需要考虑 heightMeasureSpec 是否确定
        int height = resolveSize(specHeight, heightMeasureSpec);
        setMeasuredDimension(specWidth, height);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        //不是第一次布局 或 布局发生改变时，才需要重新的布局
        if (!firstLayout || changed) {
            firstLayout = false;
            int paddingTop = getPaddingTop();
            int paddingLeft = getPaddingLeft();
            int linesSize = lines.size();
            for (int i = 0; i < linesSize; i++) {
                Line line = lines.get(i);
                line.layoutViews(paddingLeft, paddingTop);
                // The next row starts below this row's tallest child plus the vertical spacing.
                paddingTop = paddingTop + line.lineHeight + verticalSpacing;
            }

        }
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        if (this.horizontalSpacing != horizontalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
            requestLayoutSafely();
        }
    }

    public void setVerticalSpacing(int verticalSpacing) {
        if (this.verticalSpacing != verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
            requestLayoutSafely();
        }
    }

    /**
     * startNewLine compares the row count after adding the row, so any value of 1 or less gives a
     * single row.
     */
    public void setMaxLines(int maxLines) {
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines;
            requestLayoutSafely();
        }
    }

    private void requestLayoutSafely() {
        UIUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });

    }


    /**
     * 会重新布局的时候，需要把所有的Line以及宽度都reset，需要重新的循环添加
     */
    private void resetLines() {
        // Called at the start of each measure so rows from the previous pass are discarded.
        lines.clear();
        currentLine = new Line();
        currentLineWidth = 0;
    }

    /**
     * 把当前行添加到line的集合里面去，行数未达到maxLines时另起新的一行
     *
     * @return 是否另起了新的一行
     */
    private boolean startNewLine() {
        lines.add(currentLine);
        if (lines.size() < maxLines) {
            currentLine = new Line();
            currentLineWidth = 0;
            return true;
        }
        return false;
    }

    class Line {
        int lineWidth = 0;  //行内子控件宽度之和
        int lineHeight = 0; //行内最高子控件的高度
        List<View> views = new ArrayList<View>();

        public void addView(View childView) {
            views.add(childView);
            lineWidth += childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();
            lineHeight = lineHeight < childHeight ? childHeight : lineHeight;
        }

        public int getViewCount() {
            return views.size();
        }

        public void layoutViews(int l, int t) {
            int left = l;
            int top = t;
            int viewCount = getViewCount();
            // Free width left after the children and the gaps between them. By the measure rule it
            // is negative only for a lone child wider than the row, which is then placed at its
            // own width from the left.
            int remainLineWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - lineWidth - horizontalSpacing * (viewCount - 1);
            if (remainLineWidth < 0) {
                if (viewCount == 1) {
                    View childView = views.get(0);
                    childView.layout(left, top, left + childView.getMeasuredWidth(), top + childView.getMeasuredHeight());
                }
            } else {
                // Children are placed from the left edge; the free width stays at the row's end.
                for (int index = 0; index < viewCount; index++) {
                    View childView = views.get(index);
                    int childWidth = childView.getMeasuredWidth();
                    int childHeight = childView.getMeasuredHeight();
                    // Rounds half up. Example: row 50 high, child 35 high: 7.5 + 0.5 gives an
                    // offset of 8.
                    int verticalCenterOffset = (int) (((lineHeight - childHeight) / (double) 2) + 0.5);
                    verticalCenterOffset = verticalCenterOffset < 0 ? 0 : verticalCenterOffset;
                    ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
                    // Fixes the child's layout width to its measured width, so later measures use
                    // that width.
                    layoutParams.width = childWidth;
                    childView.layout(
                            left,
                            top + verticalCenterOffset,
                            left + childWidth,
                            top + verticalCenterOffset + childHeight
                    );
                    left += (horizontalSpacing + childWidth);
                }

            }

        }
    }
}
