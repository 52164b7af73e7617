/*
 * Fills the nested product row inside a return-order row. It loads the product image through
 * DisplayImageView from the path that ImagePathUtils builds, and sets the product name. For user
 * type 1 only, it also sets the return quantity and the unit price prefixed with ¥.
 * ScheduleSearchAdapter builds this adapter with a one-item list for each row.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.ReturnGoodsBean;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.ViewHolder;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * 我的退货 筛选子适配器
 */
public class ScheduleSearchChildAdapter extends CommonAdapter<ReturnGoodsBean.ReturnOrderDetailDtoBean> {

    public ScheduleSearchChildAdapter(Context context, int layoutId, List<ReturnGoodsBean.ReturnOrderDetailDtoBean> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(ViewHolder holder, ReturnGoodsBean.ReturnOrderDetailDtoBean bean) {
        DisplayImageView.displayImage(UIUtils.getContext(), (ImageView) holder.findView(R.id.iv_goods), ImagePathUtils.getImagePath(bean.getProductImage()));
        holder.setText(R.id.tv_goods_title,bean.getProductName());
        // Quantity and price are written only when the user type is 1. For any other type, this
        // method does not touch those two views.
        if (UserManager.getInstance().getUserType() == 1){
            holder.setText(R.id.tv_goods_sum,"退货数量:"+bean.getReturnProductQuantity());
            holder.setText(R.id.tv_goods_price,"¥"+bean.getProductPrice());
        }
    }
}
