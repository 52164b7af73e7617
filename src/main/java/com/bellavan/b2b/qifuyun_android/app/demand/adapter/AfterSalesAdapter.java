/*
 * Shows after-sales records in a RecyclerView, one row per record, with its order id, formatted
 * receive time and a nested list of its detail lines. Each bind creates a new ASPartsAdapter for
 * the record. The mutators change items and then refresh the whole list.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.AfterSalesResp;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;
import com.bellavan.b2b.qifuyun_android.widget.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class AfterSalesAdapter extends RecyclerView.Adapter<AfterSalesAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty and stays non-null unless setItems is given null; after that the mutators skip
     * the list and getItemCount reports zero.
     */
    private List<AfterSalesResp.ListDataBean> items = new ArrayList<>();

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_order_receive_time)
        TextView tvOrderReceiveTime;
        @BindView(R.id.lv_parts)
        CustomListView lvParts;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public AfterSalesAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<AfterSalesResp.ListDataBean> items) {
        if (this.items != null) {
            // The old list is cleared, and the passed list is then held by reference, so later
            // changes the caller makes to that list show up here.
            this.items.clear();
            this.items = items;
        }
        refresh();
    }

    public void clearItems() {
        if (items != null) {
            items.clear();
        }
        refresh();
    }

    public void addItems(List<AfterSalesResp.ListDataBean> items) {
        if (this.items != null) {
            this.items.addAll(items);
        }
        refresh();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public void removeItem(AfterSalesResp.ListDataBean data) {
        if (items != null) {
            // Removal matches the record by equals and removes only the first match.
            items.remove(data);
        }
        refresh();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_after_sales_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        AfterSalesResp.ListDataBean data = items.get(position);
        if (data != null) {
            holder.tvOrderId.setText("订单编号：\n" + data.getOrderId());
            holder.tvOrderReceiveTime.setText("收货时间：\n" + TimeUtils.formatDate(data.getReceiveTime()));
            // A new parts adapter on each bind makes a recycled row show the current record's
            // lines.
            holder.lvParts.setAdapter(new ASPartsAdapter(context, data, position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero rows.
        if (items == null || items.size() == 0) {
            return 0;
        }
        return items.size();
    }

}
