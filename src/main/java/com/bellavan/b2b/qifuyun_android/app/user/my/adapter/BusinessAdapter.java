/*
 * Shows a settlement list in a RecyclerView whose first list element also serves as a summary
 * header. getItemViewType chooses one of four row kinds: position 0 becomes the seller or buyer
 * totals header depending on UserManager's isUserTypeTwo, and later rows become waiting or settled
 * rows based on their invoice status. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder works out the kind again to cast the holder and fill it from the shared items
 * list. Every mutator ends with refresh, and taps on detail rows go to an optional
 * MyItemClickListener with that row's invoice ID and return order ID.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.settle.SettleListBean;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;

import java.util.ArrayList;
import java.util.List;

public class BusinessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row-kind codes returned by getItemViewType and matched in both switches below; the four
     * values must stay distinct, and their order means nothing.
     */
    private final int TYPE_TOTAL_SELLER = 0;
    //买家
    private final int TYPE_TOTAL_BUYER = 3;

    private final int TYPE_NORMAL_WAIT = 1;

    private final int TYPE_NORMAL_SETTLED = 2;

    /**
     * Element 0 holds the header totals, so n elements show one header plus n-1 detail rows, and
     * an empty list shows no rows at all.
     */
    private List<SettleListBean.ListDataBean> items = new ArrayList<>();

    /**
     * The adapter keeps the caller's list object itself, not a copy, and it empties the old list
     * first, so anyone else holding the old list sees it cleared.
     */
    public void setItems(List<SettleListBean.ListDataBean> items) {
        if (this.items != null) {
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

    /**
     * New rows go after the existing ones, so element 0 stays the header only if the list already
     * had one.
     */
    public void addItems(List<SettleListBean.ListDataBean> items) {
        if (this.items != null) {
            this.items.addAll(items);
        }
        refresh();
    }

    /**
     * A full data-change signal makes RecyclerView ask for every visible row's type again and
     * rebind it; no per-item events are sent.
     */
    public void refresh() {
        BusinessAdapter.this.notifyDataSetChanged();
    }

    /**
     * remove(Object) matches by equals and drops only the first match; an absent item changes
     * nothing but still refreshes, and removing element 0 makes the next element the header.
     */
    public void removeItem(SettleListBean.ListDataBean item) {
        if (this.items != null) {
            this.items.remove(item);
        }
        refresh();
    }

    @Override
    public int getItemViewType(int position) {
        // The first row is the summary header
        if (position == 0) {
            // The same flag later picks the branch in each detail-row bind, so the header kind and
            // the detail text always follow one account setting.
            return UserManager.getInstance().isUserTypeTwo() ? TYPE_TOTAL_SELLER : TYPE_TOTAL_BUYER;
        } else if ("0".equals(items.get(position).getInvoiceStatus())) {
            return TYPE_NORMAL_WAIT;
        } else {
            return TYPE_NORMAL_SETTLED;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_TOTAL_BUYER:
                // attachToRoot is false because RecyclerView adds the row itself; parent is passed
                // only so the layout params resolve against it.
                viewHolder = new ViewHolderTotalBuyer(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_business_total_buyer, parent, false));
                break;
            case TYPE_TOTAL_SELLER:
                viewHolder = new ViewHolderTotalSeller(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_business_total_seller, parent, false));
                break;
            case TYPE_NORMAL_WAIT:
                viewHolder = new ViewHolderNormalWait(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_business_normal_wait, parent, false));
                break;
            case TYPE_NORMAL_SETTLED:
            // Any unknown code falls back to the settled layout, so a holder is always returned.
            default:
                viewHolder = new ViewHolderNormalSettled(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_business_normal_settled, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The kind is computed again from position instead of read from the holder, so each cast
        // holds only while getItemViewType gives the same answer as when this holder was created.
        switch (getItemViewType(position)) {
            case TYPE_TOTAL_BUYER:
                bindTotalBuyer((ViewHolderTotalBuyer) holder, position);
                break;
            case TYPE_TOTAL_SELLER:
                bindTotalSeller((ViewHolderTotalSeller) holder, position);
                break;
            case TYPE_NORMAL_WAIT:
                bindNormalWait((ViewHolderNormalWait) holder, position);
                break;
            case TYPE_NORMAL_SETTLED:
                bindNormalSettled((ViewHolderNormalSettled) holder, position);
                break;
        }
    }

    //买家
    private void bindTotalBuyer(ViewHolderTotalBuyer holder, int position) {
        // position is always 0 here, so these totals come from the header element.
        holder.tvTotalRefund.setText("总退款: ¥" + items.get(position).getSumReturn());
        holder.tvRefunded.setText("已退款: ¥" + items.get(position).getHaveReturn());
        holder.tvWaitRefund.setText("待退款: ¥" + items.get(position).getWaitReturn());
    }

    private void bindNormalSettled(ViewHolderNormalSettled holder, final int position) {
        // Both branches set visibility explicitly because a recycled holder would otherwise keep
        // the hidden or shown state of the last row it displayed.
        if (UserManager.getInstance().isUserTypeTwo()) {
            holder.tvReturnId.setText("结算ID: " + items.get(position).getInvoiceId());
            holder.tvSettleAccountsId.setVisibility(View.GONE);
            holder.tvCompany.setVisibility(View.GONE);
            holder.tvMoney.setText("金额: ¥" + items.get(position).getSettleAmount());
        } else {
            holder.tvReturnId.setText("退货ID: " + items.get(position).getReturnOrderId());
            holder.tvSettleAccountsId.setVisibility(View.VISIBLE);
            holder.tvSettleAccountsId.setText("结算ID: " + items.get(position).getInvoiceId());
            holder.tvCompany.setVisibility(View.VISIBLE);
            holder.tvCompany.setText("企业: " + items.get(position).getCompanyName());
            holder.tvMoney.setText("金额: ¥" + items.get(position).getReturnMoney());
        }
        holder.tvTime.setText("时间: " + items.get(position).getPayDate());
        // A fresh listener is attached on every bind; it captures position at bind time and reads
        // the listener field at click time, so a listener set after binding still receives clicks,
        // with both IDs sent whichever branch drew the row.
        holder.rlSettled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(items.get(position).getInvoiceId(), items.get(position).getReturnOrderId());
                }
            }
        });
    }

    private void bindNormalWait(ViewHolderNormalWait holder, final int position) {
        if (UserManager.getInstance().isUserTypeTwo()) {
            holder.tvId.setText("结算ID: " + items.get(position).getInvoiceId());
            holder.tvMoney.setText("金额: ¥" + items.get(position).getSettleAmount());
            // tvCompany's old text is left in place because the view is hidden; the other branch
            // sets the text and shows the view again.
            holder.tvCompany.setVisibility(View.GONE);
        } else {
            holder.tvId.setText("退货ID: " + items.get(position).getReturnOrderId());
            holder.tvCompany.setText("企业: " + items.get(position).getCompanyName());
            holder.tvMoney.setText("金额: ¥" + items.get(position).getReturnMoney());
            holder.tvCompany.setVisibility(View.VISIBLE);
        }
        // Same click rule as settled rows: the position comes from bind time, and the listener is
        // checked at click time.
        holder.rlWait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(items.get(position).getInvoiceId(), items.get(position).getReturnOrderId());
                }
            }
        });
    }

    private void bindTotalSeller(ViewHolderTotalSeller holder, int position) {
        // The seller header shows six totals from element 0, including the three refund figures
        // that the buyer header also shows.
        holder.tvPendingSettlement.setText("待结算: ¥" + items.get(position).getNoSettle());
        holder.tvTotalRefund.setText("总退款: ¥" + items.get(position).getSumReturn());
        holder.tvGeneralIncome.setText("总收入: ¥" + items.get(position).getSumSettle());
        holder.tvSettleAccounts.setText("已结算: ¥" + items.get(position).getHaveSettle());
        holder.tvRefunded.setText("已退款: ¥" + items.get(position).getHaveReturn());
        holder.tvWaitRefund.setText("待退款: ¥" + items.get(position).getWaitReturn());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolderTotalSeller extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_general_income)
        TextView tvGeneralIncome;
        @BindView(R.id.tv_settle_accounts)
        TextView tvSettleAccounts;
        @BindView(R.id.tv_pending_settlement)
        TextView tvPendingSettlement;
        @BindView(R.id.tv_total_refund)
        TextView tvTotalRefund;
        @BindView(R.id.tv_refunded)
        TextView tvRefunded;
        @BindView(R.id.tv_wait_refund)
        TextView tvWaitRefund;

        public ViewHolderTotalSeller(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolderNormalWait extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_id)
        TextView tvId;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.rl_wait)
        RelativeLayout rlWait;

        public ViewHolderNormalWait(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolderNormalSettled extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_return_id)
        TextView tvReturnId;
        @BindView(R.id.tv_settle_accounts_id)
        TextView tvSettleAccountsId;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.rl_settled)
        RelativeLayout rlSettled;

        public ViewHolderNormalSettled(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolderTotalBuyer extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_total_refund)
        TextView tvTotalRefund;
        @BindView(R.id.tv_refunded)
        TextView tvRefunded;
        @BindView(R.id.tv_wait_refund)
        TextView tvWaitRefund;

        public ViewHolderTotalBuyer(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public BusinessAdapter(Context context) {
        this.context = context;
    }

    private Context context;

    /**
     * Optional; while it is null, taps do nothing because each click handler checks it first.
     */
    private MyItemClickListener listener;

    public void setItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only detail rows call this, since the header binds attach no click handler; it receives the
     * tapped element's invoice ID and return order ID.
     */
    public interface MyItemClickListener {
        void onItemClick(String invoiceId, String returnOrderId);
    }
}
