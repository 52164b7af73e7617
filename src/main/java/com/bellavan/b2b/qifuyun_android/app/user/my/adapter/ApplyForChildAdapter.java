/*
 * Renders each line item of one order (image, product text and, for user type 1, quantity and
 * price) and wires its return button. A tap posts a ReturnGoodsEvent on the default EventBus,
 * combining the item's own IDs with supplier IDs taken from the parent order passed in at
 * construction.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.event.ReturnGoodsEvent;
import com.bellavan.b2b.qifuyun_android.app.bean.request.returngoods.ReturnGoodsDetails;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.ReturnGoodsBean;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.ViewHolder;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplyForChildAdapter extends CommonAdapter<ReturnGoodsBean.OrderDetailsListBean> {
    /**
     * The order that owns every item in this list; its supplier IDs are copied into each return
     * request.
     */
    private final ReturnGoodsBean returnGoodsBean;

    public ApplyForChildAdapter(Context context, int layoutId, List<ReturnGoodsBean.OrderDetailsListBean> mDatas, ReturnGoodsBean returnGoodsBean) {
        super(context, layoutId, mDatas);
        this.returnGoodsBean = returnGoodsBean;
    }

    @Override
    public void convert(ViewHolder holder, ReturnGoodsBean.OrderDetailsListBean orderDetailsListBean) {
        DisplayImageView.displayImage(UIUtils.getContext(), (ImageView) holder.findView(R.id.iv_goods), ImagePathUtils.getImageUrl(orderDetailsListBean.getProductImg()));
        holder.setText(R.id.tv_goods_title, orderDetailsListBean.getProductMsg());
        // Only user type 1 gets quantity and price written here; for other types this method does
        // not set those two text views.
        if (UserManager.getInstance().getUserType() == 1) {
            holder.setText(R.id.tv_goods_sum, "购买数量:" + orderDetailsListBean.getProductQuantity());
            holder.setText(R.id.tv_goods_price,"¥"+orderDetailsListBean.getProductPrice());
        }
        bindReturnButton(holder, orderDetailsListBean);
    }

    /**
     * The request is built at click time, so it reads the supplier IDs from returnGoodsBean as
     * they are when the user taps.
     */
    private void bindReturnButton(ViewHolder holder, final ReturnGoodsBean.OrderDetailsListBean detail) {
        holder.setOnClickListener(R.id.btn_return_goods, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReturnGoodsDetails returnGoods = new ReturnGoodsDetails();
                returnGoods.setOrderDetailId(detail.getId());
                returnGoods.setOrderId(detail.getOrderId());
                returnGoods.setSupplierId(returnGoodsBean.getSupplierId());
                // Uses the sub-supplier id unless StringUtils.isEmpty returns true for it, in which case
                // it falls back to the supplier id.
                returnGoods.setHostSupplierId(StringUtils.isEmpty(returnGoodsBean.getSubSupplierId())?returnGoodsBean.getSupplierId():returnGoodsBean.getSubSupplierId());
                // Delivered to whatever subscribers are registered on the default EventBus; code
                // 11 is passed as given, and this adapter does not read any result.
                EventBus.getDefault().post(new ReturnGoodsEvent(11,returnGoods));
            }
        });
    }

}
