/*
 * Fills a list of past search keywords, one text row each, reusing row views through a ViewHolder
 * stored in the view tag. setData replaces the list and refreshes the view.
 */
package com.bellavan.b2b.qifuyun_android.app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.R;

import java.util.List;

/**
 * 搜索历史适配器，每行显示一条搜索过的关键字。
 */
public class HotSearchAdapter extends BaseAdapter {
    private Context context;
    private List<String> keywords;

    public HotSearchAdapter(Context context, List<String> list) {
        this.context = context;
        this.keywords = list;
    }

    /**
     * 换成新的历史列表并刷新
     */
    public void setData(List<String> list) {
        // The list is kept by reference. Passing null empties the view, because getCount treats
        // null as zero.
        this.keywords = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return keywords == null ? 0 : keywords.size();
    }

    @Override
    public Object getItem(int position) {
        return keywords.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hot_search, parent, false);
            holder.keyword = (TextView) convertView.findViewById(R.id.tv_history_keyword);
            convertView.setTag(holder);
        } else {
            // Reused rows bring their holder from the tag, so the TextView lookup happens only
            // when a row is first inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        // The keyword string is shown as is, with position indexing straight into the list.
        holder.keyword.setText(keywords.get(position));
        return convertView;
    }

    final static class ViewHolder {
        TextView keyword;
    }
}
