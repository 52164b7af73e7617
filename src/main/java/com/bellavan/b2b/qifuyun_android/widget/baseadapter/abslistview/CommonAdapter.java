package com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bellavan.b2b.qifuyun_android.widget.baseadapter.ViewHolder;

import java.util.List;

/**
 * 列表(ListView/GridView)通用适配器：每行用同一个布局，行视图通过 ViewHolder.obtain 复用。Subclasses
 * fill a row in convert (or bindItem). The list passed in is kept by reference, so a caller that
 * clears and refills it only needs notifyDataSetChanged.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context context;
    protected Context mContext;
    protected int layoutId;
    protected List<T> datas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.mContext = context;
        this.layoutId = layoutId;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.obtain(context, convertView, parent, layoutId, position);
        convert(holder, getItem(position));
        return holder.getItemView();
    }

    /**
     * 填充一行。By default it hands over to bindItem, which adapters may override instead.
     */
    public void convert(ViewHolder holder, T item) {
        bindItem(holder, item);
    }

    public void bindItem(ViewHolder holder, T item) {
    }

    /**
     * 换成新的数据并刷新
     */
    public void setData(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOrders(List<T> orders) {
        setData(orders);
    }
}
