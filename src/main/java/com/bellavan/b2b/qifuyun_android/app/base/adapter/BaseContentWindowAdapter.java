package com.bellavan.b2b.qifuyun_android.app.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉弹框(AlertListWindow)的选项适配器：每行一个选项文字。
 */
public class BaseContentWindowAdapter extends BaseAdapter {

    private Context context;
    private List<String> items = new ArrayList<>();

    public BaseContentWindowAdapter(Context context) {
        this.context = context;
    }

    /**
     * 换成新的选项并刷新
     */
    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_base_content_window, parent, false);
            holder = new ViewHolder();
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_window_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.contentText.setText(items.get(position));
        return convertView;
    }

    static class ViewHolder {
        TextView contentText;
    }
}
