/*
 * Binds each return-order row of the "my returns" list. It shows the return number and apply time,
 * then picks a status text and a button set from the row's return-order type and state, with
 * separate texts for a buyer and a seller. Clicks never act directly: each one builds a payload
 * and posts a ReturnGoodsEvent with a numeric code on the default EventBus. SearchDealStatus is
 * the branch point. Each show… method sets the status label, the visibility and captions of btn_1
 * and btn_2, and their listeners, and most of them call bindDefaultActions so the progress button
 * and the state text open the progress view. Each row also holds a nested ListView, fed by
 * ScheduleSearchChildAdapter with the row's single return detail.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods.CancelApplyOrder;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods.RefundDetails;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods.ReturnGoodsProgress;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods.ReviewStateBean;
import com.bellavan.b2b.qifuyun_android.app.bean.event.ReturnGoodsEvent;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.ReturnGoodsBean;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.ViewHolder;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的退货 筛选adapter
 */
public class ScheduleSearchAdapter extends CommonAdapter<ReturnGoodsBean> {
    /**
     * Taken once per adapter from the application context. The user type is read on every bind,
     * and the token and user id are read inside click handlers, so their values at click time are
     * used.
     */
    private final UserManager userManager;

    public ScheduleSearchAdapter(Context context, int layoutId, List<ReturnGoodsBean> data) {
        super(context, layoutId, data);
        userManager = UserManager.getInstance(App.getContext());
    }

    @Override
    public void convert(ViewHolder holder, final ReturnGoodsBean bean) {
        holder.setText(R.id.tv_return_code, "退货单号:" + bean.getReturnOrderId());
        holder.setText(R.id.tv_return_time, "申请时间:" + bean.getApplyTime());
        // The status and buttons are set first, and the item-click listener on the nested list is
        // attached inside SearchDealStatus, before the nested list gets its new adapter below.
        SearchDealStatus(holder, bean);
        ListView lv_order_message = holder.findView(R.id.lv_order_message);
        // The nested list always holds exactly one entry, the row's return detail. A new child
        // adapter is made on every bind, so a reused row shows this order's product and not the
        // previous one.
        List<ReturnGoodsBean.ReturnOrderDetailDtoBean> data = new ArrayList<>();
        data.add(bean.getReturnOrderDetailDto());
        ScheduleSearchChildAdapter childAdapter = new ScheduleSearchChildAdapter(UIUtils.getContext(), R.layout.item_schedule_search_child, data);
        lv_order_message.setAdapter(childAdapter);
    }

