/*
 * Feeds settlement detail records into a RecyclerView, one card per record. Callers replace,
 * append, clear or remove records through the list methods, and each of those ends in a full
 * notifyDataSetChanged through refresh. onCreateViewHolder inflates item_business_details, and the
 * ViewHolder binds its views with ButterKnife. bindItem then fills the labels and hooks a click on
 * the card root that hands the record to the listener set by setItemClickListener.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.settle.SettleDetailListBean;
import com.bellavan.b2b.qifuyun_android.widget.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class BusinessDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * After setItems this is the caller's own list rather than a copy, so later addItems, clear or
     * removeItem calls change that list too.
     */
    private List<SettleDetailListBean.ListDataBean> items;

    private Context context;

    public BusinessDetailsAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    /**
     * Empties the current list in place and then keeps the passed list by reference, so the
     * ArrayList made in the constructor serves only until the first call.
     */
    public void setItems(List<SettleDetailListBean.ListDataBean> entityList) {
        if (items != null) {
            items.clear();
            this.items = entityList;
        }
        refresh();
    }

    /**
     * Empties the list in place, which also empties a list the caller handed to setItems.
     */
    public void clear() {
        if (items != null)
            items.clear();
        refresh();
    }

    public void addItems(List<SettleDetailListBean.ListDataBean> entityList) {
        if (items != null)
            items.addAll(entityList);
        refresh();
    }

    /**
     * Every mutator goes through here, so the whole list is rebound on each change and no
     * item-level notifications are sent.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * 移除Item元素
     *
     * @param entity the row's record
     */
    public void removeItem(SettleDetailListBean.ListDataBean entity) {
        // Removes the first element that equals entity; if none matches, the list is unchanged but
        // the view still refreshes.
        if (items != null)
            items.remove(entity);
        refresh();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_business_details, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        bindItem((ViewHolder) viewHolder, position);
    }

    private void bindItem(final ViewHolder viewHolder, final int position) {
        // Every label is rewritten on each bind, because the holder may be recycled from another
        // row.
        viewHolder.tvCompanyName.setText("修理厂名称: "+ items.get(position).getBuyerName());
        // The order type picks the amount: "1" shows getIncomeMoney and any other value shows
        // getReturnMoney. For example, type "1" with income "200" gives "结算金额: ¥200".
        viewHolder.tvMoney.setText("结算金额: ¥"+("1".equals(items.get(position).getOrderType())?items.get(position).getIncomeMoney():items.get(position).getReturnMoney()));
        viewHolder.tvOrderCode.setText("订单编号: " + items.get(position).getOrderId());
        // The same "1" test picks the order type wording, so the amount and the label always agree
        // within a row.
        viewHolder.tvOrderType.setText(TextUtils.buildStyledText("订单类型: " + ("1".equals(items.get(position).getOrderType()) ? "正向订单" : "逆向订单"),14,"#1C1C1B", 0, 5, 14, "#ff9600"));
        viewHolder.tvTime.setText("生成时间: " + items.get(position).getOrderCreateTime());
        // The listener reads items using the position captured at bind time, and the click does
        // nothing while no listener is set.
        viewHolder.cvRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onItemClick(items.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the current list, which after setItems is whatever list the caller passed.
        return items.size();
    }

    /**
     * ButterKnife fills these fields in the constructor, matching each one to the id in its
     * annotation.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_code)
        TextView tvOrderCode;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.cv_root)
        CardView cvRoot;
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setItemClickListener(MyItemClickListener listener) {
        this.listener=listener;
    }
    /**
     * 创建一个回调接口
     */
    public interface MyItemClickListener {
        void onItemClick(SettleDetailListBean.ListDataBean bean);
    }

    /**
     * This stays null until setItemClickListener is called. bindItem checks it only at click time,
     * so it can be set before or after the rows are bound.
     */
    private MyItemClickListener listener;
}
