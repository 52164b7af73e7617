/*
 * Shows a list of CarBean_b.FactoryBean.SeriesBean items as rows of R.layout.item_city_new, with
 * each item's seriesname as the title. The first row of each letter group also gets a letter
 * header and a divider image. A row is treated as the first of its group when
 * getPositionForSection, given that row's first letter from getSectionChar, returns the row's own
 * index. This relies on the rows with the same upperCase letter being next to each other.
 * setSeries swaps in a new list and triggers a redraw.
 */
package com.bellavan.b2b.qifuyun_android.app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.CarBean_b;

import java.util.List;

public class BrandAdapterSecound extends BaseAdapter {
    private Context context;
    /**
     * Read without a null check by getCount, getItem and getView, so a non-null list must be
     * supplied through the constructor or setSeries.
     */
    private List<CarBean_b.FactoryBean.SeriesBean> series = null;
    public BrandAdapterSecound(Context context, List<CarBean_b.FactoryBean.SeriesBean> list) {
        this.context = context;
        this.series = list;
    }
    public void setSeries(List<CarBean_b.FactoryBean.SeriesBean> list) {
        this.series = list;
        this.notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return this.series.size();
    }
    @Override
    public Object getItem(int position) {
        return series.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final CarBean_b.FactoryBean.SeriesBean mContent = series.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city_new, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.catalog = (TextView) convertView.findViewById(R.id.catalog);
            holder.line = (ImageView) convertView.findViewById(R.id.iv_line);
            // Caching the holder as the view tag lets recycled rows reuse the three looked-up
            // views.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
            //首字母控件visible
            if (position == getPositionForSection(getSectionChar(position))) {
                holder.catalog.setVisibility(View.VISIBLE);
                holder.catalog.setText(mContent.upperCase);
                holder.line.setVisibility(View.VISIBLE);
            } else {
                holder.catalog.setVisibility(View.GONE);
                // Both views are hidden explicitly because a recycled row may still show them from
                // the item it last displayed.
                holder.line.setVisibility(View.GONE);
            }
        holder.title.setText(series.get(position).seriesname);
        return convertView;
    }
    final static class ViewHolder {
        TextView title;
        TextView catalog;
        ImageView line;
    }
    public int getSectionChar(int position) {
        // Gives the raw first character of upperCase as an int. An empty upperCase throws here.
        return this.series.get(position).upperCase.charAt(0);
    }
    /**
     * 返回首字母为 section 的第一项位置，没有则返回 -1
     */
    public int getPositionForSection(int section) {
        // Returns on the first match, so duplicates further down are never reported. Cost grows
        // with the list length.
        for (int i = 0; i < getCount(); i++) {
            char firstChar = series.get(i).upperCase.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
    // 取首字母，非 A-Z 时返回 "#"
    private String toSectionLetter(String keyword) {
        // Leading spaces are dropped before the first character is read, so " audi" maps to "A"
        // and "4x4" maps to "#".
        keyword = keyword.trim();
        String n = keyword.substring(0, 1).toUpperCase();
        if (n.matches("[A-Z]")) {
            return n;
        } else {
            return "#";
        }
    }
}
