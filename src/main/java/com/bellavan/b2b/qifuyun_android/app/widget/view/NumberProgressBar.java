/*
 * Draws its own horizontal bar in three pieces from left to right: the reached segment, the
 * whole-number percentage text and the unreached segment. The layout is worked out from
 * ProgressBar's max and progress on every draw. The constructor fixes the colours and the sizes in
 * dp and sp, and onMeasure asks only for the height of the taller of bar and text.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 类说明：带百分比数字的水平进度条：已完成段、“N%”文字、未完成段依次排开。进度用ProgressBar的
 * setMax/setProgress设置
 */
public class NumberProgressBar extends ProgressBar {

    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float textOffset;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        // onDraw never calls super, so any drawable this style brings is not painted; only the
        // rectangles and text drawn below show.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        float density = getResources().getDisplayMetrics().density;
        barHeight = 2.5f * density;
        textOffset = 4 * density;
        reachedPaint.setColor(0xFFE91E32);
        unreachedPaint.setColor(0xFFCCCCCC);
        textPaint.setColor(0xFFE91E32);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int wanted = (int) Math.ceil(Math.max(barHeight, textPaint.descent() - textPaint.ascent()))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int max = getMax();
        int progress = getProgress();
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // Integer division truncates, so progress 1 of max 3 shows 33%; a max of 0 or less shows
        // 0%.
        String text = (max > 0 ? progress * 100 / max : 0) + "%";
        float textWidth = textPaint.measureText(text);
        // Length left for the two segments once the text and its two gaps are taken out. Example:
        // 300 px between the paddings, text 30 px and offsets 8 px give 254. At 50 of 100 the
        // reached part ends 127 in, the text starts at 135 and the unreached part at 173. At 100%
        // the unreached part would start at 300, the right edge, so it is skipped.
        float barWidth = right - left - textWidth - 2 * textOffset;
        // The text sits right after the reached part, so it moves along the bar as it fills.
        float reachedEnd = left + (max > 0 ? barWidth * progress / max : 0);
        if (reachedEnd > left) {
            canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, reachedPaint);
        }
        float textStart = reachedEnd + textOffset;
        // Ascent is negative, so subtracting half of descent plus ascent puts the vertical middle
        // of the text on the bar's centre line.
        canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textStart + textWidth + textOffset;
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, unreachedPaint);
        }
    }
}
