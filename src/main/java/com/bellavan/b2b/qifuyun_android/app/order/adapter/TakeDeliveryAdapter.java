/*
 * Fills each order row for the awaiting-receipt state, with the card's contents chosen by
 * userRole. Role 2 shows the buyer's company and the operator and hides the confirm-receipt
 * button; any other role shows the supplier's company and the button. The adapter handles every
 * row tap itself: each clickable view is tagged with either the order id or the whole order.
 * onClick picks the action from the view id, reads its data from that tag, and calls back into the
 * owning activity for phone calls and receipt confirmation.
 */
package com.bellavan.b2b.qifuyun_android.app.order.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.js.UserMessageBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderResponseBean;
import com.bellavan.b2b.qifuyun_android.app.im.util.ChatUtils;
import com.bellavan.b2b.qifuyun_android.app.order.activity.BaseOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.OrderDetailsActivity;
import com.bellavan.b2b.qifuyun_android.app.order.adapter.child_adapter.TakeDeliveryItemGoodsAdapter;
import com.bellavan.b2b.qifuyun_android.app.order.utils.OrderUtils;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.ViewHolder;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单待收货页面专属
 */
public class TakeDeliveryAdapter extends CommonAdapter<OrderResponseBean.ListDataBean> implements View.OnClickListener {
    /**
     * Target of phone calls, receipt confirmation and screen launches from onClick;
     * releaseActivity clears it.
     */
    private BaseOrderActivity activity;
    public static final String TAG = "TakeDeliveryAdapter";
    private ArrayList<UserMessageBean> userMessages;
    private UserMessageBean userMessage;
    /**
     * Holds the list passed in at construction, and setOrders replaces it.
     */
    private List<OrderResponseBean.ListDataBean> orders;

    /**
     * Compared with 2 to choose the seller view; every other value gets the buyer layout and
     * actions.
     */
    private final int userRole;

    public TakeDeliveryAdapter(int userRole, BaseOrderActivity activity, int layoutId, List<OrderResponseBean.ListDataBean> datas) {
        super(activity, layoutId, datas);
        this.activity = activity;
        this.orders = datas;
        this.userRole = userRole;
    }

    /**
     * Fields are bound first, then the nested goods list is built for the same order.
     */
    @Override
    public void convert(ViewHolder holder, OrderResponseBean.ListDataBean orderResponseBean) {
        bindFields(holder, orderResponseBean);
        bindGoods(holder, orderResponseBean);
    }

    private void bindGoods(ViewHolder holder, OrderResponseBean.ListDataBean orderResponseBean) {
        ListView goodList = (ListView) holder.findView(R.id.lv_order_message);
        Logger.d("订单 待收货, 设置 orderType=" + orderResponseBean.orderType);
        // A fresh child adapter is created on each convert, so recycled rows never show another
        // order's goods.
        TakeDeliveryItemGoodsAdapter adapter = new TakeDeliveryItemGoodsAdapter(R.layout.item_order_goods, orderResponseBean.orderDetailsList, orderResponseBean.orderType);
        goodList.setAdapter(adapter);
    }

