/*
 * Maps a wheel row index to consecutive integers from minValue upwards, so for (1, 12) row 0 shows
 * 1 and row 11 shows 12.
 */
package com.bellavan.b2b.qifuyun_android.widget.pickerview.adapter;

/**
 * 连续整数的滚轮适配器，包含两端，例如 (1, 12) 为十二个月
 */
public class NumericWheelAdapter implements WheelAdapter<Integer> {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public Integer getItem(int index) {
        // An index outside 0..count-1 yields null, which getItemText shows as an empty string.
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        return null;
    }

    @Override
    public String getItemText(int index) {
        Integer value = getItem(index);
        return value == null ? "" : String.valueOf(value);
    }
}
