package com.bellavan.b2b.qifuyun_android.widget.pickerview.listener;

/**
 * 滚轮停在某一项时回调
 */
public interface OnItemSelectedListener {

    /**
     * @param index 选中项在适配器里的位置
     */
    void onItemSelected(int index);
}
