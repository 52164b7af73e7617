/*
 * Binds one product row of a comment-order list. For each ShoppingItemListBean, convert fills the
 * title, type, price and quantity text views and loads the product image into iv_goods.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.AllCommentOrderBean;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.ViewHolder;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;

import java.util.List;

public class ShoppingCommentOrderAdapter_child extends CommonAdapter<AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean.ShoppingItemListBean> {
    /**
     * The layout id is the last argument here but the second one in the super call, so callers
     * pass the list before the layout.
     */
    public ShoppingCommentOrderAdapter_child(Context context, List<AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean.ShoppingItemListBean> lists, int shopping_comment_item) {
        super(context, shopping_comment_item, lists);
    }

    @Override
    public void convert(ViewHolder holder, AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean.ShoppingItemListBean bean) {
        holder.setText(R.id.tv_goods_title, bean.getProductName());
        // Appending an empty string turns each value into text, and a null value shows as "null".
        holder.setText(R.id.tv_goods_type, bean.getProductTypeName() + "");
        holder.setText(R.id.tv_goods_price, bean.getProductPrice() + "");
        holder.setText(R.id.tv_goods_sum, bean.getProductQuantity() + "");
        // ImagePathUtils turns the stored image path into a loadable URL before DisplayImageView
        // loads it.
        DisplayImageView.displayImage(UIUtils.getContext(), (ImageView) holder.findView(R.id.iv_goods),
                ImagePathUtils.getImageUrl(bean.getProductImg()));
    }
}
