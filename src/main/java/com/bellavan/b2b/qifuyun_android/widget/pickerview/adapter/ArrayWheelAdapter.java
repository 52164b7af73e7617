package com.bellavan.b2b.qifuyun_android.widget.pickerview.adapter;

import java.util.ArrayList;

/**
 * 列表数据的滚轮适配器。Items are shown by toString(); with a length, longer texts are cut to that
 * many characters so several wheels fit side by side (a length of 4 shows "内蒙古自治区" as
 * "内蒙古自").
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final ArrayList<T> items;
    private final int length;

    public ArrayWheelAdapter(ArrayList<T> items) {
        this(items, 0);
    }

    /**
     * @param length 每项最多显示的字数，0为不限
     */
    public ArrayWheelAdapter(ArrayList<T> items, int length) {
        this.items = items;
        this.length = length;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public String getItemText(int index) {
        T item = getItem(index);
        String text = item == null ? "" : item.toString();
        if (length > 0 && text.length() > length) {
            text = text.substring(0, length);
        }
        return text;
    }
}
