/*
 * ImageView the user drags around the screen, kept inside the screen width and above a bottom
 * band; on release it slides to the nearer left or right edge, and on a short tap it calls a click
 * listener. The constructor reads the screen size, and initDrag parks the view at the bottom-right
 * once it has been sized. onTouch moves it with direct layout calls during a drag, then on release
 * saves its top in the layout params and starts animateToEdge, which drives the left margin. The
 * parent must give it MarginLayoutParams.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

/**
 * 说明: 可拖动view
 */

@SuppressLint("AppCompatCustomView")
public class DragView extends ImageView implements View.OnTouchListener
{
    private int viewLeft;
    /**
     * downX and downY hold the pointer position of the previous event, so each move adds only the
     * step since then.
     */
    private int downX;
    private int viewTop;
    private int downY;
    private int upX;
    private boolean isDragging = false;
    private ViewGroup.MarginLayoutParams layoutParams;
    private Context context;
    private int screenWidth;
    private int screenHeight;
    private int bottomMargin = 60;  //设置view 距离底部的距离
    /**
     * Pointer position at ACTION_DOWN, used on release to measure the total travel.
     */
    private int startX;
    private int startY;

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        // Screen size is read only once, when the view is constructed.
        screenHeight = metrics.heightPixels - getStatusBarHeight();  //需要去除状态栏的高度
        initDrag();
    }
    
    public void setOnDragViewClickListener(onDragViewClickListener clickListener){
        this.clickListener = clickListener;
    }
    
    private onDragViewClickListener clickListener;

    public DragView(Context context) {
        this(context, null);
    }

    public void initDrag() {
        setOnTouchListener(this);
        // Posted so the view has been measured and getWidth and getHeight are real. Example:
        // screenHeight 1800, height 150 and 60 dp at density 3 (180 px) give a top margin of 1470;
        // the left margin puts the right edge on the screen edge.
        post(new Runnable() {
            @Override
            public void run() {
                layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
                layoutParams.topMargin = screenHeight - getHeight() - dpToPx(bottomMargin);
                layoutParams.leftMargin = screenWidth - getWidth();
                setLayoutParams(layoutParams);
            }
        });
    }

    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                startX = downX;
                startY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                isDragging = true;
                int moveX = (int) event.getRawX() - downX;
                int moveY = (int) event.getRawY() - downY;
                viewLeft = v.getLeft() + moveX;
                viewTop = v.getTop() + moveY;
                int viewRight = v.getRight() + moveX;
                int viewBottom = v.getBottom() + moveY;

                // Clamp to the screen. Example: screen 1080 wide, view 150 wide at left 900, move
                // +60: right becomes 1110, so it is set to 1080 and left to 930.
                if (viewLeft < 0) {
                    viewLeft = 0;
                    viewRight = viewLeft + v.getWidth();
                }

                if (viewRight > screenWidth) {
                    viewRight = screenWidth;
                    viewLeft = viewRight - v.getWidth();
                }
                if (viewTop < 0) {
                    viewTop = 0;
                    viewBottom = viewTop + v.getHeight();
                }

                if (viewBottom > screenHeight - dpToPx(bottomMargin)) {//需要以屏幕底部60dp为底部边界
                    viewBottom = screenHeight - dpToPx(bottomMargin);
                    viewTop = viewBottom - v.getHeight();
                }

                // The view is moved by layout() alone, without its layout params, so a later
                // layout pass would put it back; ACTION_UP stores the top margin for that reason.
                v.layout(viewLeft, viewTop, viewRight, viewBottom);

                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (isDragging) {//拖动过后保存顶部位置
                    layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
                    layoutParams.topMargin = viewTop;
                    setLayoutParams(layoutParams);
                }
                upX = (int) event.getRawX();
                int distance = Math.max(Math.abs(startX - upX), Math.abs(startY - (int) event.getRawY()));
                // The larger of horizontal and vertical travel is checked, in raw pixels. Returning false passes this UP
                // to onTouchEvent, which fires the click listener. Every other case returns true,
                // so only a short tap reaches it.
                if (distance < 6) {// 为了判断点击和拖动的操作 ，当滑动距离小于一定的距离时候不去执行吸边操作
                    return false;
                }
                // The view's centre picks the side. Example: left 300 and width 150 give centre
                // 375, under 540 on a 1080 screen, so it goes left.
                if (viewLeft + v.getWidth() / 2 < screenWidth / 2) {
                    animateToEdge(viewLeft, screenWidth / 2, true);  //吸到左边
                } else {
                    animateToEdge(viewLeft, screenWidth / 2, false); //吸边到右边
                }
                break;
        }
        return true;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener != null) {
            clickListener.onClick();
        }
        return super.onTouchEvent(event);
    }

    /**
     * 吸边动画
     *@param left 起始位置
     *@param middle 中间位置
     *@param xLeft 是否靠左
     */
    public void animateToEdge(final int left, final int middle, final boolean xLeft) {
        // Only the animator's fraction shapes the path; the start and end values passed to it do
        // not. layoutParams must already be set, which initDrag's posted task does. Over 400 ms
        // with deceleration the left margin runs from left to 0 on the left side.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(left, middle).setDuration(400);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (xLeft) {
                    layoutParams.leftMargin = (int) (left*(1-animation.getAnimatedFraction()));
                } else {
                    // On the right side the margin runs from left to screenWidth minus the width.
                    // Example: left 700, width 150, screen 1080: at fraction 0.5 it is 815 and it
                    // ends at 930.
                    layoutParams.leftMargin = (int) (left+(screenWidth-left-getWidth())*animation.getAnimatedFraction());
                }
                setLayoutParams(layoutParams);
            }
        });
        valueAnimator.start();
    }

    /**
     * 获取状态栏的高度
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        // Looks up the system status bar dimension; 0 when the platform does not define it.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    private int dpToPx(int dp) {
        // density is the densityDpi / 160 factor as a float. At 420 dpi it is 2.625 and 60 dp
        // becomes 157 px; at 480 dpi it is 3, giving 180 px.
        return (int) (getResources().getDisplayMetrics().density * dp);
    }

    public interface onDragViewClickListener{
        void onClick();
    }
}
