/*
 * Fills the hot-city grid with one text cell per city. Cell views are recycled through a
 * ViewHolder kept in each view's tag, and setData swaps the list and asks the grid to redraw.
 */
package com.bellavan.b2b.qifuyun_android.app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.home.ResponHotCityEntity;

import java.util.List;

/**
 * 热门城市适配器(选择城市页头部的GridView)，每格显示城市名称。
 */
public class HotCityAdapter extends BaseAdapter {
    private Context context;
    private List<ResponHotCityEntity.ListDataBean> cities;

    public HotCityAdapter(Context context, List<ResponHotCityEntity.ListDataBean> list) {
        this.context = context;
        this.cities = list;
    }

    /**
     * 换成新的城市列表并刷新
     */
    public void setData(List<ResponHotCityEntity.ListDataBean> list) {
        // Keeps the caller's list itself, not a copy, so later changes to that list appear only
        // after another notifyDataSetChanged.
        this.cities = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid can be set up before any data arrives.
        return cities == null ? 0 : cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with parent and false applies the grid's layout params without attaching
            // the cell to the parent here.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hot_city, parent, false);
            holder.cityName = (TextView) convertView.findViewById(R.id.tv_hot_city);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries its holder in the tag, so findViewById runs once per
            // cell view rather than on every bind.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.cityName.setText(cities.get(position).getAreaName());
        return convertView;
    }

    final static class ViewHolder {
        TextView cityName;
    }
}
