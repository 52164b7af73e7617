/*
 * RecyclerView adapter for the notice list. setData swaps the whole list and addData appends a
 * page; both end in a full notifyDataSetChanged. Each row shows the notice title behind a styled
 * "[公告] " prefix. A tap on a row passes that row's bean to the registered listener.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.im.NoticeResp;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.ViewHolder> {

    private List<NoticeResp.ListDataBean> items = new ArrayList<>();
    private onItemClickListener listener;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Clears the old list before taking the caller's list by reference. Later addData calls then
     * append to the caller's list.
     */
    public void setData(List<NoticeResp.ListDataBean> datas) {
        if (null != items) {
            items.clear();
        }
        items = datas;
        refresh();
    }

    public void addData(List<NoticeResp.ListDataBean> datas) {
        // If setData was given null, this skips the append but still refreshes, and the list stays
        // empty.
        if (null != items) {
            items.addAll(datas);
        }
        refresh();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_list_content, parent, false);
        // Return a new holder instance
        return new ViewHolder(view);
    }

    public void bindHolder(ViewHolder holder, int position) {
        // Get the data model based on position
        final NoticeResp.ListDataBean bean = items.get(position);
        // Holders are recycled, so the text is reset first. A null bean or empty title then shows
        // a blank row instead of an earlier notice.
        holder.tvBaseContent.setText("");
        if (null != bean) {

            if (!StringUtils.isEmpty(bean.getTitle())) {
                // The 0 and 5 arguments match the length of the five-character prefix "[公告] ", so
                // that range covers just the prefix.
                SpannableString spanString = TextUtils.buildSpannable("[公告] " + bean.getTitle(), 16, "#19a5fd", 0, 5, 16, "#666666");
                holder.tvBaseContent.setText(spanString);
            }
        }

        // The listener is read at click time, so one set after binding still applies. The bean
        // passed to it may be null.
        holder.rlBaseContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows. Otherwise the result is just the list size.
        return items == null ? 0 : (items.size() == 0 ? 0 : items.size());
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        <T> void onItemClick(T data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_base_content)
        TextView tvBaseContent;
        @BindView(R.id.rl_base_content)
        RelativeLayout rlBaseContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
