/*
 * Lists cities with a letter header shown above the first city of each letter group, and reports a
 * tapped city through the abstract onCityClick, which subclasses implement. Grouping depends on
 * the data already being ordered so that cities sharing the first letter of upperCase sit
 * together. The header test compares each position with the first index that has the same letter.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.CityBean;

import java.util.List;

/**
 * @desc 城市列表按首字母分组的适配器
 */
public abstract class SortAdapter_city extends BaseAdapter {

    private Context context;
    private List<CityBean.ListData> data = null;

    static final class ViewHolder {
        TextView catalog;
        TextView title;
    }

    public SortAdapter_city(Context context, List<CityBean.ListData> data) {
        this.context = context;
        // The list must not be null, because getCount and getView use it without a check.
        this.data = data;
    }

    public void setData(List<CityBean.ListData> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final CityBean.ListData listData = data.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_city, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.catalog = (TextView) convertView.findViewById(R.id.catalog);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Example: with upperCase values "A", "B", "B", position 2 has section 66 ('B') and that
        // section's first position is 1, so its header is hidden, while position 1 shows "B".
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(listData.upperCase);
        } else {
            holder.catalog.setVisibility(View.GONE);
        }
        holder.title.setText(this.data.get(position).areaName);
        // The listener is set again on every bind so that a recycled row reports the city at its
        // current position.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             onCityClick(data.get(position).areaCode, data.get(position).areaParentCode, data.get(position).areaName);
            }
        });

        return convertView;
    }

    public int getSectionForPosition(int position) {
        // The section is the first character of upperCase as an int code, and an empty string
        // throws here.
        return data.get(position).upperCase.charAt(0);
    }

    public int getPositionForSection(int section) {
        // A linear scan returns the first index whose uppercased first character equals section,
        // or -1 when none matches.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = data.get(i).upperCase;
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    private String toSortLetter(String str) {
        String s = str.trim().substring(0, 1).toUpperCase();
        return (s.matches("[A-Z]")) ? s : "#";  // 非字母归入 #
    }

    public abstract void onCityClick(int areaCode, int areaParentCode, String areaName);

}
