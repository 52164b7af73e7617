/*
 * Binds every order in the "my orders" list for the buyer side (viewMode 1) or the seller side
 * (viewMode 2). convert fills the header in bindOrderInfo, whose switch on flowState picks the
 * status text, whether the pay type is shown and how the two action buttons btn_zcfq and btn_pj
 * are set up, handing the button work to the bind…Button helpers. It then gives the goods list a
 * new AccomplishItemGoodsAdapter. Button clicks call back into BaseOrderActivity to pay, cancel or
 * confirm receipt, or open another screen through JumpUtils. The photo and message icons share
 * this adapter's onClick, which reads the order from the view tag.
 */
package com.bellavan.b2b.qifuyun_android.app.order.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderResponseBean;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.im.util.ChatUtils;
import com.bellavan.b2b.qifuyun_android.app.order.activity.BaseOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.BuyerAgainActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.OrderAssessActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.OrderDetailsActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.SellerCommentOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.order.adapter.child_adapter.AccomplishItemGoodsAdapter;
import com.bellavan.b2b.qifuyun_android.app.order.utils.OrderUtils;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.ViewHolder;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderAdapter extends CommonAdapter<OrderResponseBean.ListDataBean> implements View.OnClickListener {
    public static final String TAG = "MyOrderAdapter";
    /**
     * Receives every action callback and navigation call; detach sets it to null, and the click
     * paths do not check for that.
     */
    private BaseOrderActivity orderActivity;
    private boolean isEnabled = false;
    /**
     * The list given to the constructor; removeOrder edits it in place.
     */
    private List<OrderResponseBean.ListDataBean> orders;
    /**
     * Some branches test for 2 and others for 1. A value outside 1 and 2 therefore takes the buyer
     * path in some states (for example pay/cancel in state "3") and no button path at all in
     * others (states "9" and "11").
     */
    private final int viewMode;

    public MyOrderAdapter(int mode, BaseOrderActivity orderActivity, int layoutResId, List<OrderResponseBean.ListDataBean> datas) {
        super(orderActivity, layoutResId, datas);
        this.orderActivity = orderActivity;
        this.orders = datas;
        this.viewMode = mode;
    }

    @Override
    public void convert(ViewHolder holder, final OrderResponseBean.ListDataBean bean) {
        bindOrderInfo(holder, bean);
        bindGoodsList(holder, bean);
    }

    private void bindGoodsList(ViewHolder holder, OrderResponseBean.ListDataBean bean) {
        ListView goodsListView = holder.findView(R.id.lv_order_message);
        // A new child adapter is built on each bind so a recycled row never shows another order's
        // goods.
        AccomplishItemGoodsAdapter goodsAdapter = new AccomplishItemGoodsAdapter(R.layout.item_order_goods, bean.orderDetailsList, bean.orderType);
        goodsListView.setAdapter(goodsAdapter);
    }

    private void bindOrderInfo(ViewHolder holder, final OrderResponseBean.ListDataBean bean) {
        if(viewMode == 2){
            holder.setVisible(R.id.tv_caozuoren, true);
            // Shows "admin" when no sub-account contact is set.
            holder.setText(R.id.tv_caozuoren, "操作人:" + (StringUtils.isEmpty(bean.subContactPerson)?"admin":bean.subContactPerson));
            //  名称
            holder.setText(R.id.tv_company_name, bean.userCompanyName);
        }else{
            holder.setVisible(R.id.tv_caozuoren, false);
            holder.setText(R.id.tv_company_name, bean.supplierCompanyName);

        }

        // The cases rewrite the status text and button visibility because rows are recycled and
        // would otherwise keep the previous order's state. A null flowState throws
        // NullPointerException here, as any switch on a null String does.
        switch (bean.flowState) {
            case "1"://待确定

                holder.setVisible(R.id.tv_pay_type, false);
                holder.setText(R.id.tv_order_status, "待确定");
                holder.setVisible(R.id.btn_zcfq, false);
                holder.setVisible(R.id.btn_pj, false);
                break;
            case "3"://待支付

                holder.setVisible(R.id.tv_pay_type, false);

                holder.setText(R.id.tv_order_status, "待支付");
                // INVISIBLE hides the company name but keeps its space in the layout. The photo
                // icon stays visible, so the call action still works for an unpaid order.
                holder.findView(R.id.tv_company_name).setVisibility(View.INVISIBLE);
                holder.findView(R.id.iv_company_photo).setVisibility(View.VISIBLE);
                // The seller side gets no buttons for an unpaid order; every other mode gets pay
                // and cancel.
                if(viewMode ==2){
                    holder.setVisible(R.id.btn_zcfq, false);
                    holder.setVisible(R.id.btn_pj, false);
                }else{
                    bindPayCancelButtons(holder, bean);
                }

                break;
            case "5"://待发货

                holder.setVisible(R.id.tv_pay_type, true);
                holder.setText(R.id.tv_pay_type, OrderUtils.getPayModeText(bean.payType));

                holder.setText(R.id.tv_order_status, "待发货");
                holder.setVisible(R.id.btn_zcfq, false);
                holder.setVisible(R.id.btn_pj, false);
                holder.findView(R.id.tv_company_name).setVisibility(View.VISIBLE);
                holder.findView(R.id.iv_company_photo).setVisibility(View.VISIBLE);

                break;
            case "7"://待收货

                holder.setVisible(R.id.tv_pay_type, true);
                holder.setText(R.id.tv_pay_type, OrderUtils.getPayModeText(bean.payType));

                holder.setText(R.id.tv_order_status, "待收货");
                bindConfirmReceiptButton(holder, bean);
                holder.findView(R.id.tv_company_name).setVisibility(View.VISIBLE);
                holder.findView(R.id.iv_company_photo).setVisibility(View.VISIBLE);

                break;
            case "9"://待评价
                holder.setVisible(R.id.tv_pay_type, true);
                holder.setText(R.id.tv_pay_type, OrderUtils.getPayModeText(bean.payType));

                // The buyer sees the assess buttons; the seller sees only the waiting-for-buyer
                // status.
                if(viewMode == 1 ){
                    holder.setText(R.id.tv_order_status, "待评价");
                    bindAssessButtons(holder, bean);
                }else if(viewMode == 2){
                    holder.setText(R.id.tv_order_status, "待买家评价");
                    holder.setVisible(R.id.btn_zcfq, false);
                    holder.setVisible(R.id.btn_pj, false);

                }
                holder.findView(R.id.tv_company_name).setVisibility(View.VISIBLE);
                holder.findView(R.id.iv_company_photo).setVisibility(View.VISIBLE);

                break;
            // Unknown states clear the status text and hide the buttons, name and photo. Placing
            // default before "11" does not matter: it only matches when no case label does.
            default:

                holder.setVisible(R.id.tv_pay_type, false);
                holder.setText(R.id.tv_order_status, "");
                holder.setVisible(R.id.btn_zcfq, false);
                holder.setVisible(R.id.btn_pj, false);
                holder.findView(R.id.tv_company_name).setVisibility(View.INVISIBLE);
                holder.findView(R.id.iv_company_photo).setVisibility(View.INVISIBLE);

                break;
            case "11"://待卖家评价
                holder.setVisible(R.id.tv_pay_type, true);
                holder.setText(R.id.tv_pay_type, OrderUtils.getPayModeText(bean.payType));

                // For viewMode 2 the status text is set inside bindSellerCommentButton.
                if(viewMode == 2){
                    bindSellerCommentButton(holder, bean);
                }else if(viewMode == 1){
                    holder.setText(R.id.tv_order_status, "待卖家评价");
                    bindBuyerAgainButton(holder, bean);
                }
                holder.findView(R.id.tv_company_name).setVisibility(View.VISIBLE);
                holder.findView(R.id.iv_company_photo).setVisibility(View.VISIBLE);

                break;
            case "13"://已完成
                // A finished flow can still be a cancellation. With flowState "13" and orderState
                // "3" the row reads 已取消, with pay type, buttons, name and photo hidden; any other
                // orderState reads 已完成 and shows the pay type.
                if("3".equals(bean.orderState)){
                    holder.setVisible(R.id.tv_pay_type, false);
                    holder.setVisible(R.id.btn_pj, false);
                    holder.setVisible(R.id.btn_zcfq, false);
                    holder.setText(R.id.tv_order_status, "已取消");
                    holder.findView(R.id.tv_company_name).setVisibility(View.INVISIBLE);
                    holder.findView(R.id.iv_company_photo).setVisibility(View.INVISIBLE);

                }else{

                    holder.setVisible(R.id.tv_pay_type, true);
                    holder.setText(R.id.tv_pay_type, OrderUtils.getPayModeText(bean.payType));

                    holder.setText(R.id.tv_order_status, "已完成");
                    if(viewMode == 1){
                        bindBuyerAgainButton(holder, bean);
                    }else if(viewMode == 2){
                        holder.setVisible(R.id.btn_pj, false);
                        holder.setVisible(R.id.btn_zcfq, false);
                    }
                    holder.findView(R.id.tv_company_name).setVisibility(View.VISIBLE);
                    holder.findView(R.id.iv_company_photo).setVisibility(View.VISIBLE);

                }
                break;
            case "14"://拒收
                holder.setVisible(R.id.tv_pay_type, true);
                holder.setText(R.id.tv_pay_type, OrderUtils.getPayModeText(bean.payType));

                holder.setText(R.id.tv_order_status, "拒收");

                holder.setVisible(R.id.btn_zcfq, false);
                holder.setVisible(R.id.btn_pj, false);

                holder.findView(R.id.tv_company_name).setVisibility(View.VISIBLE);
                holder.findView(R.id.iv_company_photo).setVisibility(View.VISIBLE);
                break;
        }
        //订单号
        holder.setText(R.id.tv_order_code, "订单号:" + bean.orderId);
        //发票
        if (bean.isOpenInvoice.equals("1")) {

        }
        //价格
        holder.setText(R.id.tv_goods_price, "¥" + bean.totalPrice);
        //留言
        holder.setText(R.id.tv_words, StringUtils.isEmpty(bean.msg) ? "留言:无" : "留言:" + bean.msg);
        // 查看详情
        bindDetailsClick(holder, R.id.tv_action_more_order_details, bean);
        // 查看详情, 点击公司名称
        bindDetailsClick(holder, R.id.tv_company_name, bean);

        //查看信息

        holder.setTag(R.id.iv_company_message, bean);
        holder.setOnClickListener(R.id.iv_company_message, this);
        //打电话
        holder.setTag(R.id.iv_company_photo, bean);
        holder.setOnClickListener(R.id.iv_company_photo, this);

    }

    /**
     * The tag is the order id String, so the instanceof check passes for rows bound here. The
     * listener still uses the captured bean, putting both the id under ORDER_ID and the whole
     * serialized order under "orderpayinfo" into the details screen's bundle.
     */
    private void bindDetailsClick(ViewHolder holder, int viewId, final OrderResponseBean.ListDataBean bean) {
        holder.setTag(viewId, bean.orderId);
        holder.setOnClickListener(viewId, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getTag() instanceof String) {
                    Bundle orderBundle = new Bundle();
                    orderBundle.putString("ORDER_ID", bean.orderId);
                    orderBundle.putSerializable("orderpayinfo", bean);
                    JumpUtils.startActivity(orderActivity, OrderDetailsActivity.class, orderBundle);
                }
            }
        });
    }



    /**
     * true gives the highlight colour with the pressed background, and false gives grey text with
     * the normal background. Buttons are restyled on every bind because a recycled row may still
     * carry the other style.
     */
    private void setButtonStyle(ViewHolder holder, int buttonViewId, boolean isLigthStyle) {

        if (isLigthStyle) {
            holder.setTextColor(buttonViewId, UIUtils.getColor(R.color.bg_action));
            holder.setBackgroundResource(buttonViewId, R.drawable.btn_order_press);

        } else {
            holder.setTextColor(buttonViewId, UIUtils.getColor(R.color.word_greyblack));
            holder.setBackgroundResource(buttonViewId, R.drawable.btn_order_normol);

        }
    }

    /* 等待卖家评论, 回复评价按钮
     * */
    private void bindSellerCommentButton(final ViewHolder holder, final OrderResponseBean.ListDataBean bean) {
        // Only btn_zcfq is shown, labelled 回复评价.
        holder.setText(R.id.tv_order_status, "待卖家评价");
        holder.setVisible(R.id.btn_zcfq, true);
        holder.setVisible(R.id.btn_pj, false);
        setButtonStyle(holder, R.id.btn_zcfq, true);
        setButtonStyle(holder, R.id.btn_pj, true);

        holder.setText(R.id.btn_zcfq, "回复评价");

        // 点击回复评价
        holder.setOnClickListener(R.id.btn_zcfq, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSellerEvaluation "0" is treated as already commented and only shows a toast.
                // Any other value, null included, opens SellerCommentOrderActivity keyed by
                // "orderId".
                if("0".equals(bean.isSellerEvaluation)){
                    UIUtils.showToast("当前订单已评论！");
                }else{
                    Bundle orderBundle = new Bundle();
                    orderBundle.putString("orderId", bean.orderId);
                    JumpUtils.startActivity(orderActivity, SellerCommentOrderActivity.class, orderBundle);
                }
            }
        });
    }

    /*    再次购买 按钮
    * */
    private void bindBuyerAgainButton(final ViewHolder holder, final OrderResponseBean.ListDataBean bean) {
        // Orders with a quotationId get neither button. Other orders get the 再次购买 text and a
        // listener that passes the whole order to BuyerAgainActivity under "orderDetaile".
        if(!StringUtils.isEmpty(bean.quotationId)){
            holder.setVisible(R.id.btn_pj, false);
            holder.setVisible(R.id.btn_zcfq, false);
        }else{
            holder.setVisible(R.id.btn_pj, false);
            holder.setVisible(R.id.btn_zcfq, false);

            setButtonStyle(holder, R.id.btn_zcfq, true);
            setButtonStyle(holder, R.id.btn_pj, true);

            holder.setText(R.id.btn_zcfq, "再次购买");
            // 点击再次购买
            holder.setOnClickListener(R.id.btn_zcfq, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle orderBundle = new Bundle();
                    orderBundle.putSerializable("orderDetaile", bean);
                    JumpUtils.startActivity(mContext, BuyerAgainActivity.class, orderBundle);
                }
            });
        }
    }

    /*评论订单
    * */
    private void bindAssessButtons(final ViewHolder holder, final OrderResponseBean.ListDataBean bean) {
        // Only orders without a quotationId get the buy-again listener on btn_zcfq. btn_pj is then
        // always shown as 评价 and carries the order as its tag.
        if(StringUtils.isEmpty(bean.quotationId)){
            setButtonStyle(holder, R.id.btn_zcfq, true);
            holder.setVisible(R.id.btn_zcfq, false);
            holder.setText(R.id.btn_zcfq, "再次购买");
            // 点击再次购买
            holder.setOnClickListener(R.id.btn_zcfq, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle orderBundle = new Bundle();
                    orderBundle.putSerializable("orderDetaile", bean);
                    JumpUtils.startActivity(mContext, BuyerAgainActivity.class, orderBundle);
                }
            });
        }else{
            holder.setVisible(R.id.btn_zcfq, false);
        }


        setButtonStyle(holder, R.id.btn_pj, true);
        holder.setVisible(R.id.btn_pj, true);
        holder.setText(R.id.btn_pj, "评价");
        holder.setTag(R.id.btn_pj, bean);// 绑定订单数据
        holder.setOnClickListener(R.id.btn_pj, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getTag() instanceof OrderResponseBean.ListDataBean) {
                    OrderResponseBean.ListDataBean orderBean = (OrderResponseBean.ListDataBean) v.getTag();
                    // isBuyerEvaluation "0" counts as already assessed and only shows a toast.
                    // Otherwise OrderAssessActivity opens with ORDER_ID.
                    if("0".equals(orderBean.isBuyerEvaluation)){
                        UIUtils.showToast("当前订单已评论！");
                    }else {
                        Bundle orderBundle = new Bundle();
                        orderBundle.putString("ORDER_ID", orderBean.orderId);
                        JumpUtils.startActivity(orderActivity, OrderAssessActivity.class, orderBundle);
                    }
                }
            }
        });
    }

    //确认收货
    private void bindConfirmReceiptButton(final ViewHolder holder, final OrderResponseBean.ListDataBean items) {
        // Only btn_zcfq is shown; the adapter just passes the order id to the activity's
        // confirmReceipt.
        holder.setVisible(R.id.btn_pj, false);
        holder.setVisible(R.id.btn_zcfq, true);
        setButtonStyle(holder, R.id.btn_zcfq, true);
        setButtonStyle(holder, R.id.btn_pj, true);

        holder.setText(R.id.btn_zcfq, "确认收货");
        holder.setOnClickListener(R.id.btn_zcfq, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderActivity.confirmReceipt(items.orderId);
            }
        });
    }

    /*取消订单与支付按钮
    * */
    private void bindPayCancelButtons(ViewHolder holder, final OrderResponseBean.ListDataBean bean) {
        // Pay gets the highlight style and cancel the plain style, so the two buttons look
        // different.
        setButtonStyle(holder, R.id.btn_zcfq, true);
        setButtonStyle(holder, R.id.btn_pj, false);

        holder.setVisible(R.id.btn_pj, true);

        holder.setText(R.id.btn_pj, "取消");
        holder.setOnClickListener(R.id.btn_pj, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel goes through a confirmation dialog first, while pay calls the activity
                // directly with the whole order.
                confirmCancelOrder(bean.orderId);
            }
        });
        holder.setVisible(R.id.btn_zcfq, true);
        holder.setText(R.id.btn_zcfq, "支付");
        holder.setOnClickListener(R.id.btn_zcfq, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                orderActivity.startPay(bean);
            }
        });
    }

    /*弹出确定取消订单
    * */
    private void confirmCancelOrder(final String orderId) {
        // Only the dialog's confirm action calls cancelOrder; its cancel action does nothing.
        AlertMessageDialog mDialog=new AlertMessageDialog(orderActivity);
        mDialog.showWarn("确定要取消订单么?", "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
            @Override public void onCancel() {

            }

            @Override public void onConfirm() {
                orderActivity.cancelOrder(orderId);
            }
        });

    }

    /**
     * Removes the first order whose id matches, then redraws. An unknown id removes nothing but
     * still redraws. orderId must be non-null because equals is called on it.
     */
    public void removeOrder(String orderId){
        for(int i=0;i<orders.size();i++){
            if(orderId.equals(orders.get(i).orderId)){
                orders.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_company_photo://拨打电话
                if (v.getTag() instanceof OrderResponseBean.ListDataBean) {

                    OrderResponseBean.ListDataBean bean = (OrderResponseBean.ListDataBean) v.getTag();
                    // For unpaid orders the seller calls the buyer, and the buyer goes to
                    // callCustomerService with the fixed number instead of the supplier. The
                    // return skips the general rule below.
                    if (bean.flowState.equals("3")) {
                        //待支付  拨打客服电话
                        if(viewMode == 2){
                            orderActivity.callPhone(bean.userTelephone);
                        }else{
                            orderActivity.callCustomerService("010-12345678");
                        }
                        return;
                    }
                    if(viewMode == 2){
                        orderActivity.callPhone(bean.userTelephone);
                    }else{
                        orderActivity.callPhone(bean.supplierTelephone);
                    }
                }
                break;
            case R.id.iv_company_message:
                //chat
                if (v.getTag() instanceof OrderResponseBean.ListDataBean) {
                    OrderResponseBean.ListDataBean bean = (OrderResponseBean.ListDataBean) v.getTag();
                    String picUrl = "";
                    // Same chat setup as DispatchAdapter.openChat: the preview is the first goods
                    // image or empty, and user type 1 chats using the supplier's phone while other
                    // types use the buyer's.
                    if (bean.orderDetailsList != null && bean.orderDetailsList.size() > 0) {
                        picUrl = bean.orderDetailsList.get(0).productImg;
                    }
                    String phone = "";

                    if (UserManager.getInstance(mContext).getUserType() == 1) {
                        phone = bean.supplierTelephone;
                    } else {
                        phone = bean.userTelephone;
                    }
                    ChatUtils.startOrderChat(mContext, picUrl, phone, bean.orderId, bean.orderTime);
                }
                break;

        }
    }

    /**
     * Points removeOrder at the new list and redraws.
     */
    public void setOrders(ArrayList<OrderResponseBean.ListDataBean> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    /**
     * After this call, any click handler that reaches orderActivity dereferences null.
     */
    public void detach(){
        orderActivity=null;
    }

}
