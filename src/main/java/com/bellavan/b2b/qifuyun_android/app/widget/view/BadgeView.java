/*
 * Draws a filled circle with centred text and is used as a count marker. initAttributes reads the
 * colours, text size, text and radius from the BadgeView styled attributes and applies them to two
 * Paint objects. onDraw paints the circle at the view's centre and places the text on a baseline
 * computed from the font metrics. Each setter updates its field and the matching Paint, then calls
 * invalidate so the next onDraw uses the new value.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.bellavan.b2b.qifuyun_android.R;

/**
 * Title: BadgeView
 * Description:
 */

public class BadgeView extends View {
    private static final String TAG = "BadgeView";
    private Context context;
    private static final int DEFAULT_BG_COLOR = Color.parseColor("#E91E32");
    private static final int DEFAULT_TEXT_SIZE = 11;
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#FFFFFF");

    private int bgColor = 0;
    private float textSize = 0;
    private int textColor = 0;
    private String text = "1";

    private int radius = 0;

    private int customRadius = 0;

    private Paint bgPaint;
    private Paint textPaint;

    private Rect textBounds;
    private int centerX;
    private int centerY;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BadgeView);
        if (ta != null) {
            bgColor = ta.getColor(R.styleable.BadgeView_bgColor, DEFAULT_BG_COLOR);
            // textSize is held in pixels. The default 11 is taken as dp, so it becomes
            // 22 px on a density-2 screen.
            textSize = ta.getDimension(R.styleable.BadgeView_textSize, dpToPx(DEFAULT_TEXT_SIZE));
            textColor = ta.getColor(R.styleable.BadgeView_textColor, DEFAULT_TEXT_COLOR);
            text = ta.getString(R.styleable.BadgeView_text);
            // A radius of 0 means no radius attribute was given. The default for that case is
            // chosen below.
            customRadius=(int)ta.getDimension(R.styleable.BadgeView_radius,0);
            ta.recycle();
        }

        bgPaint = new Paint();
        bgPaint.setColor(bgColor);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Turns a null text from getString into an empty string, so onDraw can call text.length()
        // safely.
        if (text == null || text.length() == 0) {
            text = "";
        }

        // The default radius is 9 dp, for example 18 px at density 2. A radius given as an
        // attribute is used as it is, in pixels.
        if(customRadius==0){
            radius=dpToPx(9);
        }else{
            radius=customRadius;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The centre is recomputed on every draw, so the circle stays centred after a resize.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;

        //画背景
        canvas.drawCircle(centerX, centerY, radius, bgPaint);

        //画数字
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // This baseline centres the text vertically. top is negative and bottom is positive, so
        // for top -20, bottom 5 and height 40, y = (40 - 5 - 20) / 2 + 20 = 27.
        int y=(getMeasuredHeight()-fontMetricsInt.bottom+fontMetricsInt.top)/2-fontMetricsInt.top;
        canvas.drawText(text, centerX, y, textPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The Rect is created here so that onDraw has one to pass to getTextBounds, and that call
        // overwrites these values.
        textBounds = new Rect();
        textBounds.left = radius;
        textBounds.top = radius+2;
        textBounds.right = radius*2;
        textBounds.bottom = radius*2;
    }


    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        bgPaint.setColor(bgColor);
        invalidate();
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
        invalidate();
    }

    public int getText_color() {
        return textColor;
    }

    public void setTextColor(int text_color) {
        this.textColor = text_color;
        textPaint.setColor(text_color);
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        // Null or empty text is ignored and the old text stays drawn, so this method cannot clear
        // the badge text.
        if(TextUtils.isEmpty(text))return;

        this.text = text;
        invalidate();
    }
}
