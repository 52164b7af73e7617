/*
 * Shows the quoted bids for one part as list rows. Each row gets a part type label, brand name,
 * quantity, unit price, line total, an optional remark and a checked or unchecked icon. setBids
 * swaps in the list and refreshes it. getView reuses row views through a ViewHolder kept in the
 * view's tag, so each bind must overwrite every field that an earlier row may have set.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.SellerResponseMsgEntity;
import com.bellavan.b2b.qifuyun_android.app.utils.DecimalUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

import java.util.List;

/**
 * 卖家 DemandDetails 对应的报价列表页中,报价详单的 list 的 adapter
 *
 */

public class SellerDDBidsListAdapter extends BaseAdapter {

    List<SellerResponseMsgEntity.Data.Bids> bids;

    public void setBids(List<SellerResponseMsgEntity.Data.Bids> bids) {
        this.bids = bids;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null and empty both give 0, so the list shows no rows before setBids supplies data.
        return bids != null && bids.size() != 0 ? bids.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return bids.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;
        // A fresh row is inflated without attaching it to the parent, and its holder is stored in
        // the tag so that recycled rows skip the id lookups.
        if (view == null) {

            Context context = viewGroup.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.item_seller_bids_list, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        SellerResponseMsgEntity.Data.Bids data = bids.get(position);

        if (data != null) {
            // 配件属性
            String type = data.getType();
            // Type codes "1" to "4" each pick one fixed label, and any other value clears the text
            // so a recycled row does not keep the previous label.
            if (StringUtils.equals("1", type)) {
                holder.tvPartType.setText("原厂件");
            } else if (StringUtils.equals("2", type)) {
                holder.tvPartType.setText("其他");
            } else if (StringUtils.equals("3", type)) {
                holder.tvPartType.setText("品牌件");
            } else if (StringUtils.equals("4", type)) {
                holder.tvPartType.setText("拆车件");
            } else {
                // 无特殊字符,防止上下滑动出现重复数据
                holder.tvPartType.setText("");
            }

            String partBrandName = data.getBrandName();
            String partPrice = data.getPrice();
            String partNumber = data.getNumber();

            // Only an isOrder of "1" shows the pressed check icon and every other value shows the
            // normal one; both branches set an image so reused rows stay correct.
            if (StringUtils.equals("1", data.getIsOrder())) {
                // 选中
                holder.checkSelectPart.setImageResource(R.drawable.icon_check_red_pressed);
            } else {
                // 未选中
                holder.checkSelectPart.setImageResource(R.drawable.icon_check_red_normal);
            }

            // 配件名称,数量,单价
            holder.tvPartName.setText(partBrandName);
            holder.tvPartNumber.setText(partNumber);
            holder.tvPartPrice.setText("¥" + partPrice);

            // Visibility is set in both branches because a recycled row may already have hidden or
            // shown the remark.
            if (StringUtils.isEmpty(data.getRemark())) {
                holder.tvRemark.setVisibility(View.GONE);
            } else {
                holder.tvRemark.setVisibility(View.VISIBLE);
                holder.tvRemark.setText("备注:" + data.getRemark());
            }
            // 合计(乘法算法)
            String multi = DecimalUtils.multiplyToPlainString(partPrice, partNumber);
            holder.tvPartMoney.setText("¥" + multi);
        }

        return view;
    }

    /**
     * Holds the row's views; the constructor binds every annotated field from the inflated row, so
     * a missing id fails when the row is first inflated.
     */
    static class ViewHolder {
        @BindView(R.id.tv_part_type) TextView tvPartType;
        @BindView(R.id.tv_remark) TextView tvRemark;
        @BindView(R.id.tv_part_name) TextView tvPartName;
        @BindView(R.id.tv_part_number) TextView tvPartNumber;
        @BindView(R.id.tv_part_price) TextView tvPartPrice;
        @BindView(R.id.tv_part_money) TextView tvPartMoney;
        @BindView(R.id.check_select_part) ImageView checkSelectPart;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
