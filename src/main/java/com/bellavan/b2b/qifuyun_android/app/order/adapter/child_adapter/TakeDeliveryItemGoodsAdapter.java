/*
 * Renders one order line into a list row: title, accessory type, price and quantity. Fixed labels
 * are prefixed to the values, so price 8 becomes "¥8" and quantity 5 becomes "X5". The product
 * picture is loaded and shown only when the order type given at construction equals "0".
 */
package com.bellavan.b2b.qifuyun_android.app.order.adapter.child_adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderResponseBean;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.ViewHolder;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;

import java.util.List;

public class TakeDeliveryItemGoodsAdapter extends CommonAdapter<OrderResponseBean.ListDataBean.OrderDetailsListBean> {

    /**
     * Fixed for the adapter's lifetime and compared with "0" on every row. A null value hides
     * every picture, since TextUtils.equals returns false for null against "0".
     */
    private String orderType;

    public TakeDeliveryItemGoodsAdapter(int layoutId, List<OrderResponseBean.ListDataBean.OrderDetailsListBean> datas, String orderType) {
        super(UIUtils.getContext(), layoutId, datas);
        this.orderType = orderType;
    }

    @Override
    public void convert(ViewHolder holder, OrderResponseBean.ListDataBean.OrderDetailsListBean orderDetailsDataBean) {
        holder.setText(R.id.tv_goods_title, orderDetailsDataBean.productMsg);
        holder.setText(R.id.tv_goods_type, "配件种类:" + orderDetailsDataBean.productTypeName);
        holder.setText(R.id.tv_goods_price, "¥" + orderDetailsDataBean.productPrice);
        holder.setText(R.id.tv_goods_sum, "X" + orderDetailsDataBean.productQuantity);
        // Both branches set the image visibility, so a reused row view never carries over the
        // previous item's picture state.
        if (TextUtils.equals("0", orderType)) {
            holder.setVisible(R.id.iv_goods, true);
            DisplayImageView.displayImage(UIUtils.getContext(), (ImageView) holder.findView(R.id.iv_goods), ImagePathUtils.getImageUrl(orderDetailsDataBean.productImg));
        } else {
            holder.setVisible(R.id.iv_goods, false);
        }
    }
}
