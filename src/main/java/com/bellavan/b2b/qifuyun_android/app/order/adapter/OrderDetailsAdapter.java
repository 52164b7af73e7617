/*
 * Binds one order detail bean to each row of an order details list. It fills the title, product
 * type, price and quantity, and shows the product image only in one display mode. CommonAdapter
 * supplies the holder and calls convert for each row.
 */
package com.bellavan.b2b.qifuyun_android.app.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderDetailsResponseBean;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.ViewHolder;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;

import java.util.List;

public class OrderDetailsAdapter extends CommonAdapter<OrderDetailsResponseBean.DataBean.OrderDetailsListBean> {
    /**
     * Compared against "0" in convert: "0" shows product images, and any other value, null
     * included, hides them.
     */
    private String displayMode;

    public OrderDetailsAdapter(Context context, List<OrderDetailsResponseBean.DataBean.OrderDetailsListBean> list, int layoutId, String displayMode) {
        super(context, layoutId, list);
        this.displayMode = displayMode;
    }

    @Override
    public void convert(ViewHolder holder, OrderDetailsResponseBean.DataBean.OrderDetailsListBean bean) {
        holder.setText(R.id.tv_goods_title, bean.getProductMsg());
        holder.setText(R.id.tv_goods_type, "配件种类:" + bean.getProductTypeName());
        holder.setText(R.id.tv_goods_price, "¥" + bean.getProductPrice());
        // X 表示数量
        holder.setText(R.id.tv_goods_sum, "X" + bean.getProductQuantity());
        // TextUtils.equals accepts null, so a missing mode takes the else branch. Visibility is
        // set in both branches because a recycled row keeps the last row's state.
        if (TextUtils.equals("0", displayMode)) {
            holder.setVisible(R.id.iv_goods, true);
            // The image is loaded with the app-wide context from UIUtils, not the adapter's own.
            DisplayImageView.display(UIUtils.getContext(), (ImageView) holder.findView(R.id.iv_goods), ImagePathUtils.getImageUrl(bean.getProductImg()));
        }
        else {
            holder.setVisible(R.id.iv_goods, false);
        }
    }
}
