/*
 * Drives up to three WheelView columns from nested lists. Column 2 shows
 * options2Items.get(column-1 index), and column 3 shows options3Items.get(col1).get(col2).
 * setItems must run before any method that touches the wheels, because it looks them up in the
 * view and attaches their adapters, and it hides unused columns. With linkage on, a pick in column
 * 1 reloads column 2 and, with three levels, cascades into column 3 through onOptions2Selected.
 * Each kept position is clamped to the new list's last index. Text size scales 18 by screen width
 * against 1080 pixels.
 */
package com.bellavan.b2b.qifuyun_android.app.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.widget.pickerview.adapter.ArrayWheelAdapter;
import com.bellavan.b2b.qifuyun_android.widget.pickerview.lib.WheelView;
import com.bellavan.b2b.qifuyun_android.widget.pickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;

public class WheelOptions<T> {
    private View view;
    private WheelView option1Wheel;
    private WheelView option2Wheel;
    private WheelView option3Wheel;
    private float textSize;
    private ArrayList<T> options1Items;
    private ArrayList<ArrayList<T>> options2Items;
    private ArrayList<ArrayList<ArrayList<T>>> options3Items;
    private boolean linkage = false;
    private OnItemSelectedListener onOptions1Selected;
    private OnItemSelectedListener onOptions2Selected;

