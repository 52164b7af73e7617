/*
 * Lists orders awaiting action, one row per order, with buttons to pay, confirm or cancel and
 * icons to call or chat with the other party. The type fixed at construction picks between two
 * layouts: 2 shows the operator line and hides both buttons, and any other value shows the
 * supplier name and the buttons. convert ties each row's clickable views to its bean (for cancel,
 * just the order id) through view tags, and the single onClick reads those tags back to decide
 * what to do. Payment and cancelling are carried out by the BaseOrderActivity, so clicks rely on
 * that activity until clearActivity drops it.
 */
package com.bellavan.b2b.qifuyun_android.app.order.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.js.UserMessageBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderResponseBean;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.im.util.ChatUtils;
import com.bellavan.b2b.qifuyun_android.app.order.activity.BaseOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.OrderDetailsActivity;
import com.bellavan.b2b.qifuyun_android.app.order.adapter.child_adapter.WaitPayItemGoodsAdapter;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.ViewHolder;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class PayAdapter extends CommonAdapter<OrderResponseBean.ListDataBean> implements View.OnClickListener {

    private List<OrderResponseBean.ListDataBean> orders;
    private BaseOrderActivity activity;
    /**
     * 2 selects the layout where the operator is shown and the phone icon dials the ordering user;
     * see bindStatus and onClick.
     */
    private final int type;
    private ArrayList<UserMessageBean> userMessages;
    private UserMessageBean userMessage;
    private final String TAG = "PayAdapter";

    public PayAdapter(int type, BaseOrderActivity activity, int layoutId, List<OrderResponseBean.ListDataBean> mData) {
        super(activity, layoutId, mData);
        this.activity = activity;
        this.orders = mData;
        this.type = type;
    }

    @Override
    public void convert(ViewHolder holder, OrderResponseBean.ListDataBean bean) {
        //设置点击事件
        bindClickListeners(holder, bean);
        //设置状态
        bindStatus(holder, bean);
        //配件列表
        bindGoodsList(holder, bean);
    }


    /**
     * 配件列表
     */
    private void bindGoodsList(ViewHolder holder, OrderResponseBean.ListDataBean bean) {
        ListView listView = holder.findView(R.id.lv_order_message);
        Logger.d("订单 待支付, 设置 orderType=" + bean.orderType);
        // A new child adapter is set on every bind, so a recycled row gets this order's goods
        // list; orderType is passed on to it.
        WaitPayItemGoodsAdapter adapter = new WaitPayItemGoodsAdapter(R.layout.item_order_goods, bean.orderDetailsList, bean.orderType);
        listView.setAdapter(adapter);
    }


    /**
     * 状态
     */
    private void bindStatus(ViewHolder holder, OrderResponseBean.ListDataBean bean) {
        if (type == 2) {
            holder.setVisible(R.id.tv_caozuoren, true);
            // A null or empty contact person is shown as admin.
            holder.setText(R.id.tv_caozuoren, "操作人:" + (StringUtils.isEmpty(bean.subContactPerson) ? "admin" : bean.subContactPerson));
            holder.setVisible(R.id.btn_pay_goods, false);
            holder.setVisible(R.id.btn_cancel, false);
        } else {
            if (TextUtils.equals(bean.orderType, "1")) {
            }
            holder.setVisible(R.id.tv_caozuoren, false);
            holder.setText(R.id.tv_company_name, bean.supplierCompanyName);
            holder.setVisible(R.id.btn_pay_goods, true);
            holder.setVisible(R.id.btn_cancel, true);

        }

        holder.setText(R.id.tv_order_code, "订单号:" + bean.orderId);
        if (bean.isOpenInvoice.equals("1")) {
        }
        holder.setText(R.id.tv_goods_price, "¥" + bean.totalPrice);
        // An empty message shows the "none" label.
        holder.setText(R.id.tv_words, StringUtils.isEmpty(bean.msg) ? "留言:无" : "留言:" + bean.msg);

        // Only flowState 1 (to confirm) and 3 (to pay) relabel the button and the status; onClick
        // matches the same two values.
        switch (bean.flowState) {
            case "1":
                holder.setText(R.id.btn_pay_goods, "确定");
                holder.setText(R.id.tv_order_status, "待确定");
                break;

            //待支付
            case "3":
                holder.setText(R.id.btn_pay_goods, "支付");
                holder.setText(R.id.tv_order_status, "待支付");
                break;
            default:
                break;
        }
    }

    /**
     * 设置点击事件
     */
    private void bindClickListeners(ViewHolder holder, OrderResponseBean.ListDataBean bean) {
        // The tags carry the bean to onClick, because one listener serves every row and every
        // view.
        holder.setTag(R.id.iv_company_message, bean);
        holder.setTag(R.id.iv_company_photo, bean);
        holder.setOnClickListener(R.id.iv_company_message, this);
        holder.setOnClickListener(R.id.iv_company_photo, this);

        holder.setTag(R.id.btn_pay_goods, bean);
        holder.setTag(R.id.tv_company_name, bean);
        holder.setOnClickListener(R.id.btn_pay_goods, this);

        // The cancel button carries only the order id, which onClick casts back to a String.
        holder.setTag(R.id.btn_cancel, bean.orderId);
        holder.setOnClickListener(R.id.btn_cancel, this);

        holder.setTag(R.id.tv_action_more_order_details, bean);
        holder.setOnClickListener(R.id.tv_action_more_order_details, this);

        holder.setTag(R.id.tv_company_name, bean);
        holder.setOnClickListener(R.id.tv_company_name, this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_company_name:
            case R.id.tv_action_more_order_details:
                Bundle payInfo = new Bundle();
                // The order id and the whole bean go to OrderDetailsActivity under the keys
                // ORDER_ID and orderpayinfo, which is why putSerializable needs the bean's type to
                // be Serializable.
                payInfo.putString("ORDER_ID", ((OrderResponseBean.ListDataBean) v.getTag()).orderId);
                payInfo.putSerializable("orderpayinfo", ((OrderResponseBean.ListDataBean) v.getTag()));
                JumpUtils.startActivity(activity, OrderDetailsActivity.class, payInfo);
                break;


            case R.id.iv_company_photo:
                if (v.getTag() instanceof OrderResponseBean.ListDataBean) {
                    // The number is chosen like this: type 2 dials the ordering user; otherwise
                    // orderType "0" dials a fixed number and any other order type dials the
                    // supplier.
                    OrderResponseBean.ListDataBean data = (OrderResponseBean.ListDataBean) v.getTag();
                    // 用户要点击打电话
                    if (type == 2) {
                        activity.callPhone(data.userTelephone);
                    }
                    else {
                        if (TextUtils.equals(data.orderType, "0")) {
                            activity.callPhone("010-00000000");
                        }
                        else {
                            activity.callPhone(data.supplierTelephone);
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
                // Only flowState 3 starts payment through the activity; 1 is matched but takes no
                // action here.
                switch (((OrderResponseBean.ListDataBean) v.getTag()).flowState) {
                    case "3":
                        activity.startPay((OrderResponseBean.ListDataBean) v.getTag());
                        break;
                    case "1":
                        break;
                }

                break;
            // Cancelling waits for the user to confirm in a dialog.
            case R.id.btn_cancel:
                // 取消该订单
                showCancelDialog((String) v.getTag());
                break;


            default:
                break;
        }
    }

    /**
     * 打开订单聊天
     *
     * @param bean 订单
     */
    public void openChat(OrderResponseBean.ListDataBean bean) {
        // The chat shows the first product's image; with a null or empty detail list no image path
        // is given.
        String url = "";
        if (bean.orderDetailsList != null && bean.orderDetailsList.size() > 0) {
            url = bean.orderDetailsList.get(0).productImg;
        }

        String call;
        // User type 1 gets the supplier's number and any other user type gets the ordering user's.
        if (UserManager.getInstance(context).getUserType() == 1) {
            call = bean.supplierTelephone;
        }
        else {
            call = bean.userTelephone;
        }
        ChatUtils.startOrderChat(context, url, call, bean.orderId, bean.orderTime);
    }

    private void showCancelDialog(String orderId) {
        new AlertMessageDialog(activity).showWarn("确定要取消订单么?", "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // The order id comes from the clicked button's tag; cancelOrder runs only on
                // confirm, not on the dialog's cancel button.
                activity.cancelOrder(orderId);
            }
        });
    }

    public void setOrders(ArrayList<OrderResponseBean.ListDataBean> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }


    public void clearActivity() {
        // Drops the adapter's reference to the activity, which the click handlers and the cancel
        // dialog use.
        activity = null;
    }


}
