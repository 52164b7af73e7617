/*
 * Shows one order's details. The order id and a serialized order summary arrive in the launching
 * intent's "Data" bundle, loadOrderDetails fetches the full record through HttpManager, and
 * showOrder maps its flow-state string to a status label and to which company, service and operate
 * rows are visible. The goods list and its footer (times, logistics, price, message and a deliver
 * button) are bound only on the first successful load, guarded by goodsLoaded. The buttons lead to
 * pay, assess, confirm receipt, deliver, waybill entry, after-sales or a customer-service call. A
 * successful confirm receipt or deliver closes the screen.
 */
package com.bellavan.b2b.qifuyun_android.app.order.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.WeixinOrderListBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderDetailsBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderFaHuoReqEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderShouHuoReqEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderDetailsResponseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderResponseBean;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.AfterSalesActivity;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.order.adapter.OrderDetailsAdapter;
import com.bellavan.b2b.qifuyun_android.app.order.utils.OrderUtils;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.PhoneUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.TextUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */

public class OrderDetailsActivity extends BaseAppcompatActivity {


    /**
     * Order id from the intent bundle. It is reused for the detail request, confirm receipt, the
     * assess screen and the after-sales search.
     */
    private String orderId;
    /**
     * Summary passed by the opener under "orderpayinfo". Only goToPay reads it (orderId,
     * parentOrderId, totalPrice), so it must be present whenever the order can reach flow state
     * "3", where the pay button is wired.
     */
    private OrderResponseBean.ListDataBean orderInfo;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_company_photo)
    TextView tvCompanyPhoto;
    @BindView(R.id.lv_gooods_content)
    ListView lvGooodsContent;
    /**
     * Inflated once in initView and added to the list on the first successful load only. Its rows
     * are filled from that first response.
     */
    private View footerView;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.rl_service)
    RelativeLayout rl_service;
    @BindView(R.id.tv_operate)
    TextView tv_operate;
    @BindView(R.id.tv_item_company_name)
    TextView tvItemCompanyName;
    @BindView(R.id.tv_goods_state)
    TextView tvStatus;
    @BindView(R.id.rl_company)
    RelativeLayout rl_company;
    @BindView(R.id.rl_operate)
    RelativeLayout rl_operate;
    /**
     * Shared by the detail load, deliver and confirm-receipt requests. Each of their callbacks
     * dismisses it on success, failure and network error alike.
     */
    private LoadingDialog loadingDialog;
    private boolean resumed = false;//首次onResume时不重新加载
    private Bundle dataBundle;
    private HttpManager httpManager;
    /**
     * Because it stays true after the first load, later reloads refresh the status and header rows
     * but never the goods list or the footer rows.
     */
    private boolean goodsLoaded = false;//商品列表及底部视图是否已初始化
    private String supplierId;//供应商ID

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_details);
    }

    @Override
    protected void initView() {

        // Precondition: the launching intent must carry a "Data" bundle. getBundleExtra returns
        // null otherwise, and the next line would throw.
        dataBundle = this.getIntent().getBundleExtra("Data");
        orderId = dataBundle.getString("ORDER_ID");
        orderInfo = (OrderResponseBean.ListDataBean) dataBundle.getSerializable("orderpayinfo");

        this.backIv.setVisibility(View.VISIBLE);
        this.titleTv.setText("订单详情");


        // Shown here so the spinner already covers the initial detail request, since onResume does
        // not issue one on the first pass.
        loadingDialog = new LoadingDialog(this, "正在获取订单信息……");
        loadingDialog.showLoading();

        footerView = UIUtils.inflate(R.layout.footter_order_details);
        httpManager = HttpManager.getInstance();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows creation directly, so no request is made then. Every later
        // resume, for example after returning from the pay, assess, waybill or after-sales
        // screens, fetches the details again to pick up the new state.
        if (resumed) {
            loadingDialog.showLoading();
            //加载数据
            loadOrderDetails();
        }
        resumed = true;
    }


    //订单加载
    @Override
    protected void loadOrderDetails() {
        // Overrides a base-class method. The request carries the order id and the current user's
        // token.
        OrderDetailsBean orderDetailsBean = new OrderDetailsBean(orderId, UserManager.getInstance(context).getToken());
        httpManager.enqueue(ApiManager.getApiService().getOrderDetails(orderDetailsBean), new OnResultListener<OrderDetailsResponseBean>() {
            @Override
            public void onSuccess(OrderDetailsResponseBean data) {
                loadingDialog.dismissSafely();

                // A null body does nothing. A non-zero code toasts the server message or a
                // fallback. Code 0 with null data is ignored silently, and the screen keeps its
                // previous state.
                if (null != data) {

                    if (data.getCode() != 0) {
                        UIUtils.showToast(StringUtils.isEmpty(data.getMessage()) ? "数据获取失败" : data.getMessage());
                    } else {
                        //验证数据正确性
                        if (data.getData() != null) {
                            showOrder(data.getData());
                        }
                    }
                }
            }

            @Override
            public void onFailure(int resultCode, String resultInfo) {
                // Server-side failures only close the spinner. No message is shown and the view
                // keeps its previous content.
                loadingDialog.dismissSafely();

            }

            @Override
            public void onNetError() {
                loadingDialog.dismissSafely();

                ToastUtils.show(context, getString(R.string.net_null));

            }
        });
    }

    /**
     * Each case only touches the views it names, so the others keep whatever visibility the layout
     * or an earlier call left. For example, after a reload moves the order from "3" to "5", the
     * company row hidden by "3" stays hidden, because "5" sets only the operate and service rows.
     */
    private void showOrder(OrderDetailsResponseBean.DataBean data) {

        supplierId = data.getSupplierId();

        boolean isReturned;
        // Any value other than "0" counts as returned. In states 9, 11 and non-cancelled 13 it
        // decides the service row, overriding the unconditional VISIBLE set just before.
        if (data.getIsReturn().equals("0")) {
            isReturned = false;
        } else {
            isReturned = true;
        }
        switch (data.getFlowState()) {
            case "1"://待买家确定
                tvStatus.setText("待买家确定");
                tvItemCompanyName.setVisibility(View.GONE);
                rl_company.setVisibility(View.GONE);
                break;
            case "14"://拒收
                tvStatus.setText("拒收");
                rl_operate.setVisibility(View.GONE);
                rl_service.setVisibility(View.GONE);
                break;
            case "9"://待买家评价
                tvStatus.setText("待买家评价");
                rl_service.setVisibility(View.VISIBLE);
                rl_operate.setVisibility(View.VISIBLE);
                tv_operate.setText("评价");
                if (isReturned) {
                    rl_service.setVisibility(View.VISIBLE);
                } else {
                    rl_service.setVisibility(View.GONE);
                }
                // setOnClickListener replaces any earlier listener on tv_operate. After a reload,
                // the button runs the action of the latest of states 3, 7 or 9 that was shown.
                tv_operate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToAssess();
                    }
                });

                break;
            case "11"://待卖家评价
                tvStatus.setText("待卖家评价");
                rl_service.setVisibility(View.VISIBLE);
                rl_operate.setVisibility(View.GONE);
                if (isReturned) {
                    rl_service.setVisibility(View.VISIBLE);
                } else {
                    rl_service.setVisibility(View.GONE);
                }
                break;
            case "13"://完成
                // Flow state 13 with order state "3" is shown as cancelled rather than completed.
                // bindFooterView applies the same test to hide the pay type.
                if (data.getOrderState().equals("3")) {//订单已经取消
                    tvStatus.setText("已取消");
                    tvItemCompanyName.setVisibility(View.GONE);
                    rl_company.setVisibility(View.GONE);
                    rl_operate.setVisibility(View.GONE);
                } else {
                    tvStatus.setText("完成");
                    rl_service.setVisibility(View.VISIBLE);
                    rl_operate.setVisibility(View.GONE);
                    if (isReturned) {
                        rl_service.setVisibility(View.VISIBLE);
                    } else {
                        rl_service.setVisibility(View.GONE);
                    }
                }
                break;
            case "3"://待支付
                tvStatus.setText("待支付");
                tvItemCompanyName.setVisibility(View.GONE);
                rl_company.setVisibility(View.GONE);
                rl_service.setVisibility(View.GONE);
                rl_operate.setVisibility(View.VISIBLE);
                tv_operate.setText("支付");
                tv_operate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToPay();
                    }
                });
                break;
            case "5"://待发货
                tvStatus.setText("待发货");
                rl_operate.setVisibility(View.GONE);
                rl_service.setVisibility(View.GONE);
                break;
            case "7"://待收货
                tvStatus.setText("待收货");
                rl_service.setVisibility(View.VISIBLE);
                rl_operate.setVisibility(View.VISIBLE);
                tv_operate.setText("确认收货");
                tv_operate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmReceipt();
                    }
                });
                // onClick matches this exact text to offer the customer-service call. No other
                // case sets tv_service text, so in other states it keeps its existing text, which
                // onClick compares against "申请售后" for the after-sales route.
                tv_service.setText("申请拒收");
                break;
            // Unknown states hide all four rows and leave the status label text unchanged.
            default:
                tvItemCompanyName.setVisibility(View.GONE);
                rl_company.setVisibility(View.GONE);
                rl_operate.setVisibility(View.GONE);
                rl_service.setVisibility(View.GONE);
                break;
        }
        // Empty server values fall back to the logged-in user's own company name and address.
        tvCompanyName.setText(StringUtils.isEmpty(data.getCompanyName()) ? UserManager.getInstance().getCompanyName() : data.getCompanyName());

        tvCompanyAddress.setText(StringUtils.isEmpty(data.getCompanyAddress()) ? UserManager.getInstance().getAddressDetail() : StringUtils.format(data.getCompanyAddress()));
        tvCompanyPhoto.setText(data.getTelephone());

        // A user of type two is shown the getUserCompanyName value. Every other user sees the
        // supplier company name.
        if (UserManager.getInstance().isUserTypeTwo()) {
            tvItemCompanyName.setText(data.getUserCompanyName());
        } else {
            tvItemCompanyName.setText(data.getSupplierCompanyName());
        }
        if (!goodsLoaded) {
            bindFooterView(footerView, data);
            lvGooodsContent.addFooterView(footerView);
            // The adapter receives the first response's goods list and order type, and reloads
            // never replace them.
            lvGooodsContent.setAdapter(new OrderDetailsAdapter(UIUtils.getContext(), data.getOrderDetailsList(), R.layout.item_order_goods, data.getOrderType()));
            goodsLoaded = true;
        }

    }


    /**
     * Each optional text row is shown only when its field is non-empty and hidden otherwise. The
     * deliver button and the pay-type row depend on the flow state. Price and message are always
     * set.
     */
    private void bindFooterView(View footerView, OrderDetailsResponseBean.DataBean data) {

        TextView tv_isNeed = (TextView) findView(footerView, R.id.tv_is_need);
        TextView deliver_goods = (TextView) findView(footerView, R.id.tv_deliver_goods);
        //运单号
        TextView tv_waybill_number = (TextView) findView(footerView, R.id.tv_tracking_number);
        //物流公司
        TextView tv_logistics_company = (TextView) findView(footerView, R.id.tv_logistics_company);
        //班车时间
        TextView tv_logistics_time = (TextView) findView(footerView, R.id.tv_logistics_class);
        //物流电话
        TextView tv_logistics_phone = (TextView) findView(footerView, R.id.tv_logistics_tel);

        TextView tv_order_code = (TextView) findView(footerView, R.id.tv_order_code);
        TextView tv_order_time = (TextView) findView(footerView, R.id.tv_order_time);
        TextView tv_pay_time = (TextView) findView(footerView, R.id.tv_pay_time);
        TextView tv_reject_time = (TextView) findView(footerView, R.id.tv_reject_time);

        //初始化运单按钮
        bindOperateButton(deliver_goods, data);

        // Each row passes the length of its label, including the colon, as the second span bound.
        // "订单号:" is 3 characters plus the colon, giving 4. "订单生成时间:" gives 7, and "支付时间:" gives 5.
        // A new or renamed label needs its count updated to match.
        if (!StringUtils.isEmpty(data.getOrderId())) {
            tv_order_code.setText(TextUtils.getSpannableText("订单号: " + data.getOrderId(), 14, "#1C1C1B", 0, 4, 14, "#666666"));
            tv_order_code.setVisibility(View.VISIBLE);
        } else {
            tv_order_code.setVisibility(View.GONE);
        }

        //订单生成时间
        if (!StringUtils.isEmpty(data.getOrderTime())) {
            // trimAfterDot drops everything from the first dot, so "12:30:45.0" becomes
            // "12:30:45".
            tv_order_time.setText(TextUtils.getSpannableText("订单生成时间: " + trimAfterDot(data.getOrderTime()), 14, "#1C1C1B", 0, 7, 14, "#666666"));
            tv_order_time.setVisibility(View.VISIBLE);
        } else {
            tv_order_time.setVisibility(View.GONE);
        }
        //支付时间
        if (!StringUtils.isEmpty(data.getPayTime()) && !"0".equals(data.getPayType())) {
            // Reached only when a pay time exists and the pay type is anything but "0". An order
            // with pay type "0" never shows a pay time, even if one is set.
            tv_pay_time.setText(TextUtils.getSpannableText("支付时间: " + trimAfterDot(data.getPayTime()), 14, "#1C1C1B", 0, 5, 14, "#666666"));
            tv_pay_time.setVisibility(View.VISIBLE);
        } else {
            tv_pay_time.setVisibility(View.GONE);
        }

        //运单号
        if (!StringUtils.isEmpty(data.getTrackingNumber())) {
            tv_waybill_number.setText(TextUtils.getSpannableText("货运单号: " + data.getTrackingNumber(), 14, "#1C1C1B", 0, 5, 14, "#666666"));
            tv_waybill_number.setVisibility(View.VISIBLE);
        } else {
            tv_waybill_number.setVisibility(View.GONE);

        }
        //物流公司
        if (!StringUtils.isEmpty(data.getLogisticsCompany())) {
            tv_logistics_company.setText(TextUtils.getSpannableText("货运公司: " + data.getLogisticsCompany(), 14, "#1C1C1B", 0, 5, 14, "#666666"));
            tv_logistics_company.setVisibility(View.VISIBLE);
        } else {
            tv_logistics_company.setVisibility(View.GONE);

        }

        //拒收时间
        if (!StringUtils.isEmpty(data.getRejectTime())) {
            // Unlike the order and pay times above, the reject time is shown as received, without
            // trimAfterDot.
            tv_reject_time.setText(TextUtils.getSpannableText("拒收时间: " + data.getRejectTime(), 14, "#1C1C1B", 0, 5, 14, "#666666"));
            tv_reject_time.setVisibility(View.VISIBLE);
        } else {
            tv_reject_time.setVisibility(View.GONE);
        }

        //货运电话
        if (!StringUtils.isEmpty(data.getLogisticsTel())) {
            tv_logistics_phone.setText(TextUtils.getSpannableText("货运公司电话: " + data.getLogisticsTel(), 14, "#1C1C1B", 0, 7, 14, "#666666"));
            tv_logistics_phone.setVisibility(View.VISIBLE);
        } else {
            tv_logistics_phone.setVisibility(View.GONE);

        }
        //班车时间
        if (!StringUtils.isEmpty(data.getShuttleBusTime())) {
            tv_logistics_time.setText(TextUtils.getSpannableText("班车时间: " + data.getShuttleBusTime(), 14, "#1C1C1B", 0, 5, 14, "#666666"));
            tv_logistics_time.setVisibility(View.VISIBLE);
        } else {
            tv_logistics_time.setVisibility(View.GONE);

        }


        TextView tv_goodsPrice = (TextView) findView(footerView, R.id.tv_goods_price);
        // Pay mode text comes from OrderUtils. States 7, 5, 9 and 11 always show it, and state 13
        // shows it unless the order is cancelled. Every other state, including pay-pending "3",
        // hides it.
        TextView tv_pay_type = (TextView) findView(footerView, R.id.tv_pay_type);

        //初始化 支付类型
        switch (data.getFlowState()) {
            //待发货、待收货、待买家评价、待卖家评价
            case "7":
            case "5":
            case "9":
            case "11":
                tv_pay_type.setVisibility(View.VISIBLE);
                tv_pay_type.setText(TextUtils.getSpannableText(OrderUtils.getPayModeText(data.getPayType()), 14, "#1C1C1B", 0, 5, 14, "#666666"));
                break;
            case "13"://完成
                if (data.getOrderState().equals("3")) {//订单已经取消
                    tv_pay_type.setVisibility(View.GONE);
                } else {
                    tv_pay_type.setVisibility(View.VISIBLE);
                    tv_pay_type.setText(TextUtils.getSpannableText(OrderUtils.getPayModeText(data.getPayType()), 14, "#1C1C1B", 0, 5, 14, "#666666"));
                }
                break;
            default:
                tv_pay_type.setVisibility(View.GONE);
                break;
        }


        TextView tv_msg = (TextView) findView(footerView, R.id.tv_msg);
        if (data.getIsOpenInvoice().equals("0")) {
        }
        // The label "总价:" is 3 characters, matching the 3 passed. This row passes "#E91E32" where
        // the other rows pass "#666666".
        tv_goodsPrice.setText(TextUtils.getSpannableText("总价: ¥" + data.getTotalPrice(), 14, "#1C1C1B", 0, 3, 14, "#E91E32"));
        // An empty message still yields a visible row reading "留言: 无".
        tv_msg.setText(TextUtils.getSpannableText(StringUtils.isEmpty(data.getMsg()) ? "留言: 无" : "留言: " + data.getMsg(), 14, "#1C1C1B", 0, 3, 14, "#666666"));


    }

    /**
     * 去掉时间中小数点及其后的部分
     */
    public String trimAfterDot(String time) {
        // Splits on an escaped dot because split takes a regular expression. An unescaped "."
        // would match every character and leave an empty array, making [0] throw. Only the text
        // before the first dot survives, so ".5" returns an empty string. Callers reach this only
        // after their isEmpty check.
        if (time.contains(".")) {
            String[] trimTime = time.split("\\.");
            return trimTime[0];
        }
        return time;
    }

    /**
     * 按订单状态初始化底部操作按钮（立即发货 / 补录运单）
     *
     * @param btnDeliver 状态操作按钮
     * @param data       数据源
     */
    private void bindOperateButton(final TextView btnDeliver, final OrderDetailsResponseBean.DataBean data) {
        // Only states 7 and 5 can show the button, and only for users who are not type one. For
        // type-one users in those states the switch leaves the button's visibility untouched,
        // while every other state hides it.
        switch (data.getFlowState()) {
            case "7"://待收货 补运单
                if (!UserManager.getInstance().isUserTypeOne()) {
                    btnDeliver.setVisibility(View.VISIBLE);
                    btnDeliver.setText("补录运单");
                    // The listener captures this response's data object. Because the footer is
                    // bound only once, it keeps sending the first response's tracking number and
                    // logistics company even after reloads.
                    btnDeliver.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("trackingNumber", data.getTrackingNumber());
                            bundle.putString("orderId", data.getOrderId());
                            bundle.putString("logisticsCompany", data.getLogisticsCompany());
                            JumpUtils.jump(activity, AddUpdateWaybillActivity.class, bundle);
                        }
                    });
                }
                break;
            case "5"://待发货
                if (!UserManager.getInstance().isUserTypeOne()) {
                    btnDeliver.setVisibility(View.VISIBLE);
                    btnDeliver.setText("立即发货");//显示 立即发货
                    btnDeliver.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With a quotation id present, no deliver request is sent from here.
                            // The hint dialog's button callback is empty.
                            if (StringUtils.isEmpty(data.getQuotationId())) {//无报价单时直接发货
                                deliverOrder(data.getOrderId());
                            } else {
                                AlertMessageDialog amd = new AlertMessageDialog(OrderDetailsActivity.this);
                                amd.showHint("请在电脑上补全信息后再提交发货", "确定", new AlertMessageDialog.OnHiteClickListener() {
                                    @Override
                                    public void onClick() {

                                    }
                                });
                            }
                        }
                    });
                }
                break;
            default:
                btnDeliver.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 订单发货
     */
    public void deliverOrder(String orderIds) {
        //订单号
        if (!StringUtils.isEmpty(orderIds)) {
            // An empty id sends nothing and gives no feedback. The single id is wrapped in a
            // one-element list because the request carries a list of ids, together with the user
            // token.
            OrderFaHuoReqEntity reqData = new OrderFaHuoReqEntity();
            List<String> orderIdList = new ArrayList<String>();
            orderIdList.add(orderIds);
            reqData.setOrderIdList(orderIdList);
            reqData.setToken(UserManager.getInstance().getToken());
            loadingDialog.showLoading();
            loadingDialog.setMessage("正在操作，请稍后……");
            httpManager.enqueue(ApiManager.getApiService().deliverGoods(reqData), new OnResultListener<BaseBean>() {
                @Override
                public void onSuccess(BaseBean data) {
                    loadingDialog.dismissSafely();

                    // Code 0 toasts the server message or a default and closes this screen. Any
                    // other code, or a null body, toasts the server message when one exists, else
                    // a fixed failure text.
                    if (null != data && data.getCode() == 0) {
                        ToastUtils.show(App.getContext(), StringUtils.isEmpty(data.getMessage()) ? "订单发货操作成功！" : data.getMessage());
                        finish();
                    } else {
                        ToastUtils.show(App.getContext(), data == null || StringUtils.isEmpty(data.getMessage()) ? "订单发货操作失败！" : data.getMessage());
                    }

                }

                @Override
                public void onFailure(int resultCode, String resultInfo) {
                    // resultCode and resultInfo are not shown. The user sees a fixed failure text.
                    loadingDialog.dismissSafely();
                    ToastUtils.show(App.getContext(), "订单发货操作失败");

                }

                @Override
                public void onNetError() {
                    loadingDialog.dismissSafely();

                    ToastUtils.show(UIUtils.getContext(), getString(R.string.net_null));

                }
            });
        }


    }

    @OnClick({R.id.back_iv, R.id.tv_service, R.id.tv_operate})
    public void onClick(View view) {
        // tv_operate is bound here but has no case. Its action comes only from the listener
        // showOrder installs for states 3, 7 and 9.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tv_service:
                // The action is chosen by the button's current text. "申请拒收" (set for state 7)
                // offers a customer-service call, "申请售后" opens after-sales searched by this order
                // id, and any other text does nothing.
                if (tv_service.getText().toString().equals("申请拒收")) {
                    AlertMessageDialog amd = new AlertMessageDialog(activity);
                    amd.showWarn("是否拨打客服电话\n010-55501234", "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            // CALL_PHONE is a runtime permission, so the call is placed only from
                            // onGranted. A denial just toasts.
                            PermissionsManager.getInstance().requestPermission(OrderDetailsActivity.this, Manifest.permission.CALL_PHONE, "示例商城 需要开启拨打电话权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {
                                @Override
                                public void onGranted() {
                                    PhoneUtils.call(activity, "01055501234");
                                }

                                @Override
                                public void onDenied(String permission) {

                                    ToastUtils.show(activity, "请开启拨打电话权限");
                                }
                            });
                        }
                    });
                } else if (tv_service.getText().toString().equals("申请售后")) {//去申请售后
                    Bundle bundle = new Bundle();
                    bundle.putInt("taber", 0);
                    bundle.putString("searchText", orderId);
                    JumpUtils.jump(activity, AfterSalesActivity.class, bundle);
                }
                break;

        }
    }


    //去支付
    public void goToPay() {
        // Built from orderInfo, not the fetched details. Its orderId goes into a one-item list
        // and, with its parentOrderId and the user token, into a WeixinOrderListBean. The total
        // price travels as a string, tagged "WAIT_PAY_TAG".
        ArrayList<String> ids = new ArrayList<String>();
        ids.add(orderInfo.orderId);
        Bundle payBundle = new Bundle();
        payBundle.putSerializable("payOrder", new WeixinOrderListBean(UserManager.getInstance(UIUtils.getContext()).getToken(), ids, orderInfo.parentOrderId));
        payBundle.putString("TotalPrice", String.valueOf(orderInfo.totalPrice));
        payBundle.putString("TAG", "WAIT_PAY_TAG");
        //跳转到支付页面
        JumpUtils.jump(activity, PayActivity.class, payBundle);
    }

    /**
     * 跳转评价页面
     */
    public void goToAssess() {
        Bundle bundle = new Bundle();
        // Uses the same "ORDER_ID" key that this screen reads from its own bundle.
        bundle.putString("ORDER_ID", orderId);
        JumpUtils.jump(context, OrderAssessActivity.class, bundle);
    }

    public void confirmReceipt() {
        // Runs only for a non-empty order id, sent as a one-element list. Unlike deliverOrder,
        // success closes the screen without a toast.
        if (!StringUtils.isEmpty(orderId)) {

            loadingDialog.showLoading();
            loadingDialog.setMessage("正在操作……");
            OrderShouHuoReqEntity reqData = new OrderShouHuoReqEntity();
            List<String> orderIdList = new ArrayList<String>();
            orderIdList.add(orderId);
            reqData.setOrderIdList(orderIdList);
            httpManager.enqueue(ApiManager.getApiService().confirmReceipt(reqData), new OnResultListener<BaseBean>() {
                @Override
                public void onSuccess(BaseBean data) {
                    loadingDialog.dismissSafely();

                    if (null != data && data.getCode() == 0) {
                        finish();
                    } else {
                        // The server message is preferred. A null body or an empty message falls
                        // back to the fixed failure text.
                        UIUtils.showToast(data != null && !StringUtils.isEmpty(data.getMessage()) ? data.getMessage() : "订单确认收货操作失败！");
                    }

                }

                @Override
                public void onFailure(int resultCode, String resultInfo) {
                    loadingDialog.dismissSafely();
                    UIUtils.showToast("订单确认收货操作失败！");

                }

                @Override
                public void onNetError() {
                    loadingDialog.dismissSafely();

                    ToastUtils.show(UIUtils.getContext(), getString(R.string.net_null));

                }
            });

        }

    }

}
