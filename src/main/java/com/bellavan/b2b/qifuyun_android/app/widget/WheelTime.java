/*
 * Sets up month, day, hour and minute wheels for picking a time within one year. The day wheel is
 * sized from the chosen month and whether the given year is a leap year. setTime must run before
 * setCyclic or formatTime, because it looks up the wheels and attaches their adapters. The month
 * and day wheels hold zero-based positions but display 1-based values. A listener on the month
 * wheel rebuilds the day range on each change and pulls the day back if it passes the new month's
 * end.
 */
package com.bellavan.b2b.qifuyun_android.app.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.widget.pickerview.adapter.NumericWheelAdapter;
import com.bellavan.b2b.qifuyun_android.widget.pickerview.lib.WheelView;
import com.bellavan.b2b.qifuyun_android.widget.pickerview.listener.OnItemSelectedListener;

import java.util.Arrays;
import java.util.List;

public class WheelTime {
    private View view;
    private WheelView dayWheel;
    private WheelView monthWheel;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    private float textSize;

    public WheelTime(View view) {
        super();
        this.view = view;
        textSize = scaleToScreen(15);
        setView(view);
    }


    /**
     * month is zero-based, so 0 is the first month. day is 1-based, hour runs 0 to 23 and minute 0
     * to 59. year matters only for the length of the second month.
     */
    public void setTime(int year, int month, int day, int hour, int minute) {
        String[] months_little = { "4", "6", "9", "11" };
        String[] months_big = { "1", "3", "5", "7", "8", "10", "12" };

        final List<String> list_big = Arrays.asList(months_big);
        final List<String> list_little = Arrays.asList(months_little);

        final Context context = view.getContext();

        // 月
        monthWheel = (WheelView) view.findViewById(R.id.month);
        monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
        monthWheel.setLabel(context.getString(R.string.pickerview_month));
        monthWheel.setCurrentItem(month);

        // 日
        dayWheel = (WheelView) view.findViewById(R.id.day);
        // month+1 turns the position into a month number. Position 3 gives "4", a 30-day month.
        // Position 1 gives "2", which matches neither list, so the leap-year rule applies: a year
        // divisible by 4 but not by 100, or divisible by 400, gets 29 days.
        if (list_big.contains(String.valueOf(month + 1))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (list_little.contains(String.valueOf(month + 1))) {
            dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            // 闰年
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
                dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
            else
                dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
        }
        dayWheel.setLabel(context.getString(R.string.pickerview_day));
        // Subtracting 1 turns the 1-based day into a wheel position.
        dayWheel.setCurrentItem(day - 1);

        // 时
        hourWheel = (WheelView) view.findViewById(R.id.hour);
        hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
        hourWheel.setLabel(context.getString(R.string.pickerview_hours));
        hourWheel.setCurrentItem(hour);

        // 分
        minuteWheel = (WheelView) view.findViewById(R.id.min);
        minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));
        minuteWheel.setLabel(context.getString(R.string.pickerview_minutes));
        minuteWheel.setCurrentItem(minute);

        // 添加"月"监听
        OnItemSelectedListener wheelListener_month = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int maxDay = 31;
                int month_num = index + 1;
                // 判断大小月及是否闰年,用来确定"日"的数据
                if (list_big.contains(String.valueOf(month_num))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (list_little.contains(String.valueOf(month_num))) {
                    dayWheel.setAdapter(new NumericWheelAdapter(1, 30));
                    maxDay = 30;
                } else {
                    // Uses the year passed to setTime, so every later month change keeps that
                    // year's leap status.
                    if (((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)) {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 29));
                        maxDay = 29;
                    } else {
                        dayWheel.setAdapter(new NumericWheelAdapter(1, 28));
                        maxDay = 28;
                    }
                }
                // If the day position is 30 (the 31st) and the user switches to a 30-day month,
                // maxDay is 30, and the position becomes 29 (the 30th).
                if (dayWheel.getCurrentItem() > maxDay - 1) {
                    dayWheel.setCurrentItem(maxDay - 1);
                }
            }
        };

        monthWheel.setOnItemSelectedListener(wheelListener_month);
        monthWheel.setTextSize(textSize);
        dayWheel.setTextSize(textSize);
        hourWheel.setTextSize(textSize);
        minuteWheel.setTextSize(textSize);
    }
    /**
     * 按比例缩放
     */
    public int scaleToScreen(int width){

        WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        // On a 1080-pixel-wide screen the result equals the input, so 15 stays 15.
        return metrics.widthPixels * width/1080;
    }

    /**
     * The month wheel is left as it is. Only day, hour and minute change.
     */
    public void setCyclic(boolean cycyle) {
        dayWheel.setCyclic(cycyle);
        hourWheel.setCyclic(cycyle);
        minuteWheel.setCyclic(cycyle);
    }

    /**
     * Month and day positions get 1 added, and nothing is zero-padded. Positions 2, 4, 9 and 5
     * with separator "-" give "3-5-9-5".
     */
    public String formatTime(String TimeSeparator) {
        StringBuffer sb = new StringBuffer();
        sb.append((monthWheel.getCurrentItem() + 1)).append(TimeSeparator)//月
                .append((dayWheel.getCurrentItem() + 1)).append(TimeSeparator)//日
                .append(hourWheel.getCurrentItem()).append(TimeSeparator)//时
                .append(minuteWheel.getCurrentItem());//分
        return sb.toString();
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
