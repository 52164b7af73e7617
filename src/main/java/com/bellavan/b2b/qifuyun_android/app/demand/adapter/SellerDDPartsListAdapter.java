/*
 * Shows one row per group of bids, where each group holds the quotes for one part. A row takes the
 * part name and quantity from the group's first bid and shows the invoice flag held by the
 * adapter. It then hands the whole group to a new SellerDDBidsListAdapter inside its nested list.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.SellerResponseMsgEntity;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;
import com.bellavan.b2b.qifuyun_android.widget.utils.ListUtils;

import java.util.List;

/**
 * 卖家详情界面报价过的商品列表,加载了零配件下的二级list的 adapter, 内嵌套了下部分的所有报价
 * 的报价行的三级list
 *
 */

public class SellerDDPartsListAdapter extends BaseAdapter {

    /**
     * Each inner list holds one part's bids, and getCount uses the outer size.
     */
    List<List<SellerResponseMsgEntity.Data.Bids>> groups;
    private boolean hasInvoice = false; // 是否有发票,默认为 false

    public void setGroups(List<List<SellerResponseMsgEntity.Data.Bids>> groups) {
        // A null argument is ignored, so the previous groups and display stay as they were.
        if (groups != null) {
            this.groups = groups;
            notifyDataSetChanged();
        }
    }

    public boolean getHasInvoice() {
        return hasInvoice;
    }

    /**
     * This setter triggers no refresh, so rows show the new flag only when they are next bound.
     */
    public void setHasInvoice(boolean hasInvoice) {
        this.hasInvoice = hasInvoice;
    }

    @Override
    public int getCount() {
        return groups != null && groups.size() != 0 ? groups.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        if (view == null) {

            Context context = viewGroup.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.item_seller_parts_list, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        List<SellerResponseMsgEntity.Data.Bids> childBids = groups.get(position);

        // An empty group has no first bid to read, so the row is returned without binding.
        if (ListUtils.isEmpty(childBids)) {
            return view;
        }

        if (!ListUtils.isEmpty(childBids)) {

            // 配件名称
            String partName = childBids.get(0).getName();
            // 数量
            String partNumber = childBids.get(0).getNumber();

            // Only the first bid supplies the name and quantity, so the values on later bids in
            // the group are not shown here.
            holder.tvPartName.setText(partName);
            holder.tvPartNumber.setText("数量:    " + partNumber + "个");

            if (getHasInvoice()) {
                holder.tvPartTag.setText("发票:   有");
            } else {
                holder.tvPartTag.setText("发票:   无");
            }

            // A new inner adapter is built on each bind, so a recycled row does not keep the
            // previous group's bids; setBids then refreshes the nested list.
            SellerDDBidsListAdapter mAdapter = new SellerDDBidsListAdapter();
            holder.lvParts.setAdapter(mAdapter);
            mAdapter.setBids(childBids);
        }

        return view;
    }

    static class ViewHolder {
        // 配件名称
        @BindView(R.id.tv_part_name) TextView tvPartName;
        // 配件数量
        @BindView(R.id.tv_part_number) TextView tvPartNumber;
        // 有票/无票
        @BindView(R.id.tv_part_tag) TextView tvPartTag;
        // 配件对应的各个品类
        @BindView(R.id.lv_parts) CustomListView lvParts;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
