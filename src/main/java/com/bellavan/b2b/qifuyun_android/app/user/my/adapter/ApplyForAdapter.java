/*
 * Fills one order row per ReturnGoodsBean with a status label, the supplier's display name and the
 * order number. It also builds a nested ListView of that order's line items through
 * ApplyForChildAdapter.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.content.Context;
import android.widget.ListView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.ReturnGoodsBean;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.ViewHolder;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

import java.util.List;

public class ApplyForAdapter extends CommonAdapter<ReturnGoodsBean> {

    public ApplyForAdapter(Context context, int layoutId, List<ReturnGoodsBean> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    public void convert(ViewHolder holder, ReturnGoodsBean returnGoodsBean) {
        // flowState 9 shows "awaiting buyer evaluation" and 11 shows "awaiting seller evaluation";
        // every other value, including unknown ones, falls to "completed".
        switch (Integer.valueOf(returnGoodsBean.getFlowState())) {
            case 9:
                holder.setText(R.id.tv_order_status, "待买家评价");
                break;
            case 11:
                holder.setText(R.id.tv_order_status, "待卖家评价");
                break;
            default:
                holder.setText(R.id.tv_order_status, "已完成");
                break;
        }
        // Shows supplierName when StringUtils.isEmpty returns true for the company name. Otherwise it
        // shows the company name.
        holder.setText(R.id.tv_company_name, StringUtils.isEmpty(returnGoodsBean.getSupplierCompanyName())
                ?returnGoodsBean.getSupplierName()
                :returnGoodsBean.getSupplierCompanyName());
        holder.setText(R.id.tv_order_code, "订单编号:" + returnGoodsBean.getOrderId());
        ListView listView = (ListView) holder.findView(R.id.lv_order_message);
        // A fresh child adapter is made on every bind. It receives the whole parent bean, so its
        // return button can read the order's supplier IDs, which the line items do not carry.
        ApplyForChildAdapter applyForChildAdapter = new ApplyForChildAdapter(UIUtils.getContext(), R.layout.item_apply_for_child, returnGoodsBean.getOrderDetailsList(),returnGoodsBean);
        listView.setAdapter(applyForChildAdapter);
    }

}
