package com.bellavan.b2b.qifuyun_android.app.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 *  动画工具类
 */

public class AnimUtils {
    /**
     * 纵向移动（默认动画时间500）
     *
     * @param view 将要移动的控件
     * @param fromY 起始的Y位置（相对自身）
     * @param toY 将要移动到的Y位置（相对自身）
     */
    public static void translateFromOrigin(View view,float fromY,float toY) {
        // Keeps X fixed at the view's own position and moves only vertically, from fromY to toY.
        translateBetween(view, 0, 0, fromY, toY, 500L);
    }
    /**
     * 纵向移动（自定义动画时间）
     *
     * @param view 将要移动的控件
     * @param fromY 起始的Y位置（相对自身）
     * @param toY 将要移动到的Y位置（相对自身）
     * @param duration 动画执行时间
     */
    public static void translateFromOriginWithDuration(View view,float fromY,float toY,long duration) {
        translateBetween(view, 0, 0, fromY, toY, duration);
    }

    /**
     * 横向移动（默认动画时间500）
     *
     * @param view 将要移动的控件
     * @param toX 起始的X位置（相对自身）
     * @param toY 将要移动到的X位置（相对自身）
     */
    public static void translateToOrigin(View view,float toX,float toY){
        // Runs the reverse movement, from the given offset back to the view's own position (0, 0).
        translateBetween(view, toX, toY, 0, 0, 500L);
    }
    /**
     * 从fromX、fromY移动到toX、toY（位置均相对自身）
     *
     * @param view 将要移动的控件
     * @param fromX 起始的X位置
     * @param toX 将要移动到的X位置
     * @param fromY 起始的Y位置
     * @param toY 将要移动到的Y位置
     * @param duration 动画执行时间
     */
    public static void translateBetween(View view,float fromX, float toX,float fromY,float toY,Long duration) {
        // All values are fractions of the view's own size, so toY = 1.0 moves it down by one full
        // height.
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX,
                Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(duration);//动画duration
        // No fillAfter is set, so the view returns to its laid-out position when the animation
        // ends.
        view.setAnimation(anim);
    }
}
