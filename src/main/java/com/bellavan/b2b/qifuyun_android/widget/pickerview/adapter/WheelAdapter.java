package com.bellavan.b2b.qifuyun_android.widget.pickerview.adapter;

/**
 * 滚轮的数据源
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    /**
     * The text drawn for the item at index.
     */
    String getItemText(int index);
}
