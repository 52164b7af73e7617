/*
 * Outer ViewPager that holds back its own swipe while the inner ViewPager on its current page can
 * still move in the swipe direction, so the inner pager scrolls first and the outer one takes over
 * only at the inner pager's first or last page. The inner pagers and their outer page indexes come
 * from setInnerViewPagers; until then, or on a page with no matching entry, it behaves as a plain
 * ViewPager.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.List;

/**
 * 处理viewpager嵌套viewpager时左右滑动产生的冲突问题
 * 需要指定内层viewpager的index,通过setInnerViewPagers方法设置
 */
public class CompatibleViewPager extends ViewPager
{
    /**
     * Raw screen X of the last ACTION_DOWN; each move is measured from it, not from the previous
     * move.
     */
    private float touchDownX;
    private float touchMoveX;
    private List<InnerViewPager> innerViewPagers;

    public CompatibleViewPager(Context context)
    {
        super(context);
    }

    public CompatibleViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                //记录按下位置
                touchDownX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive delta is a swipe to the right, toward the previous page. Example:
                // inner pager on page 1 of 3, finger goes from 500 to 460, delta -40, page 1 is
                // not last, so false is returned and the inner pager gets the gesture.
                touchMoveX = event.getRawX();
                //内层的viewPager仍然可以查看前页或者后页，交给内层viewPager处理，外层viewPager不拦截手势
                if ((getCurrentInnerViewPager() != null) && ((touchMoveX - touchDownX > 0 && !isFirstPage(getCurrentInnerViewPager().pager))
                        || (touchMoveX - touchDownX <= 0 && !(isLastPage(getCurrentInnerViewPager().pager)))))
                {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    public void setInnerViewPagers(List<InnerViewPager> innerViewPagers)
    {
        this.innerViewPagers = innerViewPagers;
    }

    /**
     * 获取当前显示的viewPager
     */
    private InnerViewPager getCurrentInnerViewPager()
    {
        if (innerViewPagers != null)
        {
            for (InnerViewPager pager : innerViewPagers)
            {
                // The first entry whose index equals the outer current item wins.
                if (pager.index == getCurrentItem())
                    return pager;
            }
        }
        return null;
    }

    /**
     * 是否在首页
     */
    private boolean isFirstPage(ViewPager viewPager)
    {
        return (viewPager.getCurrentItem() == 0);
    }

    /**
     * 是否在尾页
     */
    private boolean isLastPage(ViewPager viewPager)
    {
        // True when the inner pager has no adapter or its current item is the adapter's last page.
        return (viewPager.getAdapter() == null) || (viewPager.getCurrentItem() >= viewPager.getAdapter().getCount() - 1);
    }

    public static class InnerViewPager
    {
        ViewPager pager;  //内层viewPager
        int index;  //内层viewPager在外层viewPager中的索引

        public InnerViewPager(ViewPager pager, int index)
        {
            this.pager = pager;
            this.index = index;
        }
    }
}