    public WheelOptions(View view) {
        super();
        this.view = view;
        textSize = scaleToScreen(18);
        setView(view);
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setItems(ArrayList<T> items) {
        setItems(items, null, null, false);
    }

    public void setItems(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                         boolean linkage) {
        setItems(options1Items, options2Items, null, linkage);
    }

    /**
     * A non-null options2Items must have at least one entry, and a non-null options3Items must
     * have an element at get(0).get(0). These are read here to fill the initial wheels.
     */
    public void setItems(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                         ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        this.linkage = linkage;
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;

        // 选项1
        int len = 8;// 没有三级时的一级选项显示长度
        if (this.options3Items != null) {
            len = 4;// 有三级时改为4个
        }
        if (this.options2Items == null) {
            len = 12;// 只有一级时改为12个一级选项
        }
        option1Wheel = (WheelView) view.findViewById(R.id.options1);
        option1Wheel.setAdapter(new ArrayWheelAdapter<T>(this.options1Items, len));// 设置显示数据
        option1Wheel.setCurrentItem(0);// 初始化时显示所有数据的第一个位置

        // 选项2
        option2Wheel = (WheelView) view.findViewById(R.id.options2);
        if (this.options2Items != null) {
            option2Wheel.setAdapter(new ArrayWheelAdapter<T>(this.options2Items.get(0)));
        }
        // Column 1 was just set to 0, so column 2 also starts at position 0.
        option2Wheel.setCurrentItem(option1Wheel.getCurrentItem());

        // 选项3
        option3Wheel = (WheelView) view.findViewById(R.id.options3);
        if (this.options3Items != null) {
            option3Wheel.setAdapter(new ArrayWheelAdapter<T>(this.options3Items.get(0).get(0)));
        }
        option3Wheel.setCurrentItem(option3Wheel.getCurrentItem());

        option1Wheel.setTextSize(textSize);
        option2Wheel.setTextSize(textSize);
        option3Wheel.setTextSize(textSize);

        if (this.options2Items == null) {
            option2Wheel.setVisibility(View.GONE);
        }

        if (this.options3Items == null) {
            option3Wheel.setVisibility(View.GONE);
        }

        // 添加联动监听
        onOptions1Selected = new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {

                int opt2Select = 0;
                if (WheelOptions.this.options2Items != null) {
                    opt2Select = option2Wheel.getCurrentItem();// 上一个选项2的选中位置
                    // Keeps the earlier column-2 position where the new list allows it. A previous
                    // position 5 with a new list of size 3 becomes 2.
                    if (opt2Select >= WheelOptions.this.options2Items.get(index).size() - 1) {
                        opt2Select = WheelOptions.this.options2Items.get(index).size() - 1;
                    }
                    option2Wheel.setAdapter(new ArrayWheelAdapter<T>(WheelOptions.this.options2Items
                            .get(index)));// 设置选项2的显示数据
                    option2Wheel.setCurrentItem(opt2Select);// 保持选项2的选中位置
                }
                if (WheelOptions.this.options3Items != null) {
                    // Cascades with the clamped column-2 position, so column 3 loads the child
                    // list of the pair now shown.
                    onOptions2Selected.onItemSelected(opt2Select);
                }
            }
        };

        onOptions2Selected = new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                if (options3Items != null) {
                    // The column-1 position is clamped to options3Items' last index before it is
                    // used to index into the lists.
                    int opt1Select = option1Wheel.getCurrentItem();
                    opt1Select = opt1Select >= options3Items.size() - 1 ? options3Items.size() - 1
                            : opt1Select;
                    index = index >= options2Items.get(opt1Select).size() - 1 ? options2Items
                            .get(opt1Select).size() - 1 : index;

                    int opt3 = option3Wheel.getCurrentItem();// 上一个选项3的选中位置
                    opt3 = opt3 >= options3Items.get(opt1Select).get(index).size() - 1 ? options3Items
                            .get(opt1Select).get(index).size() - 1 : opt3;

                    option3Wheel.setAdapter(new ArrayWheelAdapter<T>(options3Items.get(
                            option1Wheel.getCurrentItem()).get(index)));
                    option3Wheel.setCurrentItem(opt3);

                }
            }
        };

        // Listeners are attached only with linkage and the matching level. Without linkage each
        // column scrolls independently over its initial list.
        if (options2Items != null && linkage)
            option1Wheel.setOnItemSelectedListener(onOptions1Selected);// 添加联动
        if (options3Items != null && linkage)
            option2Wheel.setOnItemSelectedListener(onOptions2Selected);

    }

    /**
     * 按比例缩放
     */
    public int scaleToScreen(int width){

        WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        // Integer math: on a 720-pixel-wide screen, 720*18/1080 = 12.
        return metrics.widthPixels * width/1080;
    }

    /**
     * 设置选项的单位
     *
     * @param label1 单位
     * @param label2 单位
     * @param label3 单位
     */
    public void setLabels(String label1, String label2, String label3) {
        // A null label leaves that wheel's current label unchanged.
        if (label1 != null)
            option1Wheel.setLabel(label1);
        if (label2 != null)
            option2Wheel.setLabel(label2);
        if (label3 != null)
            option3Wheel.setLabel(label3);
    }

    /**
     * 设置是否循环滚动
     */
    public void setCyclic(boolean cycyle) {
        option1Wheel.setCyclic(cycyle);
        option2Wheel.setCyclic(cycyle);
        option3Wheel.setCyclic(cycyle);
    }

    /**
     * 设置是否循环滚动
     */
    public void setCyclic(boolean cyclic1,boolean cyclic2,boolean cyclic3) {
        option1Wheel.setCyclic(cyclic1);
        option2Wheel.setCyclic(cyclic2);
        option3Wheel.setCyclic(cyclic3);
    }
    public void setOption2Cyclic(boolean cycyle) {
        option2Wheel.setCyclic(cycyle);
    }

    public void setOption3Cyclic(boolean cycyle) {
        option3Wheel.setCyclic(cycyle);
    }

    /**
     * 返回当前选中的结果对应的位置数组 因为支持三级联动效果，分三个级别索引，0，1，2。
     *
     * @return 索引数组
     */
    public int[] getCurrentItems() {
        // Always returns three positions, including those of hidden wheels.
        int[] currentItems = new int[3];
        currentItems[0] = option1Wheel.getCurrentItem();
        currentItems[1] = option2Wheel.getCurrentItem();
        currentItems[2] = option3Wheel.getCurrentItem();
        return currentItems;
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        // With linkage, columns 2 and 3 get adapters for the requested parents before their
        // positions are set, so the indices point into the right child lists. Without linkage only
        // the positions move.
        if (linkage) {
            itemSelected(option1, option2, option3);
        }
        option1Wheel.setCurrentItem(option1);
        option2Wheel.setCurrentItem(option2);
        option3Wheel.setCurrentItem(option3);
    }

    /**
     * Nothing is clamped here, so each index must be valid for its nested list.
     */
    private void itemSelected(int opt1Select, int opt2Select, int opt3Select) {
        if (options2Items != null) {
            option2Wheel.setAdapter(new ArrayWheelAdapter<T>(options2Items.get(opt1Select)));
            option2Wheel.setCurrentItem(opt2Select);
        }
        if (options3Items != null) {
            option3Wheel.setAdapter(new ArrayWheelAdapter<T>(options3Items.get(opt1Select).get(
                    opt2Select)));
            option3Wheel.setCurrentItem(opt3Select);
        }
    }

}
