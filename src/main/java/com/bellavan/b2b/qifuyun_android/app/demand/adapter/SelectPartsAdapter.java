/*
 * Shows a list of bid entries as selectable part rows from item_selector_parts, caching each row's
 * views in a ViewHolder stored as the view tag. Each row shows a selection icon taken from the
 * bid's select flag, a part-type label from its type code, the name, number and price, a line
 * total of price × number, and an optional remark. The adapter only reads bids. Nothing here
 * changes a bid's selection, so new state appears after setBidList redraws the list.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.ResponseListEntity;
import com.bellavan.b2b.qifuyun_android.app.utils.DecimalUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

import java.util.List;

public class SelectPartsAdapter extends BaseAdapter {
    /**
     * The caller's list itself, and may be null. getCount treats null as empty.
     */
    private List<ResponseListEntity.ResponseData.BidsBean> bidList;


    public SelectPartsAdapter() {
    }


    /**
     * Replaces the data and redraws. This is the only place the adapter notifies a change.
     */
    public void setBidList(List<ResponseListEntity.ResponseData.BidsBean> bidList) {
        this.bidList = bidList;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        // A null list and an empty list both report 0 rows.
        return bidList == null || bidList.size() == 0 ? 0 : bidList.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws if no list has been set. The position must be below getCount.
        return bidList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The inflater comes from the parent's context, since this adapter keeps no context of
            // its own.
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_selector_parts, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ResponseListEntity.ResponseData.BidsBean bidsBean = bidList.get(position);
        // A null bid leaves the recycled row's previous contents in place.
        if (bidsBean != null) {
            // Both branches set an image so a recycled row never keeps another bid's checked
            // state.
            if (bidsBean.isSelect()) {
                holder.checkSelectPart.setImageResource(R.drawable.icon_check_red_pressed);
            } else {
                holder.checkSelectPart.setImageResource(R.drawable.icon_check_red_normal);
            }
            String brandName = bidsBean.getBrandName();
            holder.tvPartName.setText(brandName);
            String type = bidsBean.getType();
            // Type codes "1" to "4" each map to a fixed label. Null or any other code clears the
            // label.
            if (StringUtils.equals("1", type)) {
                holder.tvPartType.setText("原厂件");
            } else if (StringUtils.equals("2", type)) {
                holder.tvPartType.setText("其他");
            } else if (StringUtils.equals("3", type)) {
                holder.tvPartType.setText("品牌件");
            } else if (StringUtils.equals("4", type)) {
                holder.tvPartType.setText("拆车件");
            } else {
                holder.tvPartType.setText("");
            }
            String price = bidsBean.getPrice();
            String number = bidsBean.getNumber();
            holder.tvPartNumber.setText(number);
            holder.tvPartPrice.setText(price);
            // The line total is computed from the same price and number strings shown beside it.
            // For example, "12.5" and "4" give DecimalUtils' plain string for 50.
            holder.tvPartMoney.setText(DecimalUtils.multiplyToPlainString(price, number));
            // Visibility is set in both branches because a recycled row may have shown a remark
            // for another bid. A shown remark gets a fixed prefix.
            if (!StringUtils.isEmpty(bidsBean.getRemark())) {
                holder.tvRemark.setVisibility(View.VISIBLE);
                holder.tvRemark.setText("备注:" + bidsBean.getRemark());
            } else {
                holder.tvRemark.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Fields are filled by the generated ViewBinding. Each id must exist in item_selector_parts.
     */
    static class ViewHolder {
        @BindView(R.id.check_select_part)
        ImageView checkSelectPart;
        @BindView(R.id.tv_part_type)
        TextView tvPartType;
        @BindView(R.id.tv_part_name)
        TextView tvPartName;
        @BindView(R.id.tv_part_number)
        TextView tvPartNumber;
        @BindView(R.id.tv_part_price)
        TextView tvPartPrice;
        @BindView(R.id.tv_part_money)
        TextView tvPartMoney;
        @BindView(R.id.tv_remark)
        TextView tvRemark;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
