/*
 * Shows a list of CarBean_d.TypeBean items as rows of R.layout.item_city, with each item's
 * typename as the title and a letter header above the first row of each letter group. getView asks
 * getPositionForSection for the first index with the row's own letter, which comes from
 * getSectionChar, and shows the header only when that index is the row itself. So the list should
 * already be grouped by upperCase for each letter to show once. setTypes replaces the whole list
 * and asks the list view to redraw.
 */
package com.bellavan.b2b.qifuyun_android.app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.CarBean_d;

import java.util.List;

public class BrandAdapterForuth extends BaseAdapter {
    private Context context;
    /**
     * getCount and getView read this list without a null check, so it must be non-null before the
     * list view asks for rows.
     */
    private List<CarBean_d.TypeBean> types = null;
    public BrandAdapterForuth(Context context, List<CarBean_d.TypeBean> list) {
        this.context = context;
        this.types = list;
    }
    public void setTypes(List<CarBean_d.TypeBean> list) {
        this.types = list;
        this.notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return this.types.size();
    }
    @Override
    public Object getItem(int position) {
        return types.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final CarBean_d.TypeBean mContent = types.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.catalog = (TextView) convertView.findViewById(R.id.catalog);
            // The holder is stored on the row view, so a recycled view skips the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
            //首字母控件visible
            if (position == getPositionForSection(getSectionChar(position))) {
                holder.catalog.setVisibility(View.VISIBLE);
                holder.catalog.setText(mContent.upperCase);
            } else {
                holder.catalog.setVisibility(View.GONE);
            }
        holder.title.setText(types.get(position).typename);
        return convertView;
    }
    final static class ViewHolder {
        TextView title;
        TextView catalog;
    }
    /**
     * Returns the char code of the first character of upperCase with no case change, so upperCase
     * must be non-empty.
     */
    public int getSectionChar(int position) {
        return this.types.get(position).upperCase.charAt(0);
    }
    /**
     * 返回首字母为 section 的第一项位置，没有则返回 -1
     */
    public int getPositionForSection(int section) {
        // This is a linear scan from the top, so each getView call costs time in proportion to the
        // list size.
        for (int i = 0; i < getCount(); i++) {
            char firstChar = types.get(i).upperCase.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
    // 取首字母，非 A-Z 时返回 "#"
    private String toSectionLetter(String keyword) {
        // Example: " bmw" becomes "B". Input that is empty after trimming makes substring throw
        // StringIndexOutOfBoundsException.
        keyword = keyword.trim();
        String n = keyword.substring(0, 1).toUpperCase();
        if (n.matches("[A-Z]")) {
            return n;
        } else {
            return "#";
        }
    }
}