    /**
     * 该订单具体状态
     */
    private void SearchDealStatus(ViewHolder holder, ReturnGoodsBean bean) {
        ListView lv_order_message = holder.findView(R.id.lv_order_message);
        // Set for every state before the branching. Tapping the product posts code 20 with this
        // return order id, and the position is ignored because the nested list has one item.
        lv_order_message.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EventBus.getDefault().post(new ReturnGoodsEvent(20,bean.getReturnOrderId()));
            }
        });
        //买家
        if (userManager.getUserType() == 1) {
            // The constant-first equals means a null type or state simply fails every test and
            // falls to the final else. So do unlisted pairs: type "1" with state "5", or type "4",
            // are shown as completed.
            if ("1".equals(bean.getReturnOrderState()) && "1".equals(bean.getReturnOrderType())) {
                holder.setText(R.id.tv_current_state, "您的退货申请已提交，请等待卖家审核");
                showSubmittedApply(holder, bean);
            } else if ("3".equals(bean.getReturnOrderType())) {
                holder.setText(R.id.tv_current_state, "您的退货申请已被卖家驳回");
                showSellerRejected(holder, bean);
            } else if ("1".equals(bean.getReturnOrderType()) && "3".equals(bean.getReturnOrderState())) {
                holder.setText(R.id.tv_current_state, "您的退货申请已通过，请将商品寄回");
                showFillShipping(holder, bean);
            } else if ("2".equals(bean.getReturnOrderType())) {
                holder.setText(R.id.tv_current_state, "您的退货申请已取消");
                showCancelled(holder, bean);
            } else if ("1".equals(bean.getReturnOrderType()) && "7".equals(bean.getReturnOrderState())) {
                holder.setText(R.id.tv_current_state, "商品已寄出，请等待卖家退款");
                showPendingRefundModify(holder, bean);
            } else if ("5".equals(bean.getReturnOrderType())) {
                holder.setText(R.id.tv_current_state, "争议订单");
                showDisputeState(holder, bean);
            } else {//已完成
                holder.setText(R.id.tv_current_state, "卖家已确认退款");
                showCompleted(holder, bean);
            }
        } else {//卖家
            //已提交申请
            if ("1".equals(bean.getReturnOrderState()) && "1".equals(bean.getReturnOrderType())) {
                holder.setText(R.id.tv_current_state, "您收到退货申请，请及时审核");
                showPendingReview(holder, bean);
            }
            //被驳回
            else if ("3".equals(bean.getReturnOrderType())) {
                holder.setText(R.id.tv_current_state, "审核已驳回");
                showRejected(holder, bean);
            }
            //同意退货
            else if ("1".equals(bean.getReturnOrderType()) && "3".equals(bean.getReturnOrderState())) {
                holder.setText(R.id.tv_current_state, "审核已完成等待买家回寄商品");
                showWaitingReturn(holder, bean);
            }
            //取消
            else if ("2".equals(bean.getReturnOrderType())) {
                holder.setText(R.id.tv_current_state, "买家已取消退货申请");
                showCancelled(holder, bean);
            } else if ("1".equals(bean.getReturnOrderType()) && "7".equals(bean.getReturnOrderState())) {
                holder.setText(R.id.tv_current_state, "买家已邮寄商品");
                showConfirmRefund(holder, bean);
            } else if ("5".equals(bean.getReturnOrderType())) {
                holder.setText(R.id.tv_current_state, "争议订单");
                showDisputeState(holder, bean);
            } else {//已完成
                holder.setText(R.id.tv_current_state, "您已确认退款");
                showCompleted(holder, bean);
            }
        }
    }

    //展示 争议中的订单
    private void showDisputeState(ViewHolder holder, ReturnGoodsBean bean) {
        // Both buttons are hidden, so the state text is the only way from a disputed row to the
        // progress view.
        holder.setText(R.id.tv_order_status, "争议订单");
        holder.setVisible(R.id.btn_2, false);
        holder.setVisible(R.id.btn_1, false);
        // Clearing the status-label listener matters because showFillShipping makes that label
        // clickable. If the holder is bound again in another state, the old listener would
        // otherwise stay on the label.
        holder.setOnClickListener(R.id.tv_order_status, null);
        holder.setOnClickListener(R.id.tv_current_state, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProgress(bean);
            }
        });
    }

    // 等待买家退回
    private void showWaitingReturn(ViewHolder holder, ReturnGoodsBean bean) {
        // Seller view after approving the return: only the progress button is shown.
        holder.setText(R.id.tv_order_status, "等待买家退回");
        holder.setVisible(R.id.btn_2, false);
        holder.setVisible(R.id.btn_1, true);
        holder.setText(R.id.btn_1, "进度查询");
        holder.setOnClickListener(R.id.tv_order_status, null);
        bindDefaultActions(holder, bean);
    }

    // 已驳回
    private void showRejected(ViewHolder holder, ReturnGoodsBean bean) {
        holder.setText(R.id.tv_order_status, "驳回申请");
        holder.setVisible(R.id.btn_2, false);
        holder.setVisible(R.id.btn_1, true);
        holder.setText(R.id.btn_1, "进度查询");
        holder.setOnClickListener(R.id.tv_order_status, null);
        bindDefaultActions(holder, bean);
    }

    // 已取消
    private void showCancelled(ViewHolder holder, ReturnGoodsBean bean) {
        // Shared by the buyer and seller branches for type "2". The label and buttons are
        // identical for both, and only the state text set by the caller differs.
        holder.setText(R.id.tv_order_status, "已取消");
        holder.setVisible(R.id.btn_2, false);
        holder.setVisible(R.id.btn_1, true);
        holder.setText(R.id.btn_1, "进度查询");
        holder.setOnClickListener(R.id.tv_order_status, null);
        bindDefaultActions(holder, bean);
    }

    // 卖家驳回
    private void showSellerRejected(ViewHolder holder, ReturnGoodsBean bean) {
        // Buyer counterpart of showRejected, differing only in the label text.
        holder.setText(R.id.tv_order_status, "卖家驳回");
        holder.setVisible(R.id.btn_2, false);
        holder.setVisible(R.id.btn_1, true);
        holder.setText(R.id.btn_1, "进度查询");
        holder.setOnClickListener(R.id.tv_order_status, null);
        bindDefaultActions(holder, bean);
    }

    // 待审核（卖家）
    private void showPendingReview(ViewHolder holder, ReturnGoodsBean bean) {
        // The only state where btn_2 rejects and btn_1 approves, and both buttons are shown.
        holder.setText(R.id.tv_order_status, "待审核");
        holder.setVisible(R.id.btn_2, true);
        holder.setText(R.id.btn_2, "驳回审核");
        holder.setVisible(R.id.btn_1, true);
        holder.setText(R.id.btn_1, "审核通过");
        holder.setOnClickListener(R.id.tv_order_status, null);
        // Bound here instead of through bindDefaultActions, because that method would set btn_1 to
        // open progress and override the approve action.
        holder.setOnClickListener(R.id.tv_current_state, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProgress(bean);
            }
        });
        // Approve and reject both build a ReviewStateBean with the current token and this return
        // order id. They differ only in the review flag and the event code: true is posted as 17,
        // false as 16.
        holder.setOnClickListener(R.id.btn_1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 卖家同意 审核事件
                 */
                ReviewStateBean reviewStateBean = new ReviewStateBean();
                reviewStateBean.setToken(userManager.getToken());
                reviewStateBean.setReviewState(true);
                reviewStateBean.setReturnOrderId(bean.getReturnOrderId());
                EventBus.getDefault().post(new ReturnGoodsEvent(17, reviewStateBean));
            }
        });
        holder.setOnClickListener(R.id.btn_2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 卖家驳回 审核事件
                 */
                ReviewStateBean reviewStateBean = new ReviewStateBean();
                reviewStateBean.setToken(userManager.getToken());
                reviewStateBean.setReviewState(false);
                reviewStateBean.setReturnOrderId(bean.getReturnOrderId());
                EventBus.getDefault().post(new ReturnGoodsEvent(16, reviewStateBean));
            }
        });
    }

    // 已完成
    private void showCompleted(ViewHolder holder, final ReturnGoodsBean bean) {
        // A completed row shows both buttons. bindDefaultActions runs first so btn_1 opens
        // progress, and btn_2 is then given its own refund-details listener.
        holder.setText(R.id.tv_order_status, "已完成");
        holder.setVisible(R.id.btn_2, true);
        holder.setText(R.id.btn_2, "退款详情");
        holder.setVisible(R.id.btn_1, true);
        holder.setText(R.id.btn_1, "进度查询");
        holder.setOnClickListener(R.id.tv_order_status, null);
        bindDefaultActions(holder, bean);
        holder.setOnClickListener(R.id.btn_2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refund details carry only the applied total price and the apply time, and
                // are posted with code 15.
                RefundDetails refundDetails = new RefundDetails();
                refundDetails.setTotalPrice(bean.getApplyTotalPrice());
                refundDetails.setTime(bean.getApplyTime());
                /**
                 * 打开退款详情
                 */
                EventBus.getDefault().post(new ReturnGoodsEvent(15, refundDetails));
            }
        });
    }

    // 待退款（买家） 修改发货单
    private void showPendingRefundModify(ViewHolder holder, final ReturnGoodsBean bean) {
        // Buyer view after shipping the goods back: btn_2 lets the shipping note be changed while
        // the refund is pending.
        holder.setText(R.id.tv_order_status, "待退款");
        holder.setVisible(R.id.btn_2, true);
        holder.setText(R.id.btn_2, "修改发货单");
        holder.setVisible(R.id.btn_1, true);
        holder.setText(R.id.btn_1, "进度查询");
        holder.setOnClickListener(R.id.tv_order_status, null);
        bindDefaultActions(holder, bean);
        holder.setOnClickListener(R.id.btn_2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts code 12, the same code as the status-label action in showFillShipping.
                // This payload also carries the logistics company and tracking number already on
                // the order, whereas that one sends neither field.
                CancelApplyOrder.ReturnOrderDtoBean returnOrderDtoBean = new CancelApplyOrder.ReturnOrderDtoBean();
                returnOrderDtoBean.setUpdateUser(userManager.getUserId());
                returnOrderDtoBean.setPreviousOrderState(String.valueOf(bean.getReturnOrderState()));
                returnOrderDtoBean.setReturnOrderId(bean.getReturnOrderId());
                returnOrderDtoBean.setLogisticsCompany(bean.getLogisticsCompany());
                returnOrderDtoBean.setTrackingNumber(bean.getTrackingNumber());
                CancelApplyOrder cancelApplyOrder = new CancelApplyOrder();
                cancelApplyOrder.setReturnOrderDto(returnOrderDtoBean);
                cancelApplyOrder.setToken(userManager.getToken());
                EventBus.getDefault().post(new ReturnGoodsEvent(12, cancelApplyOrder));
            }
        });
    }

    // 待退款 确认退款（卖家）
    private void showConfirmRefund(ViewHolder holder, final ReturnGoodsBean bean) {
        // Seller view once the buyer has shipped: btn_2 confirms the refund.
        holder.setText(R.id.tv_order_status, "待退款");
        holder.setVisible(R.id.btn_2, true);
        holder.setText(R.id.btn_2, "确认退款");
        holder.setVisible(R.id.btn_1, true);
        holder.setText(R.id.btn_1, "进度查询");
        holder.setOnClickListener(R.id.tv_order_status, null);
        bindDefaultActions(holder, bean);
        holder.setOnClickListener(R.id.btn_2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 确认退款
                 */
                EventBus.getDefault().post(new ReturnGoodsEvent(19, bean.getReturnOrderId()));
            }
        });
    }

    // 填写发货单
    private void showFillShipping(ViewHolder holder, final ReturnGoodsBean bean) {
        // Buyer view after approval. The status label itself is the entry for filling in the
        // shipping note, and btn_2 cancels the application.
        holder.setText(R.id.tv_order_status, "填写发货单");
        holder.setVisible(R.id.btn_2, true);
        holder.setText(R.id.btn_2, "取消申请");
        holder.setVisible(R.id.btn_1, true);
        holder.setText(R.id.btn_1, "进度查询");
        bindDefaultActions(holder, bean);
        // Unlike every other state, the label gets a listener here. The listener posts code 12
        // with the updating user, the previous state and the return id, but no logistics fields.
        holder.setOnClickListener(R.id.tv_order_status, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelApplyOrder.ReturnOrderDtoBean returnOrderDtoBean = new CancelApplyOrder.ReturnOrderDtoBean();
                returnOrderDtoBean.setUpdateUser(userManager.getUserId());
                returnOrderDtoBean.setPreviousOrderState(String.valueOf(bean.getReturnOrderState()));
                returnOrderDtoBean.setReturnOrderId(bean.getReturnOrderId());
                CancelApplyOrder cancelApplyOrder = new CancelApplyOrder();
                cancelApplyOrder.setReturnOrderDto(returnOrderDtoBean);
                cancelApplyOrder.setToken(userManager.getToken());
                EventBus.getDefault().post(new ReturnGoodsEvent(12, cancelApplyOrder));
            }
        });
        // btn_2 is bound after bindDefaultActions, which only touches btn_1 and the state text, so
        // this cancel listener is kept.
        holder.setOnClickListener(R.id.btn_2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelApply(bean);
            }
        });
    }

    // 已提交申请
    private void showSubmittedApply(ViewHolder holder, final ReturnGoodsBean bean) {
        // Buyer view right after applying: btn_2 cancels and btn_1 opens progress.
        holder.setText(R.id.tv_order_status, "待审核");
        holder.setOnClickListener(R.id.tv_order_status, null);
        holder.setVisible(R.id.btn_2, true);
        holder.setVisible(R.id.btn_1, true);
        holder.setText(R.id.btn_2, "取消申请");
        holder.setVisible(R.id.btn_1, true);
        holder.setText(R.id.btn_1, "进度查询");
        holder.setOnClickListener(R.id.btn_2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelApply(bean);
            }
        });
        // Called last, yet it leaves btn_2 alone, so the cancel listener set above stays in place.
        bindDefaultActions(holder, bean);
    }

    // 进度查询按钮和当前状态点击都打开进度信息
    private void bindDefaultActions(ViewHolder holder, final ReturnGoodsBean bean) {
        // Overwrites btn_1. Every state that calls this captions btn_1 "进度查询", while
        // showPendingReview avoids it to keep its approve action.
        holder.setOnClickListener(R.id.btn_1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProgress(bean);
            }
        });
        // The state text opens progress in every state, including the two that skip this method,
        // because those bind it themselves.
        holder.setOnClickListener(R.id.tv_current_state, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openProgress(bean);
            }
        });
    }

    // 打开进度信息
    private void openProgress(ReturnGoodsBean bean) {
        // The progress payload carries the apply time, the original order id and the return order
        // id, and is posted with code 13.
        ReturnGoodsProgress goodsProgress = new ReturnGoodsProgress();
        goodsProgress.setApplyTime(bean.getApplyTime());
        goodsProgress.setOrderId(bean.getOrderId());
        goodsProgress.setReturnOrderId(bean.getReturnOrderId());
        EventBus.getDefault().post(new ReturnGoodsEvent(13, goodsProgress));
    }

    // 取消申请（买家）
    private void cancelApply(ReturnGoodsBean bean) {
        // Same payload shape as the fill-shipping label action: updating user id, previous state
        // and return order id, plus the token. It is posted with code 14 and used by btn_2 in the
        // submitted and approved buyer states.
        CancelApplyOrder.ReturnOrderDtoBean returnOrderDtoBean = new CancelApplyOrder.ReturnOrderDtoBean();
        returnOrderDtoBean.setUpdateUser(userManager.getUserId());
        returnOrderDtoBean.setPreviousOrderState(String.valueOf(bean.getReturnOrderState()));
        returnOrderDtoBean.setReturnOrderId(bean.getReturnOrderId());
        CancelApplyOrder cancelApplyOrder = new CancelApplyOrder();
        cancelApplyOrder.setReturnOrderDto(returnOrderDtoBean);
        cancelApplyOrder.setToken(userManager.getToken());
        EventBus.getDefault().post(new ReturnGoodsEvent(14, cancelApplyOrder));
    }

}
