/*
 * Toggle switch drawn by hand on top of CompoundButton's checked state. thumbFraction drives both
 * the thumb's position and the blend of the track colour. setChecked animates it over 200 ms when
 * the state flips on an attached view, and sets it directly otherwise. Clicks toggle through
 * CompoundButton, which calls setChecked.
 */
package com.bellavan.b2b.qifuyun_android.app.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 类说明：开关按钮。点击切换选中状态，滑块在轨道上左右移动；选中时轨道为红色，未选中为灰色。
 * 选中状态和监听用CompoundButton的setChecked/setOnCheckedChangeListener
 */
public class SwitchButton extends CompoundButton {
    private static final int CHECKED_COLOR = 0xFFE91E32;
    private static final int UNCHECKED_COLOR = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final int defaultWidth;
    private final int defaultHeight;
    /**
     * Where the thumb stands: 0 at the left (unchecked), 1 at the right (checked).
     */
    private float thumbFraction;
    private ValueAnimator animator;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Preferred size of 48x28dp, before padding.
        defaultWidth = (int) (48 * density);
        defaultHeight = (int) (28 * density);
        setClickable(true);
        thumbFraction = isChecked() ? 1f : 0f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(defaultWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(defaultHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    public void setChecked(boolean checked) {
        // Compared before super.setChecked, which updates isChecked.
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        // CompoundButton's constructor calls this before the fields are ready; the thumb is placed
        // there by the constructor itself.
        if (paint == null) {
            return;
        }
        // A running animation is cancelled so the new one starts from the current thumbFraction,
        // and a quick reversal turns back smoothly.
        if (animator != null) {
            animator.cancel();
        }
        float target = checked ? 1f : 0f;
        if (changed && isAttachedToWindow()) {
            animator = ValueAnimator.ofFloat(thumbFraction, target);
            animator.setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    thumbFraction = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        } else {
            // A detached view, or a call with the same state, jumps straight to the end position.
            thumbFraction = target;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        track.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        float radius = track.height() / 2f;
        paint.setColor(blend(UNCHECKED_COLOR, CHECKED_COLOR, thumbFraction));
        // A disabled switch is drawn faded.
        int alpha = isEnabled() ? 255 : 128;
        // setColor resets the alpha, so the alpha is applied again after each colour.
        paint.setAlpha(alpha);
        canvas.drawRoundRect(track, radius, radius, paint);
        float inset = radius * 0.12f;
        float thumbRadius = radius - inset;
        // The thumb centre moves from left + radius to right − radius; e.g. a 144x84 track gives
        // radius 42, a 60 px travel and cx = left + 72 at fraction 0.5.
        float cx = track.left + radius + (track.width() - 2 * radius) * thumbFraction;
        paint.setColor(0xFFFFFFFF);
        paint.setAlpha(alpha);
        canvas.drawCircle(cx, track.centerY(), thumbRadius, paint);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws when the drawable state changes, so the faded look follows the enabled state.
        invalidate();
    }

    private static int blend(int from, int to, float fraction) {
        // Each channel moves linearly and is truncated; e.g. a channel going from 0x00 to 0xFF at
        // 0.5 gives 127.
        int a = (int) (((from >>> 24) & 0xFF) + (((to >>> 24) & 0xFF) - ((from >>> 24) & 0xFF)) * fraction);
        int r = (int) (((from >> 16) & 0xFF) + (((to >> 16) & 0xFF) - ((from >> 16) & 0xFF)) * fraction);
        int g = (int) (((from >> 8) & 0xFF) + (((to >> 8) & 0xFF) - ((from >> 8) & 0xFF)) * fraction);
        int b = (int) ((from & 0xFF) + ((to & 0xFF) - (from & 0xFF)) * fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