    private void bindFields(ViewHolder holder, OrderResponseBean.ListDataBean orderResponseBean) {
        //卖家视角
        if (userRole == 2) {
            holder.setVisible(R.id.tv_caozuoren, true);
            // An empty subContactPerson is shown as "操作人:admin".
            holder.setText(R.id.tv_caozuoren, "操作人:" + (StringUtils.isEmpty(orderResponseBean.subContactPerson) ? "admin" : orderResponseBean.subContactPerson));//操作人
            holder.setText(R.id.tv_company_name, orderResponseBean.userCompanyName);//用户公司名称
            holder.setText(R.id.tv_order_status, "待收货");
            holder.setVisible(R.id.btn_pay_goods, false);
        } else {
            holder.setVisible(R.id.tv_caozuoren, false);
            holder.setText(R.id.tv_order_status, "待收货");
            holder.setText(R.id.tv_company_name, orderResponseBean.supplierCompanyName);//供应商公司名称
            holder.setVisible(R.id.btn_pay_goods, true);
        }
        //=======================公共字段-start====================
        //订单编号
        holder.setText(R.id.tv_order_code, "订单号:" + orderResponseBean.orderId);

        String isInvoice = orderResponseBean.isOpenInvoice;

        if ("1".equals(isInvoice)) {
            //这个地方要配图片
        }
//        合计金额
        holder.setText(R.id.tv_goods_price, "¥" + orderResponseBean.totalPrice);

        //留言展示
        holder.setText(R.id.tv_words, StringUtils.isEmpty(orderResponseBean.msg) ? "留言:无" : "留言:" + orderResponseBean.msg);
        //支付方式
        holder.setText(R.id.tv_pay_type, OrderUtils.getPayTypeName(orderResponseBean.payType));
        //绑定点击事件
        holder.setTag(R.id.tv_action_more_order_details, orderResponseBean.orderId);
        // The order id is stored as the view's tag so that onClick can tell which order was tapped
        // when rows are recycled.
        holder.setOnClickListener(R.id.tv_action_more_order_details, this);
        //=======================，公共字段-end====================

        holder.setTag(R.id.tv_company_name, orderResponseBean.orderId);
        holder.setOnClickListener(R.id.tv_company_name, this);

        holder.setTag(R.id.btn_pay_goods, orderResponseBean.orderId);
        holder.setOnClickListener(R.id.btn_pay_goods, this);

        // The chat and phone icons carry the whole order, because their actions need telephone
        // numbers and products as well as the id.
        holder.setTag(R.id.iv_company_message, orderResponseBean);
        holder.setOnClickListener(R.id.iv_company_message, this);

        holder.setTag(R.id.iv_company_photo, orderResponseBean);
        holder.setOnClickListener(R.id.iv_company_photo, this);
    }

    @Override
    public void onClick(View v) {

        // The branch is chosen from the tapped view's id; its data comes only from the tag set in
        // bindFields.
        switch (v.getId()) {
            case R.id.tv_action_more_order_details:
            case R.id.tv_company_name:
                // Views tagged with something other than a String are ignored, so no detail screen
                // opens.
                if (v.getTag() instanceof String) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ORDER_ID", (String) v.getTag());
                    JumpUtils.startActivity(activity, OrderDetailsActivity.class, bundle);
                }
                break;
            case R.id.iv_company_photo:
                if (v.getTag() instanceof OrderResponseBean.ListDataBean) {
                    OrderResponseBean.ListDataBean order = (OrderResponseBean.ListDataBean) v.getTag();
                    // Sellers call the buyer. Buyers call a fixed number when orderType is "0" and
                    // otherwise the supplier's telephone.
                    if (userRole == 2) {
                        activity.callPhone(order.userTelephone);
                    } else {
                        if (TextUtils.equals(order.orderType, "0")) {
                            activity.callPhone("010-00000000");
                        } else {
                            activity.callPhone(order.supplierTelephone);
                        }
                    }
                }
                break;
            case R.id.iv_company_message:
                if (v.getTag() instanceof OrderResponseBean.ListDataBean) {
                    openChat((OrderResponseBean.ListDataBean) v.getTag());
                }
                break;
            case R.id.btn_pay_goods:
                // Assumes this button's tag is the order id String set in bindFields.
                activity.confirmReceipt((String) v.getTag());
                break;
        }
    }

    /**
     * Opens an order chat that shows the first product's image, or an empty image when the order
     * has no items.
     */
    public void openChat(OrderResponseBean.ListDataBean desc) {
        String productImage = "";

        if (desc.orderDetailsList != null && desc.orderDetailsList.size() > 0) {
            productImage = desc.orderDetailsList.get(0).productImg;
        }

        // The peer is chosen by the stored user type rather than userRole: type 1 chats with the
        // supplier, and any other type chats with the buyer.
        String toTel = UserManager.getInstance(context).getUserType() == 1 ? desc.supplierTelephone : desc.userTelephone;

        ChatUtils.startOrderChat(context, productImage, toTel, desc.orderId,desc.orderTime);
    }


    /**
     * Replaces the orders reference and asks the list view to redraw.
     */
    public void setOrders(ArrayList<OrderResponseBean.ListDataBean> orders) {
        this.orders = orders;
        notifyDataSetChanged();

    }

    /**
     * Drops the activity reference; after this, onClick must not reach a branch that calls the
     * activity.
     */
    public void releaseActivity() {
        this.activity = null;
    }
}
