/*
 * Shows a list of CarBean_c.ProductiveyearBean entries as rows of R.layout.item_city, with each
 * entry's productiveyearname as the title. A catalog header with upperCase appears only on the
 * first row of each letter group. getView decides this by asking getPositionForSection, given the
 * row's letter from getSectionChar, whether the first row with that letter is this one. The list
 * should be ordered so that equal letters are next to each other. setYears replaces the list and
 * calls notifyDataSetChanged.
 */
package com.bellavan.b2b.qifuyun_android.app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.CarBean_c;

import java.util.List;

public class BrandAdapterThird extends BaseAdapter {
    private Context context;
    /**
     * Must not be null when the list view queries the adapter, because getCount calls size() on it
     * directly.
     */
    private List<CarBean_c.ProductiveyearBean> years = null;
    public BrandAdapterThird(Context context, List<CarBean_c.ProductiveyearBean> list) {
        this.context = context;
        this.years = list;
    }
    public void setYears(List<CarBean_c.ProductiveyearBean> list) {
        this.years = list;
        this.notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return this.years.size();
    }
    @Override
    public Object getItem(int position) {
        return years.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final CarBean_c.ProductiveyearBean mContent = years.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.catalog = (TextView) convertView.findViewById(R.id.catalog);
            // The holder travels with the row view as its tag, so a reused view needs no new
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
            //首字母控件visible
            if (position == getPositionForSection(getSectionChar(position))) {
                holder.catalog.setVisibility(View.VISIBLE);
                holder.catalog.setText(mContent.upperCase);
            }
            else {
                holder.catalog.setVisibility(View.GONE);
            }
        holder.title.setText(years.get(position).productiveyearname);
        return convertView;
    }
    final static class ViewHolder {
        TextView title;
        TextView catalog;
    }
    public int getSectionChar(int position) {
        // The char is returned as its int code, unchanged in case. upperCase must contain at least
        // one character.
        return this.years.get(position).upperCase.charAt(0);
    }
    /**
     * 返回首字母为 section 的第一项位置，没有则返回 -1
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            // Each entry's letter is upper-cased before comparing, and the scan stops at the first
            // hit.
            char firstChar = years.get(i).upperCase.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
    // 取首字母，非 A-Z 时返回 "#"
    private String toSectionLetter(String keyword) {
        // After trimming, only the first character decides the result. A blank keyword throws in
        // substring.
        keyword = keyword.trim();
        String n = keyword.substring(0, 1).toUpperCase();
        if (n.matches("[A-Z]")) {
            return n;
        } else {
            return "#";
        }
    }
}
