/*
 * Backs a ListView of plain strings. Each row inflates item_base_content and puts one string into
 * its tv_content, and recycled rows are reused through a ViewHolder kept in the view's tag.
 * setItems swaps the whole list and refreshes.
 */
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
 * 文字列表适配器：每行显示一条文字(适用车型、经销商名称等)。
 */
public class BaseContentAdapter extends BaseAdapter {

    private Context context;
    private List<String> items;

    /**
     * Starts with an empty list, so rows appear only after setItems.
     */
    public BaseContentAdapter(Context context) {
        this(new ArrayList<String>(), context);
    }

    public BaseContentAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * 换成新的数据并刷新
     */
    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so setItems(null) shows no rows instead of failing here.
        return items == null ? 0 : items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay attached to the same string across setItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false so the ListView adds the row itself, while the parent still
            // supplies the layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_base_content, parent, false);
            holder = new ViewHolder();
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_content);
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
