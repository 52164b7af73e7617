/*
 * Shows the details of one refund order. initData reads the return order id and a starting page
 * type from the "Data" bundle extra. loadData then sends that id and the user token to the
 * refund-detail API, and showDetail fills the bound views from the reply. The refund state in the
 * reply decides which refund rows are shown, the channel can hide the pay-back section, and the
 * order source type switches between a text title and a product image. The reply is stored in
 * moneyReturnData so the click handler can repackage it for the pay-back screen, or open the order
 * screen by order id.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.bean.request.returngoods.ReturnGoodsDetails;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.MoneyReturnDetailResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.MyAfterSalesResp;
import com.bellavan.b2b.qifuyun_android.app.demand.dialog.AddDeliveryInfoDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.MessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.manager.RxManager;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.order.activity.OrderDetailsActivity;
import com.bellavan.b2b.qifuyun_android.app.order.utils.OrderUtils;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.TimeUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class MoneyReturnDetailActivity extends BaseFragmentActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.action_iv)
    ImageView actionIv;
    @BindView(R.id.action_tv)
    TextView actionTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.titlebar_ly)
    RelativeLayout titlebarLy;
    @BindView(R.id.iv_error_net)
    ImageView ivErrorNet;
    @BindView(R.id.iv_error_data_null)
    ImageView ivErrorDataNull;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_return_order_id)
    TextView tvReturnOrderId;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_delivery_id)
    TextView tvDeliveryId;
    @BindView(R.id.tv_delivery_company_name)
    TextView tvDeliveryCompanyName;
    @BindView(R.id.tv_delivery_tel)
    TextView tvDeliveryTel;
    @BindView(R.id.ll_delivery_info)
    LinearLayout llDeliveryInfo;
    @BindView(R.id.tv_check_order)
    TextView tvCheckOrder;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.tv_money_back)
    TextView tvMoneyBack;
    @BindView(R.id.tv_check_pay_back)
    TextView tvCheckPayBack;
    @BindView(R.id.ll_payback)
    LinearLayout llPayback;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.scroll_data)
    ScrollView scrollData;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.fl_data_error)
    FrameLayout flDataError;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.tv_error_btn)
    TextView tvErrorBtn;
    @BindView(R.id.rl_error_status)
    RelativeLayout rlErrorStatus;
    @BindView(R.id.rl_reset_load)
    RelativeLayout rlResetLoad;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrict;
    @BindView(R.id.product_img)
    ImageView productImg;
    @BindView(R.id.tv_brand)
    TextView mBrandTv;

    private String extraText1 = "";
    private String extraText2 = "";
    private String extraText3 = "";
    private String extraText4 = "";
    private LoadingDialog loadingDialog;
    /** 0 while the return order state is 9 or 16, otherwise 1 */
    private int pageType;
    private String returnOrderId;
    /**
     * Last detail data received. It stays null until the first successful load, and the pay-back
     * click checks for that before building its bundle.
     */
    private MoneyReturnDetailResp.DataBean moneyReturnData;
    private ReturnGoodsDetails returnGoodsDetails;
    private AddDeliveryInfoDialog addDeliveryInfoDialog;
    private MyAfterSalesResp.ListDataBean afterSalesData;
    private String title = "";
    private String productName = "";
    private String returnProductQuantity = "";
    private String productPrice = "";
    private String productTypeName = "";
    private String brandName = "";
    private String payType = "";
    private String returnTotalPrice = "";
    /**
     * Order id copied from the reply. It keeps its empty initial value until a load succeeds.
     */
    private String orderId = "";
    private String orderTime = "";
    private MessageDialog messageDialog;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_money_return_details);
    }

    @Override
    protected void initData() {
        titleTv.setText("退款单详情");
        loadingDialog = new LoadingDialog(this, "加载中...");
        // The caller must pass a "Data" bundle holding returnOrderId. pageType defaults to 0 when
        // it is missing, and showDetail later replaces it based on the reply's state.
        Bundle mSummary = getIntent().getBundleExtra("Data");
        pageType = mSummary.getInt("pageType", 0);
        returnOrderId = mSummary.getString("returnOrderId");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        loadDetail();
    }

    /** 请求->退款单详情 */
    private void loadDetail() {
        // The loading dialog opens before the request and is dismissed in both the success
        // callback and the error callback, so it never stays on screen after the request ends.
        loadingDialog.showLoading();
        JsonObject param = new JsonObject();
        param.addProperty("returnOrderId", returnOrderId);
        param.addProperty("token", UserManager.getInstance().getToken());
        // bindLifecycle ties the request to this activity's lifecycle, and applySchedulers sets
        // its threads. The flatMap turns a reply into an error when it is null, has a code other
        // than "0", or carries no data, so only usable replies reach showDetail.
        ApiManager.getApiService().getMoneyReturnDetail(param).compose(bindLifecycle()).compose(RxManager.applySchedulers()).flatMap(new Func1<MoneyReturnDetailResp, Observable<MoneyReturnDetailResp>>() {
            @Override
            public Observable<MoneyReturnDetailResp> call(MoneyReturnDetailResp resp) {
                if (resp != null && resp.getCode().equals("0") && resp.getData() != null) {
                    return Observable.just(resp);
                } else {
                    // The server's message becomes the error text. A null reply or a blank message
                    // falls back to the generic server-error text, which onError then shows as a
                    // toast.
                    return Observable.error(new Throwable(resp == null || StringUtils.isEmpty(resp.getMessage())
                            ? "服务器错误！" : resp.getMessage()));
                }
            }
        }).subscribe(new Action1<MoneyReturnDetailResp>() {
            @Override
            public void call(MoneyReturnDetailResp resp) {
                onSuccess(resp);
            }

            private void onSuccess(MoneyReturnDetailResp resp) {
                loadingDialog.dismissSafely();
                showDetail(resp.getData());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onError(throwable);
            }

            private void onError(Throwable e) {
                loadingDialog.dismissSafely();
                // Uses the same fallback for any throwable without a message, so the toast is
                // never empty.
                UIUtils.showToast(StringUtils.isEmpty(e.getMessage()) ? "服务器错误！" : e.getMessage());
            }
        });
    }

    /**
     * Copies fields from the reply into both member fields and views. A null data object leaves
     * the screen as it was.
     */
    private void showDetail(MoneyReturnDetailResp.DataBean data) {
        if (data != null) {
            moneyReturnData = data;
            // For example, state "9" or "16" gives pageType 0, and state "5" gives pageType 1.
            // This overrides whatever pageType the intent carried.
            if (data.getReturnOrderState().equals("9") || data.getReturnOrderState().equals("16")) {
                pageType = 0;
            } else {
                pageType = 1;
            }
            Logger.d("售后 退款单详情:" + data);
            title = data.getTitle();
            // The product fields are kept in members as well as shown, though only productTypeName
            // and payType are read again later in this method.
            productName = data.getReturnOrderDetailDto().getProductName();
            returnProductQuantity = data.getReturnOrderDetailDto().getReturnProductQuantity();
            productPrice = data.getReturnOrderDetailDto().getProductPrice();
            productTypeName = data.getReturnOrderDetailDto().getProductTypeName();
            brandName = data.getReturnOrderDetailDto().getBrandName();
            returnTotalPrice = data.getReturnOrderDetailDto().getReturnTotalPrice();
            payType = data.getPayType();
            orderId = data.getOrderId();
            orderTime = data.getOrderTime();
            tvCar.setText(title);
            tvName.setText(productName);
            // Shows the unit price followed by the payment-type name that OrderUtils derives from
            // payType.
            tvType.setText("￥" + productPrice + "  " + OrderUtils.getPayTypeName(payType));
            tvPrice.setText("退货数量：" + data.getReturnOrderDetailDto().getReturnProductQuantity());
            tvTotalPrict.setText("总计：  ￥" + returnTotalPrice);
            tvOrderId.setText("订单编号：" + data.getOrderId());
            tvOrderTime.setText("下单时间：" + TimeUtils.formatTime(data.getOrderTime()));
            tvReturnOrderId.setText("退货单编号：" + data.getReturnOrderId());
            tvApplyTime.setText("申请时间：" + TimeUtils.formatTime(data.getApplyTime()));
            // pageType 0 shows the tip and only the refund creation time, and hides the finish
            // time, refund method and refund amount rows. pageType 1 hides the tip and fills those
            // rows instead. The delivery-named views are reused here to hold refund fields.
            if (pageType == 0) {
                tvTips.setVisibility(View.VISIBLE);
                tvDeliveryId.setText("退款单生成时间：" + TimeUtils.formatTime(data.getRefundTime()));
                tvDeliveryCompanyName.setVisibility(View.GONE);
                tvDeliveryTel.setVisibility(View.GONE);
                tvMoneyBack.setVisibility(View.GONE);
            } else {
                tvTips.setVisibility(View.GONE);
                tvDeliveryId.setText("退款单生成时间：" + TimeUtils.formatTime(data.getRefundTime()));
                tvDeliveryCompanyName.setText("退款时间：" + TimeUtils.formatTime(data.getFinishTime()));
                tvDeliveryTel.setText("退款方式：" + OrderUtils.getPayTypeName(payType));
                tvMoneyBack.setText("退款金额：￥" + returnTotalPrice);
            }
            // Channel "1" hides the pay-back section and the apply time. Other channels keep the
            // visibility set by the layout, since nothing here shows those views again.
            if (data.getReturnOrderChannel().equals("1")) {
                llPayback.setVisibility(View.GONE);
                tvApplyTime.setVisibility(View.GONE);
            }
            // Source type "0" replaces the title text with the product image and a brand line.
            // TextUtils.equals accepts a null source type, which takes the else branch.
            if (TextUtils.equals(data.getOrderSourceType(), "0")) {
                tvCar.setVisibility(View.GONE);
                productImg.setVisibility(View.VISIBLE);
                DisplayImageView.displayImage(UIUtils.getContext(), productImg, ImagePathUtils.getImageUrl(data.getReturnOrderDetailDto().getProductImage()));
                mBrandTv.setVisibility(View.VISIBLE);

                MoneyReturnDetailResp.DataBean.ReturnOrderDetailDtoBean orderDetailDto = data.getReturnOrderDetailDto();
                // The brand falls back to an empty string when the detail object is null. For
                // example, type name "A" with no detail object gives the brand line "A ".
                String productBrand = orderDetailDto != null ? orderDetailDto.getBrandName() : "";
                mBrandTv.setText(productTypeName + " " + productBrand);
            } else {
                tvCar.setVisibility(View.VISIBLE);
                productImg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission result to the shared PermissionsManager so that requests made
        // through it receive the grant outcome.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_check_pay_back, R.id.tv_check_order, R.id.back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check_pay_back: {
                // The tap does nothing until a detail reply has been stored.
                if (moneyReturnData == null) {
                    break;
                }
                // Builds an after-sales list item from the stored detail, copying only the
                // supplier, order, price and product fields. It is then passed to
                // PayBackDetailActivity as the serializable "Data" extra, together with pageType
                // 3.
                MyAfterSalesResp.ListDataBean listDataBean = new MyAfterSalesResp.ListDataBean();
                MyAfterSalesResp.ListDataBean.ReturnOrderDetailDtoBean returnOrderDetailDtoBean = new
                        MyAfterSalesResp.ListDataBean.ReturnOrderDetailDtoBean();
                listDataBean.setOrderSourceType(moneyReturnData.getOrderSourceType());
                listDataBean.setSupplierCompanyName(moneyReturnData.getSupplierCompanyName());
                listDataBean.setSupplierContractPerson(moneyReturnData.getSupplierContractPerson());
                listDataBean.setSupplierTelephone(moneyReturnData.getSupplierTelephone());
                listDataBean.setSupplierAddress(moneyReturnData.getSupplierAddress());
                listDataBean.setTitle(moneyReturnData.getTitle());
                listDataBean.setOrderId(moneyReturnData.getOrderId());
                listDataBean.setOrderTime(moneyReturnData.getOrderTime());
                listDataBean.setApplyTotalPrice(moneyReturnData.getApplyTotalPrice());
                listDataBean.setReturnOrderId(moneyReturnData.getReturnOrderId());
                returnOrderDetailDtoBean.setReturnProductQuantity(moneyReturnData.getReturnOrderDetailDto().getReturnProductQuantity());
                returnOrderDetailDtoBean.setProductName(moneyReturnData.getReturnOrderDetailDto().getProductName());
                returnOrderDetailDtoBean.setProductPrice(moneyReturnData.getReturnOrderDetailDto().getProductPrice());
                returnOrderDetailDtoBean.setProductTypeName(moneyReturnData.getReturnOrderDetailDto().getProductTypeName());
                returnOrderDetailDtoBean.setProductImage(moneyReturnData.getReturnOrderDetailDto().getProductImage());
                listDataBean.setReturnOrderDetailDto(returnOrderDetailDtoBean);
                Bundle bundle = new Bundle();
                bundle.putInt("pageType", 3);
                bundle.putSerializable("Data", listDataBean);
                JumpUtils.startActivity(this, PayBackDetailActivity.class, bundle);
                break;
            }
            case R.id.tv_check_order: {
                Bundle bundle = new Bundle();
                // Passes the order id under ORDER_ID. If no load has succeeded yet, this is the
                // empty initial value.
                bundle.putString("ORDER_ID", orderId);
                JumpUtils.startActivity(this, OrderDetailsActivity.class, bundle);
                break;
            }

            case R.id.back_iv:
                // The back icon closes this screen.
                finish();
                break;
        }
    }
}
