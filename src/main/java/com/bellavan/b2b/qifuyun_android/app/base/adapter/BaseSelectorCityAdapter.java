/*
 * Shows the selectable cities in a grid, one text cell per SelectorCityEntity, colored by its
 * isSelect flag. Callers change the selection on the entities themselves, or swap the list with
 * setData, and then call refresh, which is notifyDataSetChanged, to redraw. Recycled cells keep
 * their TextView in the tag.
 */
package com.bellavan.b2b.qifuyun_android.app.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.SelectorCityEntity;

import java.util.List;

/**
 * 发布需求时的开通城市适配器(GridView)：选中的城市红底白字，其余白底灰字。
 */
public class BaseSelectorCityAdapter extends BaseAdapter {

    private List<SelectorCityEntity> cities;
    private Context context;

    public BaseSelectorCityAdapter(List<SelectorCityEntity> cities, Context context) {
        this.cities = cities;
        this.context = context;
    }

    /**
     * 只替换数据，调用 refresh 后界面才更新
     */
    public void setData(List<SelectorCityEntity> cities) {
        // No notifyDataSetChanged here, so until refresh runs the grid can still be showing the
        // old list's cells.
        this.cities = cities;
    }

    /**
     * 按当前数据刷新选中状态
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero cells.
        return cities == null ? 0 : cities.size();
    }

    @Override
    public SelectorCityEntity getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cityText;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_base_selector_city, parent, false);
            cityText = (TextView) convertView.findViewById(R.id.tv_selector_city);
            // The TextView is stored as the tag, so the reuse branch needs no lookup.
            convertView.setTag(cityText);
        } else {
            cityText = (TextView) convertView.getTag();
        }
        // Selection is read from the entity on every bind, so toggling isSelect and calling
        // refresh is enough to recolor a cell.
        SelectorCityEntity city = cities.get(position);
        cityText.setText(city.getCity());
        // Both states are set every time, because a reused cell may carry the other one.
        if (city.isSelect()) {
            cityText.setTextColor(Color.WHITE);
            cityText.setBackgroundColor(Color.parseColor("#E83828"));
        } else {
            cityText.setTextColor(Color.parseColor("#666666"));
            cityText.setBackgroundColor(Color.WHITE);
        }
        return convertView;
    }
}
