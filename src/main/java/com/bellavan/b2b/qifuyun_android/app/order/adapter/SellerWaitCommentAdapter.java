/*
 * Shows seller-side orders that are waiting for the seller's evaluation as cards in a
 * RecyclerView, one card per order in the list supplied through setData or addData. Each bind
 * fills the card's text from its order and builds a nested goods adapter for that order's items.
 * It also attaches click handlers that capture that order: reply to the evaluation, start a chat,
 * phone the buyer, or pass the order to the registered listener. Opening order details is left
 * entirely to the listener.
 */
package com.bellavan.b2b.qifuyun_android.app.order.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderResponseBean;
import com.bellavan.b2b.qifuyun_android.app.im.util.ChatUtils;
import com.bellavan.b2b.qifuyun_android.app.order.activity.SellerCommentOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.WaitCommentActivity;
import com.bellavan.b2b.qifuyun_android.app.order.adapter.child_adapter.WaitPayItemGoodsAdapter;
import com.bellavan.b2b.qifuyun_android.app.order.utils.OrderUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;

import java.util.ArrayList;
import java.util.List;

public class SellerWaitCommentAdapter extends RecyclerView.Adapter<SellerWaitCommentAdapter.ViewHolder> {
    /**
     * Used to start screens, show toasts and open chats from the click handlers; the phone handler
     * also casts it to WaitCommentActivity.
     */
    private Context context;
    /**
     * Backing list for the cards; it starts as an empty list so addData works before any setData.
     */
    private List<OrderResponseBean.ListDataBean> data;
    /**
     * Optional; when it is null, taps on the company name and the details link do nothing.
     */
    private onItemClickListener listener;

    /**
     * Receives the tapped order; the type parameter lets the caller take it as whatever type it
     * expects.
     */
    public interface onItemClickListener {
        <T> void onItemClick(T item);
    }

    public SellerWaitCommentAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    /**
     * Empties the current list, then adopts the given list itself rather than a copy, so later
     * addData calls append to the caller's list. If null is passed, getItemCount reports zero
     * rows.
     */
    public void setData(List<OrderResponseBean.ListDataBean> data) {
        if (this.data != null) {
            this.data.clear();
            this.data = data;
        }
        refresh();
    }

    /**
     * Appends to the current list and redraws every row, not just the new ones.
     */
    public void addData(List<OrderResponseBean.ListDataBean> data) {
        if (this.data != null) {
            this.data.addAll(data);
        }
        refresh();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wait_comment, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * The item is captured as final so that each click handler acts on the order of this position
     * even after the holder is reused.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final OrderResponseBean.ListDataBean item = data.get(position);
        if (item != null) {
            // The status text is fixed because every order in this adapter is waiting for the
            // seller's evaluation.
            viewHolder.tvOrderStatus.setText("待卖家评价");
            // Hides the pay button and repurposes btnCancel as the reply-to-evaluation action,
            // whose label is set further down.
            viewHolder.btnPayGoods.setVisibility(View.GONE);
            viewHolder.btnCancel.setVisibility(View.VISIBLE);
            viewHolder.tvCaozuoren.setVisibility(View.VISIBLE);
            // Falls back to "admin" when no sub-contact person is recorded, for example an empty
            // subContactPerson shows "操作人:admin".
            viewHolder.tvCaozuoren.setText("操作人:" + (StringUtils.isEmpty(item.subContactPerson) ? "admin" : item.subContactPerson));
            viewHolder.tvCompanyName.setText(item.userCompanyName);
            viewHolder.tvPayType.setText(OrderUtils.getPayTypeName(item.payType));   //支付方式
            viewHolder.tvOrderCode.setText("订单号:" + item.orderId);
//          是否有发票
            if ("1".equals(item.isOpenInvoice)) {
                //这个地方要配图片
            }
//            合计金额
            viewHolder.tvGoodsPrice.setText("¥" + item.totalPrice);

//            留言展示
            viewHolder.tvWords.setText(StringUtils.isEmpty(item.msg) ? "留言:无" : "留言:" + item.msg);
            //操作按钮设置
            viewHolder.btnCancel.setText("回复评价");
            // A new goods adapter is built on every bind from this order's detail list and order
            // type, so the nested list always matches the current item.
            WaitPayItemGoodsAdapter adapter = new WaitPayItemGoodsAdapter(R.layout.item_order_goods, item.orderDetailsList, item.orderType);
            viewHolder.lvOrderMessage.setAdapter(adapter);
        }

        //点击回复评价事件响应
        viewHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An isSellerEvaluation value of "0" is treated as already evaluated and only
                // shows a toast; any other value opens the comment screen with the orderId extra.
                if ("0".equals(item.isSellerEvaluation)) {
                    UIUtils.showToast("当前订单已评论！");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", item.orderId);
                    JumpUtils.startActivity(context, SellerCommentOrderActivity.class, bundle);
                }

            }
        });
        //点击聊天图标
        viewHolder.ivCompanyMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat needs the buyer's telephone number. The first product's image is sent along
                // when the order has items; otherwise an empty string is sent.
                if (!StringUtils.isEmpty(item.userTelephone)) {
                    String productImage = "";
                    if (item.orderDetailsList != null && item.orderDetailsList.size() > 0) {
                        productImage = item.orderDetailsList.get(0).productImg;
                    }
                    ChatUtils.startOrderChat(context, productImage, item.userTelephone, item.orderId,item.orderTime);
                } else {
                    ToastUtils.show(context, "买家手机号未空，不能聊天");
                }
            }
        });
        //点击打电话
        viewHolder.ivCompanyPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires the adapter's context to be a WaitCommentActivity, since the call is
                // made through a cast; nothing happens when the phone number is empty.
                if(!StringUtils.isEmpty(item.userTelephone)){
                    ((WaitCommentActivity)context).callPhone(item.userTelephone);
                }
            }
        });
        //点击查看订单详情
        viewHolder.tvActionMoreOrderDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the details link and on the company name both hand the same order to the
                // listener.
                if (listener != null) {
                    listener.onItemClick(item);
                }

            }
        });
        //点击公司名称查看订单详细
        viewHolder.tvCompanyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        if (data == null || data.size() == 0) {
            return 0;
        } else {
            return data.size();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.iv_company_photo)
        ImageView ivCompanyPhoto;
        @BindView(R.id.iv_company_message)
        ImageView ivCompanyMessage;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_pay_type)
        TextView tvPayType;
        @BindView(R.id.lv_order_message)
        CustomListView lvOrderMessage;
        @BindView(R.id.tv_order_code)
        TextView tvOrderCode;
        @BindView(R.id.tv_caozuoren)
        TextView tvCaozuoren;
        @BindView(R.id.tv_is_receipt)
        TextView tvIsReceipt;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_price_title)
        TextView tvPriceTitle;
        @BindView(R.id.tv_words)
        TextView tvWords;
        @BindView(R.id.btn_cancel)
        TextView btnCancel;
        @BindView(R.id.btn_pay_goods)
        TextView btnPayGoods;
        @BindView(R.id.tv_action_more_order_details)
        TextView tvActionMoreOrderDetails;

        public ViewHolder(View view) {
            super(view);
            // Fills every annotated field from the row view; a missing id or a wrong view type
            // fails here, when the holder is created.
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Replaces any previous listener; pass null to turn off the detail-opening taps.
     */
    public void setOnItemClickListener(onItemClickListener itemClickListener) {
        listener = itemClickListener;
    }
}
