/*
 * Sizes a ListView to show every row at once: each adapter row is measured, the heights and
 * dividers are summed, and the total is written into the layout params.
 */
package com.bellavan.b2b.qifuyun_android.app.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewUtils {
    /**
     * 动态设置listview的高度
     *
     * @param listView 将要改变高度的listview
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        if (listView == null) return;
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }

            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            // Only the gaps between rows get a divider. Three 40px rows with a 2px divider give
            // 120 + 4 = 124, and Math.max keeps an empty list at 0.
            layoutParams.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
            listView.setLayoutParams(layoutParams);
        }

    }

}
