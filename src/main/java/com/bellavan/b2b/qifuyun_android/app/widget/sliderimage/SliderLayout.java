/*
 * Banner that pages through slider views in a ViewPagerEx, with a row of dots drawn over its
 * bottom centre. addSlider and removeAllSliders change the adapter's list, and
 * notifySlidersChanged then refreshes both the pager and the dot row, since the dots read the
 * adapter's count and the pager's current item. startAutoCycle posts cycleTask, which re-posts
 * itself every CYCLE_INTERVAL. Touches, detaching and reattaching pause and restart that task,
 * while autoCycle remembers whether cycling was asked for.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.sliderimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bellavan.b2b.qifuyun_android.app.widget.sliderimage.SliderTypes.BaseSliderView;
import com.bellavan.b2b.qifuyun_android.app.widget.sliderimage.Tricks.ViewPagerEx;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：轮播图。用addSlider加入页面，startAutoCycle后每隔几秒自动翻到下一页（最后一页之后回到
 * 第一页），手指按住时暂停；底部一排圆点指示当前页
 */
public class SliderLayout extends FrameLayout {
    /**
     * Milliseconds between automatic turns; it is also the first delay after startAutoCycle.
     */
    private static final long CYCLE_INTERVAL = 4000;

    private final ViewPagerEx viewPager;
    private final Indicator indicator;
    private final SliderAdapter adapter = new SliderAdapter();
    /**
     * Stays true while the task is paused by a touch or by detaching, so the up event or
     * reattaching can restart cycling.
     */
    private boolean autoCycle;

    private final Runnable cycleTask = new Runnable() {
        @Override
        public void run() {
            int count = adapter.getCount();
            // With zero or one page there is nothing to turn to, but the task still re-posts
            // itself, so cycling begins once pages are added. Example: 3 pages on item 2 gives (2
            // + 1) % 3 = 0, the first page.
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            postDelayed(this, CYCLE_INTERVAL);
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPagerEx(context);
        viewPager.setAdapter(adapter);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new Indicator(context);
        // Added after the pager, so the dots are drawn on top of the pages.
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // The indicator reads getCurrentItem when it draws, so a redraw on each page change is all
        // it needs.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.invalidate();
            }
        });
    }

    public void addSlider(BaseSliderView slider) {
        adapter.sliders.add(slider);
        notifySlidersChanged();
    }

    public void removeAllSliders() {
        adapter.sliders.clear();
        notifySlidersChanged();
    }

    /**
     * Refreshes the pages and the indicator after the slider list changed.
     */
    public void notifySlidersChanged() {
        adapter.notifyDataSetChanged();
        // The indicator's measured width depends on the page count, so it needs a new layout as
        // well as a redraw.
        indicator.requestLayout();
        indicator.invalidate();
    }

    public void startAutoCycle() {
        autoCycle = true;
        // Removing any pending task first keeps repeated calls from stacking several tasks, which
        // would turn pages more often than the interval.
        removeCallbacks(cycleTask);
        postDelayed(cycleTask, CYCLE_INTERVAL);
    }

    public void stopAutoCycle() {
        autoCycle = false;
        removeCallbacks(cycleTask);
    }

    public void setPresetIndicator(PresetIndicators presetIndicator) {
        // Center_Bottom sets the same gravity the constructor already gives the indicator.
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        if (presetIndicator == PresetIndicators.Center_Bottom) {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        indicator.setLayoutParams(params);
    }

    /**
     * Default turns pages with the pager's own sliding, without a page transformer.
     */
    public void setPresetTransformer(Transformer transformer) {
        if (transformer == Transformer.Default) {
            viewPager.setPageTransformer(false, null);
        }
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The automatic turn waits while a finger is on the banner and starts over after it.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only the pending task is dropped; autoCycle stays set so the up or cancel event
                // can restart it.
                removeCallbacks(cycleTask);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (autoCycle) {
                    startAutoCycle();
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // dispatchTouchEvent sees every event sent to this layout, even when onInterceptTouchEvent
        // is skipped because the pager has asked its parent not to intercept while dragging. A
        // double restart does no harm, since startAutoCycle removes the pending task first.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && autoCycle) {
            startAutoCycle();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the turning while the banner is off screen; autoCycle is kept, so
        // onAttachedToWindow resumes it.
        removeCallbacks(cycleTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycle) {
            startAutoCycle();
        }
    }

    public enum PresetIndicators {
        Center_Bottom
    }

    public enum Transformer {
        Default
    }

    /**
     * Each page's view comes from BaseSliderView.getView on every instantiateItem, and that view
     * itself is the page's key object.
     */
    private static class SliderAdapter extends PagerAdapter {
        final List<BaseSliderView> sliders = new ArrayList<>();

        @Override
        public int getCount() {
            return sliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = sliders.get(position).getView();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page is rebuilt after a change, since the list may have been replaced.
            return POSITION_NONE;
        }
    }

    /**
     * One dot per page; the current page's dot is white, the others translucent.
     */
    private class Indicator extends View {
        /**
         * Reads the outer adapter's count and the pager's current item, so it shows the slider
         * list as it is.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float radius;
        private final float gap;

        Indicator(Context context) {
            super(context);
            float density = getResources().getDisplayMetrics().density;
            // The dots have a 3.5dp radius and are 8dp apart, with 8dp padding on every side.
            radius = 3.5f * density;
            gap = 8 * density;
            int padding = (int) (8 * density);
            setPadding(padding, padding, padding, padding);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int count = adapter.getCount();
            // Example: 3 pages at density 2 give radius 7 and gap 16, so 3 × 14 + 2 × 16 = 74 plus
            // 32 of padding, 106 px wide and 14 + 32 = 46 px tall. With no pages the width is the
            // padding alone.
            int width = (int) Math.ceil(count * 2 * radius + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
            int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = adapter.getCount();
            // A single page needs no indicator.
            if (count < 2) {
                return;
            }
            int current = viewPager.getCurrentItem();
            float cy = getPaddingTop() + radius;
            for (int i = 0; i < count; i++) {
                // Dots are placed from the left padding. Example at density 2: dot 1's centre is
                // 16 + 7 + 1 × (14 + 16) = 53 px.
                float cx = getPaddingLeft() + radius + i * (2 * radius + gap);
                // Opaque white marks the current page; the others use the same white at half
                // alpha.
                paint.setColor(i == current ? 0xFFFFFFFF : 0x80FFFFFF);
                canvas.drawCircle(cx, cy, radius, paint);
            }
        }
    }
}
