/*
 * Lets the user pay for an order passed in the intent. It shows the total and lists WeChat and
 * Alipay, plus a credit row once that loads. On the pay button it creates the order on the server
 * if needed and then pays it. The class of the "payOrder" extra picks the submit path, and every
 * path that creates orders ends by putting the order ids in a WeixinOrderListBean and handing it
 * to dispatchPay. selectedPayType is shared by the list rows, the payment switch and the payType
 * code sent with orders. Created orders are kept in weixinOrder and cached in preferences so
 * checkOrderPaid can query them.
 */
package com.bellavan.b2b.qifuyun_android.app.order.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.event.PayEvent;
import com.bellavan.b2b.qifuyun_android.app.bean.request.BuyerAgainRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.request.CommentDemandOrderBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.CommentShoppingOrderBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.NewAliOrderListBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.WeixinOrderListBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.WeixinPayBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.CommentSingleOrderBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.DemandOrderRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.response.AccountAmountAndStateBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.AliListBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.CommentDemandOrderResult;
import com.bellavan.b2b.qifuyun_android.app.bean.response.CommentOrderResult;
import com.bellavan.b2b.qifuyun_android.app.bean.response.PayTypeBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.SingleOrderResult;
import com.bellavan.b2b.qifuyun_android.app.bean.response.ZQPayResultBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderAgainRespEntity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.DemandDetailsActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.PriceDetailsActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.PublishListActivity;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.manager.RxManager;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.order.adapter.PayTypeAdapter;
import com.bellavan.b2b.qifuyun_android.app.pay.alipay.Alipay;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductDetailActivity;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductListActivity;
import com.bellavan.b2b.qifuyun_android.app.product.activity.SelectGoodsClassifyActivity;
import com.bellavan.b2b.qifuyun_android.app.store.activity.StoreDetailActivity;
import com.bellavan.b2b.qifuyun_android.app.store.activity.StoreListActivity;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.AllCommentOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.CommentOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyCollectionActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyShoppingCartActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.ShoppingCartActivity;
import com.bellavan.b2b.qifuyun_android.app.utils.DecimalUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.MathTransformUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.PayUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.ui.ActivityManager;
import com.bellavan.b2b.qifuyun_android.widget.ui.FloatViewHelper;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.PhoneUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.SharedPreferencesUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.bellavan.b2b.qifuyun_android.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 类名  PayActivity
 * 包名  com.bellavan.b2b.qifuyun_android.app.order.activity
 * 描述  订单支付页面
 */
public class PayActivity extends BaseAppcompatActivity implements AdapterView.OnItemClickListener{
    /**
     * Pay-type list. A row's index equals the pay type constant below: 0 is WeChat, 1 is Alipay,
     * and 2 is credit once loadCreditState appends it.
     */
    @BindView(R.id.lv_content)
    ListView mLv_content;
    /**
     * Shows "合计：￥" plus the total formatted to two decimals, set once in initData.
     */
    @BindView(R.id.tv_goods_price)
    TextView mGoodsPrice;

    /**
     * Built in initPayTypes over payTypes. It also holds the credit flags, available and balance
     * sufficient, that onItemClick checks before the credit row can be chosen.
     */
    private PayTypeAdapter payTypeAdapter;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.iv_sercvice)
    ImageView iv_sercvice;
    /**
     * A second display of the same total, with only the currency sign in front.
     */
    @BindView(R.id.tv_jine)
    TextView tv_jine;
    /**
     * Rows shown in mLv_content. The list starts with two entries and gets the credit entry later,
     * so its size is 2 until loadCreditState answers and 3 afterwards.
     */
    private List<PayTypeBean.ListDataBean> payTypes;
    /**
     * Total as a decimal string. checkPriceInvalid and loadCreditState parse it again; it is "0"
     * when the order could not be read.
     */
    private String totalPrice;
    /**
     * The "TAG" extra. When it equals WAIT_PAY_TAG, a row choice is saved to preferences under
     * "payType".
     */
    private String payTag;

    /**
     * The pay button view, captured on its first click so async callbacks can re-enable it. It is
     * null until then, hence the null checks before setClickable.
     */
    private View submitButton;
    /**
     * One of CommentShoppingOrderBean, CommentSingleOrderBean, CommentDemandOrderBean,
     * BuyerAgainRequest or WeixinOrderListBean. Its runtime class picks both how the total is read
     * and which submit path runs.
     */
    Serializable payOrder;
    /**
     * Set once the server has created the orders. After that, each submit method skips creation
     * and pays these ids, and leaving the screen asks for confirmation first.
     */
    private WeixinOrderListBean weixinOrder;

    /** 对应的类型 */
    private int selectedPayType = -1;
        private final int typeSubmitOnly = -2;
    /**
     * Pay type values double as list positions and, plus one, as the server's payType code: WeChat
     * 0 gives "1", Alipay 1 gives "2", credit 2 gives "3".
     */
    private final int typeWeixin = 0;
    private final int typeAlipay = 1;
    private final int typeCredit = 2;

    /**
     * The intent's "Data" bundle. It is kept as a field because resolveTotalPrice reads the
     * "TotalPrice" extra from it.
     */
    Bundle dataBundle;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay);
    }

    /**
     * EventBus delivers this on the main thread, so the dialog and button calls run on the UI
     * thread. Only the "hide_dialog" tag is handled: it ends the loading state and lets the user
     * press pay again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent payEvent) {
        if (payEvent == null) {
            return;
        }
        switch (payEvent.getmTag()) {
            case "hide_dialog":
                loadingDialog.dismissSafely();
                if (submitButton != null)
                    submitButton.setClickable(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // Pairs with the unregister in onDestroy. EventBus keeps registered subscribers, so
        // without that call a destroyed screen would keep receiving PayEvent.
        EventBus.getDefault().register(this);
        httpManager = HttpManager.getInstance();
        //获取订单对象
        loadingDialog = new LoadingDialog(this, "正在获取支付类型……");
        // The caller must supply this bundle. Without a "Data" extra this returns null and the
        // next line throws.
        dataBundle = getIntent().getBundleExtra("Data");
        payOrder = dataBundle.getSerializable("payOrder");
        titleTv.setText("支付");
        backIv.setVisibility(View.VISIBLE);
        // Must run after dataBundle and payOrder are set above, because it reads both.
        totalPrice = resolveTotalPrice();
        // Runs after resolveTotalPrice, so this value replaces whatever that method stored in
        // payTag.
        payTag = dataBundle.getString("TAG");
        // formatTwoDecimals receives the total as a string. For a shopping order with sub-totals
        // "120.5" and "80" it receives "200.5".
        mGoodsPrice.setText("合计：￥" + DecimalUtils.formatTwoDecimals(totalPrice));
        tv_jine.setText("￥" + DecimalUtils.formatTwoDecimals(totalPrice));
        // Either flag makes back navigation show the leave dialog, even before any order has been
        // created on this screen.
        fromComment = dataBundle.getBoolean("fromComment");
        fromShoppingCart = dataBundle.getBoolean("fromShoppingCart");
    }

    /**
     * Reads the total from whichever order type was passed in. A shopping order uses the sum of
     * its sub-orders, one per seller. An unknown type, a null order or any exception while reading,
     * such as an empty order list, gives "0". The positive-amount check then blocks WeChat, Alipay
     * and zero-amount payment.
     */
    private String resolveTotalPrice() {
        String total;
        try {
            if (payOrder instanceof CommentShoppingOrderBean) {
                // BigDecimal addition keeps the decimal strings exact. For example, "0.1" plus
                // "0.2" sums to "0.3", which double addition would not give.
                BigDecimal sum = new BigDecimal(0);
                for (CommentShoppingOrderBean.OrderListBean order : ((CommentShoppingOrderBean)payOrder).getOrderList()) {
                    sum = sum.add(new BigDecimal(order.getTotalPrice()));
                }
                total = sum.toString();
            } else if (payOrder instanceof CommentSingleOrderBean) {
                total = ((CommentSingleOrderBean)payOrder).getOrder().getTotalPrice();
            } else if (payOrder instanceof BuyerAgainRequest) {
                total = ((BuyerAgainRequest)payOrder).getOrder().getTotalPrice();
            } else if (payOrder instanceof CommentDemandOrderBean) {
                total = ((CommentDemandOrderBean)payOrder).getOrder().getTotalPrice();
            } else if (payOrder instanceof WeixinOrderListBean){
                // For an existing order list the total comes from the bundle's "TotalPrice" extra
                // rather than from the order object.
                total = dataBundle.getString("TotalPrice");
                payTag = total;
            } else {
                total = "0";
            }
        }catch (Exception e){
            total = "0";
        }
        return total;
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Routes an order id list to the payment call for selectedPayType. WeChat and Alipay run only
     * when the total parses to more than zero; otherwise checkPriceInvalid shows a toast and
     * undoes the loading state. Credit does not go through that check.
     */
    private void dispatchPay(WeixinOrderListBean orderList) {
        switch (selectedPayType) {
            case typeSubmitOnly:
                // 交易金额为0
                if (!checkPriceInvalid()) {
                    submitOrderData(orderList);
                }
                break;
            case typeWeixin:
                // 微信支付
                if (!checkPriceInvalid()) {
                    payByWeixin(orderList);

                }
                break;
            case typeAlipay:
                // 支付宝
                if (!checkPriceInvalid()) {
                    payByAlipay(orderList);
                }
                break;
            case typeCredit:
                // Credit is the only branch that sets its dialog text here; the WeChat and Alipay
                // branches set it inside their own payment methods.
                loadingDialog.showLoadingWithMessage("账期支付");

                // The button is re-enabled before the credit request starts, unlike WeChat and
                // Alipay, whose callbacks re-enable it.
                if(submitButton != null)submitButton.setClickable(true);
                payByCredit(orderList);
                break;
            // Reached for any other value, for example -1. It only undoes the loading state and
            // starts no payment.
            default:
                loadingDialog.dismissSafely();
                if (submitButton != null)
                    submitButton.setClickable(true);
        }


        // Caches the id list as JSON under "user_message"/"pay_message" for checkOrderPaid to read
        // back. This happens only for WeChat and Alipay, and it runs even when checkPriceInvalid
        // stopped the payment.
        if (selectedPayType == typeWeixin || selectedPayType == typeAlipay) {
            SharedPreferencesUtils.putString(App.getContext(), "user_message", "pay_message", new Gson().toJson(orderList));
        }

    }

    /**
     * Returns false with a toast when the intent carried no order. This stops the pay click before
     * the button is disabled.
     */
    private boolean checkOrderExists() {
        if (payOrder == null) {
            ToastUtils.showToast(App.getContext(),"获取订单信息失败！");
            return false;
        }
        return true;
    }

    /**
     * Returns true when payment must not go ahead: a total of "0.00" fails and "0.01" passes. On
     * failure it undoes the loading state and re-enables the button itself, so callers only need
     * to skip the payment.
     */
    private boolean checkPriceInvalid() {
        if (MathTransformUtils.parseDoubleOrZero(totalPrice) <= 0) {
            UIUtils.showToast("请选择价格大于0的商品");
            loadingDialog.dismissSafely();
            if (submitButton != null)
                submitButton.setClickable(true);
            return true;
        }
        return false;
    }

    /**
     * Builds the two fixed rows with WeChat marked selected, binds the adapter, then asks
     * loadCreditState for the third row. The list is usable before that answer arrives.
     */
    @Override
    protected void initPayTypes() {

        payTypes = new ArrayList<>();
        PayTypeBean.ListDataBean entity = new PayTypeBean.ListDataBean();
        entity.setPayId(7);
        entity.setPayName("微信支付");
        entity.setPaySeq(2);
        entity.setSelect(true);
        PayTypeBean.ListDataBean entity1 = new PayTypeBean.ListDataBean();
        entity1.setPayId(9);
        entity1.setPayName("支付宝支付");
        entity1.setPaySeq(3);
        PayTypeBean.ListDataBean entity2 = new PayTypeBean.ListDataBean();
        entity2.setPayId(6);
        entity2.setPayName("账期");
        entity2.setPaySeq(4);

        payTypes.add(entity);
        payTypes.add(entity1);

        // The adapter gets the same list instance, so the credit row added later shows up after
        // notifyDataSetChanged without a new adapter.
        payTypeAdapter = new PayTypeAdapter(R.layout.item_pay_type, payTypes);
        mLv_content.setAdapter(payTypeAdapter);
        //根据payTag来判断以前是否有过选择支付方式
        if (StringUtils.isEmpty(payTag)) {
            selectedPayType = 0;
        } else {
            selectedPayType = SharedPreferencesUtils.getInt(App.getContext(), "user_message", "payType",0);
        }
        selectedPayType = 0;
        // Makes the row flags match selectedPayType before the user touches the list.
        selectPayType(selectedPayType);
        mLv_content.setOnItemClickListener(this);

        // Starts the credit lookup last, after payTypes and payTypeAdapter exist, because its
        // callbacks write into both.
        loadCreditState();

    }

    /**
     * The WeChat and Alipay rows are always selectable. The credit row is taken only when the
     * adapter reports credit available and the balance sufficient; otherwise the tap is ignored
     * and the previous choice stays.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (position == 0 || position == 1) {
            selectedPayType = position;
            selectPayType(position);
            // The choice is remembered only when the screen was opened with the WAIT_PAY_TAG tag.
            if (WAIT_PAY_TAG.equals(payTag)) {
                SharedPreferencesUtils.putInt(App.getContext(), "user_message", "payType", selectedPayType);
            }
            return;
        }
        boolean creditAvailable = payTypeAdapter.isCreditAvailable();
        boolean balanceSufficient = payTypeAdapter.isBalanceSufficient();
        // loadCreditState sets both flags only when the credit balance covers the total. A balance
        // of 100 against a total of 320.50 sets availability alone, so the row shows but cannot be
        // picked.
        if (!creditAvailable || !balanceSufficient) {
            return;
        }
        selectedPayType = position;
        selectPayType(position);
        if (WAIT_PAY_TAG.equals(payTag)) {
            SharedPreferencesUtils.putInt(App.getContext(), "user_message", "payType", selectedPayType);
        }
    }

    /**
     * Single selection: every row is cleared and then the row at position is marked. position must
     * be a valid index in payTypes.
     */
    private void selectPayType(int position) {
        // Guards a call made before initPayTypes has built the list.
        if (payTypes == null)
            return;
        for (int index = 0; index < payTypes.size(); index++) {
            payTypes.get(index).setSelect(false);
        }
        payTypes.get(position).setSelect(true);
        // Redraws the rows so the new single selection shows.
        payTypeAdapter.notifyDataSetChanged();
    }

    private boolean sessionFlag = false;
    private boolean fromComment = false;
    /**
     * Value of the "TAG" extra that turns on saving the chosen pay type.
     */
    public static final String WAIT_PAY_TAG = "WAIT_PAY_TAG";
    private boolean fromShoppingCart = false;

    /**
     * Once orders exist (weixinOrder is set), or the screen was opened from the comment or cart
     * flow, leaving goes through the confirmation dialog. Otherwise the screen simply closes.
     */
    @Override
    public void onBackPressed() {
        if(weixinOrder!=null) {
            showLeaveDialog();
        } else if(fromComment || fromShoppingCart){
            showLeaveDialog();
        } else {
            finish();
        }
    }

    @OnClick({R.id.back_iv, R.id.btn_comment_order, R.id.iv_sercvice})
    public void onClick(View v) {
        switch (v.getId()) {
            // Follows the same rules as onBackPressed, for the toolbar back icon.
            case R.id.back_iv: {
                if(weixinOrder!=null) {
                    showLeaveDialog();
                } else if(fromComment || fromShoppingCart){
                    showLeaveDialog();
                } else {
                    finish();
                }
            }
            break;
            case R.id.iv_sercvice: {
                // Asks for confirmation first, then requests CALL_PHONE at run time. The call is
                // placed only in onGranted; a denial shows a toast instead.
                new AlertMessageDialog(mActivity).showWarn("是否拨打客服电话\n010-00000000", "取消",
                        "确定", new AlertMessageDialog.OnWarnClickListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                PermissionsManager.getInstance().requestPermission(PayActivity.this, Manifest.permission.CALL_PHONE, "示例应用 需要开启拨打电话权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {
                                    @Override
                                    public void onGranted() {
                                        //同意权限
                                        PhoneUtils.callPhone(mActivity,"01000000000");
                                    }

                                    @Override
                                    public void onDenied(String permission) {
                                        //拒绝权限
                                        ToastUtils.showToast(mActivity, "请开启拨打电话权限");
                                    }
                                });

                            }
                        });
            }
            break;
            case R.id.btn_comment_order:
                // Stored before any check, so later callbacks can re-enable this exact view.
                submitButton = v;
                // Both checks show their own toast when they fail, so the empty branches need
                // nothing more.
                if (!checkPayTypeSelected()) {
                } else if (!checkOrderExists()) {

                } else {
                    // Disabled before submission so a second tap cannot create or pay the orders
                    // twice. Each failure path turns it back on.
                    v.setClickable(false);
                    submitOrder();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Confirming opens the pending-payment list, then closes the screens of the buying flows, this
     * one included. Cancelling keeps the user here.
     */
    private void showLeaveDialog() {
        new AlertMessageDialog(this).showWarn("订单已生成，如需支付请移驾待支付列表。确定离开吗？", "取消",
                "确定", new AlertMessageDialog.OnWarnClickListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        JumpUtils.startActivity(PayActivity.this, WaitPayActivity.class);
                        finishRelatedActivities();
                    }
                });
    }

    /**
     * Asks ActivityManager to close each listed screen class. These cover the demand, product,
     * store, collection, cart, order, comment and payment screens.
     */
    private void finishRelatedActivities() {
        ActivityManager.getInstance().finishActivity(PublishListActivity.class);// 发布
        ActivityManager.getInstance().finishActivity(DemandDetailsActivity.class);// 需求详情
        ActivityManager.getInstance().finishActivity(PriceDetailsActivity.class);// 报价详情
        ActivityManager.getInstance().finishActivity(BuyerAgainActivity.class);// 立即购买
        ActivityManager.getInstance().finishActivity(WaitPayActivity.class);// 待支付
        ActivityManager.getInstance().finishActivity(AllOrderActivity.class);// 全部订单
        ActivityManager.getInstance().finishActivity(PayActivity.class);// 支付
        ActivityManager.getInstance().finishActivity(ProductDetailActivity.class);// 商品详情
        ActivityManager.getInstance().finishActivity(ProductListActivity.class); //商品列表
        ActivityManager.getInstance().finishActivity(StoreDetailActivity.class); //店铺
        ActivityManager.getInstance().finishActivity(SelectGoodsClassifyActivity.class); //商品分类
        ActivityManager.getInstance().finishActivity(StoreListActivity.class); //店铺
        ActivityManager.getInstance().finishActivity(MyCollectionActivity.class);
        ActivityManager.getInstance().finishActivity(MyShoppingCartActivity.class);
        ActivityManager.getInstance().finishActivity(AllCommentOrderActivity.class);
        ActivityManager.getInstance().finishActivity(CommentOrderActivity.class);
        ActivityManager.getInstance().finishActivity(ShoppingCartActivity.class);
    }

    /**
     * 按订单类型提交订单
     */
    private void submitOrder() {
        // The four order-creating types each go through their own submit method. A
        // WeixinOrderListBean from the pending list already has server ids and is paid directly.
        if (payOrder instanceof CommentShoppingOrderBean) {
            submitShoppingOrder();
        } else if (payOrder instanceof CommentSingleOrderBean) {
            submitSingleOrder();
        } else if (payOrder instanceof CommentDemandOrderBean) {
            submitDemandOrder();
        } else if (payOrder instanceof BuyerAgainRequest) {
            submitBuyerAgainOrder();
        } else if (payOrder instanceof WeixinOrderListBean){
            //接收到待支付传过来的OrderList
            loadingDialog.showLoading();
            // There is no creation step here, so weixinOrder stays unset for this order type.
            dispatchPay((WeixinOrderListBean)payOrder);
        }else {
            ToastUtils.showToast(App.getContext(),"未获取该类型订单！");
        }
    }

    /**
     * Creates a buy-again order once and pays it. A second attempt after a failed payment finds
     * weixinOrder set and goes straight to dispatchPay with the same ids.
     */
    private void submitBuyerAgainOrder() {
        loadingDialog.showLoading();
        if (weixinOrder != null) {
            dispatchPay(weixinOrder);
            return;
        }
        // Writes the pay type into the request before sending, so the server records the chosen
        // method; for example, Alipay (1) is sent as "2".
        setBuyerAgainPayType((BuyerAgainRequest) payOrder);
        Observable<OrderAgainRespEntity> observable = ApiManager.getApiService()
                .submitBuyerAgainOrder((BuyerAgainRequest) payOrder);
        httpManager.request(observable, new OnResultListener<OrderAgainRespEntity>() {
            @Override
            public void onSuccess(OrderAgainRespEntity orderAgainRespEntity) {
                // Success needs code 0 and at least one created order. Anything else is handled as
                // failure with a fixed message.
                if (orderAgainRespEntity != null && orderAgainRespEntity.getCode() == 0 && orderAgainRespEntity.getData() != null && orderAgainRespEntity.getData().size() > 0) {
                    List<String> orderIds = new ArrayList<>();
                    // The loop keeps the parent id of the last item, so with items parented P1 and
                    // then P2 the list carries P2.
                    String parentOrderId = "";
                    for (int index = 0; index < orderAgainRespEntity.getData().size(); index++) {
                        orderIds.add(orderAgainRespEntity.getData().get(index).getOrderId());
                        parentOrderId = orderAgainRespEntity.getData().get(index).getParentOrderId();
                    }
                    // Cached before paying, so a later tap or the back button sees that orders now
                    // exist.
                    weixinOrder = new WeixinOrderListBean(UserManager.getInstance(mContext).getToken(), orderIds, parentOrderId);

                    dispatchPay(weixinOrder);
                } else {
                    // Failure caches nothing, so the next tap submits the order again.
                    if (submitButton != null)
                        submitButton.setClickable(true);
                    loadingDialog.dismissSafely();
                    ToastUtils.showToast(mContext, "提交订单失败,请稍后重试");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (submitButton != null)
                    submitButton.setClickable(true);
                ToastUtils.showToast(mContext, "提交订单失败,请稍后重试");
                loadingDialog.dismissSafely();
            }

            @Override
            public void onNetError() {
                if (submitButton != null)
                    submitButton.setClickable(true);
                ToastUtils.showToast(mContext, "提交订单失败,请稍后重试");
                loadingDialog.dismissSafely();
            }
        });

    }

    /**
     * 设置再次购买订单的支付类型
     * @param order
     */
    private void setBuyerAgainPayType(BuyerAgainRequest order) {
        /**
         * orderBean.getPayType() 1 微信
         *                        2 支付宝
         *                        3 账期
         */
        if (order == null || order.getOrder()==null) {
            return;
        }
        // Converts the zero-based selection to the server's one-based code, e.g. credit 2 becomes
        // "3". Evaluation runs left to right, so 2 + 1 + "" gives "3", not "21".
        order.getOrder().setPayType(selectedPayType + 1 + "");
    }

    /**
     * Demand detail taken out of the order bean before submission. It is sent on its own once the
     * new order id is known.
     */
    private DemandOrderRequest demandRequest;

    /**
     * Sends two requests in sequence: first the demand order, then the demand request tagged with
     * the new order id. The orders are paid only after both succeed.
     */
    private void submitDemandOrder() {
        loadingDialog.showLoading();
        if (weixinOrder != null) {
            dispatchPay(weixinOrder);
            return;
        }
        CommentDemandOrderBean demandOrderBean = (CommentDemandOrderBean) payOrder;
        DemandOrderRequest orderRequest = demandOrderBean.getDemandOrderRequest();
        // On a second attempt the bean's request was already cleared by the next line, so the
        // field keeps the copy saved on the first attempt.
        if (orderRequest != null) demandRequest = orderRequest;
        // The order is submitted without its demand request; submitDemandRequest sends that
        // afterwards.
        demandOrderBean.setDemandOrderRequest(null);
        setDemandPayType(demandOrderBean);
        ApiManager.getApiService().submitDemandOrder(demandOrderBean)
                .compose(bindToLifecycle())
                .compose(RxManager.applySchedulers())
                .flatMap(new Func1<CommentDemandOrderResult, Observable<List<CommentDemandOrderResult.DataBean>>>() {
                    @Override
                    public Observable<List<CommentDemandOrderResult.DataBean>> call(CommentDemandOrderResult orderResult) {
                        // A non-zero code or empty data becomes an error, so the single error
                        // action below handles both server rejections and request failures. It
                        // uses the server message when one is present.
                        if (orderResult == null || orderResult.getCode() != 0 || orderResult.getData() == null || orderResult.getData().size() <= 0) {
                            return Observable.error(new Throwable((orderResult != null && !StringUtils.isEmpty(orderResult.getMessage())) ? orderResult.getMessage() : "提交订单失败！"));
                        }
                        return Observable.just(orderResult.getData());
                    }
                })
                .subscribe(new Action1<List<CommentDemandOrderResult.DataBean>>() {
                    @Override
                    public void call(List<CommentDemandOrderResult.DataBean> dataBean) {
                        // Passes the field, not the local variable, so a copy saved on an earlier
                        // attempt is still used.
                        submitDemandRequest(dataBean, demandRequest);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (submitButton != null)
                            submitButton.setClickable(true);
                        loadingDialog.dismissSafely();
                        ToastUtils.showToast(App.getContext(),throwable.getMessage());
                    }
                });
    }

    /**
     * 设置需求订单的支付类型
     * @param demandOrderBean
     */
    private void setDemandPayType(CommentDemandOrderBean demandOrderBean) {
        /**
         * orderBean.getPayType() 1 微信
         *                        2 支付宝
         *                        3 账期
         */
        if (demandOrderBean == null || demandOrderBean.getOrder() == null) {
            return;
        }
        demandOrderBean.getOrder().setPayType(selectedPayType + 1 + "");
    }

    /**
     * Attaches the first created order's id to the demand request and posts it. On success that
     * single id becomes weixinOrder and is paid; an empty id stops with an "订单异常" toast.
     */
    private void submitDemandRequest(List<CommentDemandOrderResult.DataBean> data, DemandOrderRequest demandOrderRequest) {
        final CommentDemandOrderResult.DataBean dataBean = data.get(0);
        if (StringUtils.isEmpty(dataBean.getOrderId())) {
            loadingDialog.dismissSafely();
            ToastUtils.showToast(mContext, "订单异常");
            return;
        }
        // Links the separately sent demand to the order just created.
        demandOrderRequest.setOrderId(dataBean.getOrderId());
        ApiManager.getApiService().submitDemandRequest(demandOrderRequest)
                .compose(bindToLifecycle())
                .compose(RxManager.applySchedulers())
                .flatMap(new Func1<BaseBean, Observable<BaseBean>>() {
                    @Override
                    public Observable<BaseBean> call(BaseBean orderResult) {
                        // The demand request counts as sent only with code 0; the response body is
                        // not read further.
                        if (orderResult == null || orderResult.getCode() != 0) {
                            return Observable.error(
                                    new Throwable((orderResult != null && !StringUtils.isEmpty(orderResult.getMessage())) ? orderResult.getMessage() : "提交订单失败！"));
                        }
                        return Observable.just(orderResult);
                    }
                })
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean baseBean) {
                        ArrayList<String> orderIds = new ArrayList<String>();
                        orderIds.add(dataBean.getOrderId());
                        // Only the first order from the creation response is paid on this path.
                        weixinOrder = new WeixinOrderListBean(UserManager.getInstance(mContext).getToken(), orderIds, dataBean.getParentOrderId());
                        dispatchPay(weixinOrder);
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadingDialog.dismissSafely();
                        ToastUtils.showToast(App.getContext(), throwable.getMessage());
                        if (submitButton != null)
                            submitButton.setClickable(true);
                    }
                });
    }

    /**
     * Creates a single order, collects every returned order id together with the last parent id,
     * and pays them. The error action covers both rejected responses and request errors.
     */
    private void submitSingleOrder() {
        loadingDialog.showLoading();
        if (weixinOrder != null) {
            dispatchPay(weixinOrder);
            return;
        }
        CommentSingleOrderBean singleOrderBean = (CommentSingleOrderBean) payOrder;
        setSinglePayType(singleOrderBean);
        ApiManager.getApiService().submitSingleOrder(singleOrderBean)
                .compose(bindToLifecycle())
                .compose(RxManager.applySchedulers())
                .flatMap(new Func1<SingleOrderResult, Observable<SingleOrderResult>>() {
                    @Override
                    public Observable<SingleOrderResult> call(SingleOrderResult orderResult) {
                        if (orderResult == null || orderResult.getCode() != 0 || orderResult.getData() == null) {
                            return Observable.error(new Throwable((orderResult != null && !StringUtils.isEmpty(orderResult.getMessage())) ? orderResult.getMessage() : "提交失败"));
                        }
                        return Observable.just(orderResult);
                    }
                })
                .subscribe(new Action1<SingleOrderResult>() {
                    @Override
                    public void call(SingleOrderResult orderResult) {
                        ArrayList<String> orderIds = new ArrayList<String>();
                        String parentOrderId = "";
                        for (int index = 0; index < orderResult.getData().size(); index++) {
                            orderIds.add(orderResult.getData().get(index).getOrderId());
                            parentOrderId = orderResult.getData().get(index).getParentOrderId();
                        }
                        weixinOrder = new WeixinOrderListBean(UserManager.getInstance(App.getContext()).getToken(), orderIds, parentOrderId);
                        dispatchPay(weixinOrder);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (submitButton != null)
                            submitButton.setClickable(true);
                        loadingDialog.dismissSafely();
                        ToastUtils.showToast(App.getContext(),throwable.getMessage());
                    }
                });

    }

    /**
     * 设置标准订单的支付类型
     * @param singleOrderBean
     */
    private void setSinglePayType(CommentSingleOrderBean singleOrderBean) {
        /**
         * orderBean.getPayType() 1 微信
         *                        2 支付宝
         *                        3 账期
         */
        if (singleOrderBean == null || singleOrderBean.getOrder() == null) {
            return;
        }
        singleOrderBean.getOrder().setPayType(selectedPayType + 1 + "");
    }

    /**
     * Creates the cart's orders once and pays all returned ids together in one
     * WeixinOrderListBean. Like the buy-again path, a retry with weixinOrder set skips creation.
     */
    private void submitShoppingOrder() {

        loadingDialog.showLoading();
        if (weixinOrder != null) {
            dispatchPay(weixinOrder);
            return;
        }
        CommentShoppingOrderBean shoppingOrderBean = (CommentShoppingOrderBean) payOrder;

        // 设置支付类型
        setShoppingPayType(shoppingOrderBean);

        httpManager.request(ApiManager.getApiService().submitShoppingOrder(shoppingOrderBean), new OnResultListener<CommentOrderResult>() {
            @Override
            public void onSuccess(CommentOrderResult commentOrderResult) {

                if (commentOrderResult != null && commentOrderResult.getCode() == 0 && commentOrderResult.getData() != null && commentOrderResult.getData().size() > 0) {
                    List<String> orderIds = new ArrayList<>();
                    String parentOrderId = "";
                    for (int index = 0; index < commentOrderResult.getData().size(); index++) {
                        orderIds.add(commentOrderResult.getData().get(index).getOrderId());
                        parentOrderId = commentOrderResult.getData().get(index).getParentOrderId();
                    }
                    weixinOrder = new WeixinOrderListBean(UserManager.getInstance(mContext).getToken(), orderIds, parentOrderId);

                    dispatchPay(weixinOrder);
                } else {
                    if (submitButton != null)
                        submitButton.setClickable(true);
                    loadingDialog.dismissSafely();
                    // Prefers the server's message over the generic "生成订单失败".
                    UIUtils.showToast((commentOrderResult != null && !StringUtils.isEmpty(commentOrderResult.getMessage())) ? commentOrderResult.getMessage() : "生成订单失败");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (submitButton != null)
                    submitButton.setClickable(true);
                loadingDialog.dismissSafely();
                UIUtils.showToast("生成订单失败");
            }

            @Override
            public void onNetError() {
                if (submitButton != null)
                    submitButton.setClickable(true);
                loadingDialog.dismissSafely();
                ToastUtils.showToast(App.getContext(), getString(R.string.net_null));
            }
        });

    }

    /**
     * 设置购物车订单的支付类型
     * @param shoppingOrderBean
     */
    private void setShoppingPayType(CommentShoppingOrderBean shoppingOrderBean) {
        /**
         * orderBean.getPayType() 1 微信
         *                        2 支付宝
         *                        3 账期
         */
        if (shoppingOrderBean == null || shoppingOrderBean.getOrderList() == null) {
            return;
        }
        // Every sub-order gets the same pay type code, because one payment covers the whole cart.
        for (int index = 0; index < shoppingOrderBean.getOrderList().size(); index++) {
            shoppingOrderBean.getOrderList().get(index).setPayType(selectedPayType + 1 + "");
        }
    }

    /**
     * Blocks submission while selectedPayType is still -1, its value before initPayTypes picks a
     * row.
     */
    private boolean checkPayTypeSelected() {
        if (selectedPayType == -1) {
            UIUtils.showToast("请选择支付方式!");
            return false;
        }
        return true;
    }

    /**
     * Asks the server for WeChat pay parameters for the id list and starts WeChat with them. If
     * payData contains "err_code: pay over", it calls checkOrderPaid with the toast enabled
     * instead of paying.
     */
    private void payByWeixin(WeixinOrderListBean weixinOrderList) {
        Logger.i("okhttp:微信支付");
        loadingDialog.setMessage("正在获取订单信息……");
        // Sets payType on the shared object, so the JSON that dispatchPay caches afterwards
        // carries payType "1".
        weixinOrderList.setPayType("1"); //微信支付
        httpManager.request(ApiManager.getApiService().getWeixinPayData(weixinOrderList), new OnResultListener<WeixinPayBean>() {
            @Override
            public void onSuccess(WeixinPayBean payBean) {
                if (payBean != null && payBean.getCode() == 0 && payBean.getData() != null && payBean.getData().getPayData() != null) {
                    if(!payBean.getData().getPayData().contains("err_code: pay over")){
                        // onWechatUnavailable undoes the loading state when WeChat cannot be
                        // started.
                        PayUtils weixinPayUtils = new PayUtils() {
                            @Override
                            protected void onWechatUnavailable() {
                                loadingDialog.dismissSafely();
                                if(submitButton != null)submitButton.setClickable(true);
                            }
                        };
                        weixinPayUtils.payWithWechat(payBean.getData().getPayData());
                        // The dialog closes as soon as WeChat is launched. The outcome is checked
                        // later through checkOrderPaid when the screen restarts.
                        submitButton.setClickable(true);
                        loadingDialog.dismissSafely();
                    }else{
                        checkOrderPaid(false);
                    }

                } else {
                    if(submitButton != null)submitButton.setClickable(true);
                    loadingDialog.dismissSafely();
                    ToastUtils.showToast(App.getContext(), (payBean != null && !StringUtils.isEmpty(payBean.getMessage())) ? payBean.getMessage() : "获取支付信息失败！");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if(submitButton != null)submitButton.setClickable(true);
                loadingDialog.dismissSafely();
                ToastUtils.showToast(App.getContext(),"获取支付信息失败！");
            }

            @Override
            public void onNetError() {
                if(submitButton != null)submitButton.setClickable(true);
                loadingDialog.dismissSafely();
                ToastUtils.showToast(mContext, getString(R.string.net_null));
            }
        });
    }

    /**
     * Submits the orders as pay on delivery (payType "0") and opens the result screen with isCOD
     * true. The result counts as successful only for a non-null response with code 0.
     */
    public void submitOrderData(WeixinOrderListBean weixinOrderList) {
        loadingDialog.setMessage("正在提交数据");
        weixinOrderList.setPayType("0");//支付编号0代表取货付款 1代表微信 2代表支付宝
        httpManager.request(ApiManager.getApiService().submitCodOrder(weixinOrderList), new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                loadingDialog.dismissSafely();
                if (baseBean == null || baseBean.getCode() != 0) {
                    openPayResult(false, true);
                } else {
                    openPayResult(true, true);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if(submitButton != null)submitButton.setClickable(true);
                // Only the failure paths re-enable the button; the success path moves on to the
                // result screen.
                loadingDialog.dismissSafely();
                openPayResult(false, true);
            }

            @Override
            public void onNetError() {
                if(submitButton != null)submitButton.setClickable(true);
                openPayResult(false, true);
                loadingDialog.dismissSafely();
                ToastUtils.showToast(mContext,getString(R.string.net_null));
            }
        });
    }

    /**
     * Asks the server for an Alipay order string for the ids and hands it to Alipay; only the pay
     * type and order ids are sent, not the token or parent id. The SDK callbacks open the result
     * screen, while cancel only shows a toast and restores the button.
     */
    public void payByAlipay(WeixinOrderListBean weixinOrderList) {
        loadingDialog.setMessage("正在获取订单信息……");
        NewAliOrderListBean newAliOrderListBean = new NewAliOrderListBean();
        newAliOrderListBean.setPayType("2");//代表支付宝支付
        newAliOrderListBean.setOrderIds(weixinOrderList.getOrderIdList());//设置orderIds的值
        httpManager.request(ApiManager.getApiService().getAlipayData(newAliOrderListBean), new OnResultListener<AliListBean>() {
            @Override
            public void onSuccess(AliListBean aliListBean) {
                if (aliListBean != null && aliListBean.getCode() == 0 && aliListBean.getData() != null) {
                    // Uses the same already-paid marker as the WeChat path.
                    if(!aliListBean.getData().contains("err_code: pay over")){
                        Alipay alipay = new Alipay(mContext, aliListBean.getData(), new Alipay.AlipayResultCallBack() {
                            @Override
                            public void onSuccess() {
                                openPayResult(true, false);
                            }

                            @Override
                            public void onPending() {

                            }

                            @Override
                            public void onError(int error) {
                                openPayResult(false, false);
                            }

                            @Override
                            public void onCancel() {
                                ToastUtils.showToast(App.getContext(), "支付已取消！");
                                loadingDialog.dismissSafely();
                                if(submitButton != null)submitButton.setClickable(true);
                            }
                        });
                        alipay.startPay();
                    }else{
                        checkOrderPaid(false);
                    }

                } else {
                    if(submitButton != null)submitButton.setClickable(true);
                    loadingDialog.dismissSafely();
                    ToastUtils.showToast(App.getContext(), (aliListBean != null && !StringUtils.isEmpty(aliListBean.getMessage())) ? aliListBean.getMessage() : "获取支付信息失败！");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if(submitButton != null)submitButton.setClickable(true);
                loadingDialog.dismissSafely();
                ToastUtils.showToast(App.getContext(),"获取支付信息失败！");
            }

            @Override
            public void onNetError() {
                if(submitButton != null)submitButton.setClickable(true);
                loadingDialog.dismissSafely();
                ToastUtils.showToast(mContext,getString(R.string.net_null));
            }
        });
    }

    /**
     * 支付结果的跳转
     *
     * @param isSuccess 支付结果
     * @param isCOD     是否为货到付款(支付编号为0)
     */
    private void openPayResult(boolean isSuccess, boolean isCOD) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("result", isSuccess);
        bundle.putBoolean("isCOD", isCOD);
        // isWXPay is true on every route to WXPayEntryActivity in this class, including Alipay,
        // credit and pay on delivery.
        bundle.putBoolean("isWXPay", true);
        JumpUtils.startActivityWithBundle(PayActivity.this, WXPayEntryActivity.class, bundle);
    }

    /**
     * Opens the same result screen with an extra isZQPay flag; only the credit payment uses it.
     */
    private void openPayResultZq(boolean isSuccess, boolean isCOD,boolean isZQPay) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("result", isSuccess);
        bundle.putBoolean("isCOD", isCOD);
        bundle.putBoolean("isWXPay", true);
         bundle.putBoolean("isZQPay",isZQPay);
        JumpUtils.startActivityWithBundle(PayActivity.this, WXPayEntryActivity.class, bundle);
    }

    /**
     * Adds fromCheckOrderState to the result extras; only checkOrderPaid uses it.
     */
    private void openPayResultCheck(boolean isSuccess, boolean isCOD,boolean isZQPay,boolean fromCheckOrderState) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean("result", isSuccess);
        bundle.putBoolean("isCOD", isCOD);
        bundle.putBoolean("isWXPay", true);
        bundle.putBoolean("isZQPay",isZQPay);
        bundle.putBoolean("fromCheckOrderState",fromCheckOrderState);
        JumpUtils.startActivityWithBundle(PayActivity.this, WXPayEntryActivity.class, bundle);
    }

    /**
     * Shared by every request path; initData creates it before any of them run.
     */
    private LoadingDialog loadingDialog;
    private HttpManager httpManager;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen destroyed before initData ran.
        if (loadingDialog != null)
            loadingDialog.dismissSafely();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches the account's credit state and amounts, then appends the credit row and sets the
     * adapter's flags. State "0" with a balance at least equal to the total makes the row
     * selectable. A smaller balance only marks credit available. Any other state or an error adds
     * a row that cannot be chosen.
     */
    private void loadCreditState() {
        Logger.d("账期状态:方法进入");
        JsonObject entity = new JsonObject();
        // The token travels in the JSON body of the request.
        entity.addProperty("token", UserManager.getInstance().getToken());

        ApiManager.getApiService().getAccountAmountAndState(entity)
                .compose(bindToLifecycle())
                .compose(RxManager.applySchedulers())
                .flatMap(new Func1<AccountAmountAndStateBean, Observable<AccountAmountAndStateBean.DataBean>>() {
                    @Override
                    public Observable<AccountAmountAndStateBean.DataBean> call(AccountAmountAndStateBean accountAmountAndStateBean) {
                        if (accountAmountAndStateBean == null || accountAmountAndStateBean.getCode() != 0) {
                            return Observable.error(new Throwable((accountAmountAndStateBean != null && !StringUtils.isEmpty(accountAmountAndStateBean.getMessage())) ? accountAmountAndStateBean.getMessage() : "获取账期状态失败！"));
                        }
                        return Observable.just(accountAmountAndStateBean.getData());
                    }
                })
                .subscribe(new Action1<AccountAmountAndStateBean.DataBean>() {
                    @Override
                    public void call(AccountAmountAndStateBean.DataBean beanData) {
                        Logger.d("账期状态:" + beanData);
                        PayTypeBean.ListDataBean creditType;
                        if (beanData != null) {
                            if (TextUtils.equals(beanData.getState(), "0")) {
                                BigDecimal balance = new BigDecimal(beanData.getCurrentAmount());
                                BigDecimal price = new BigDecimal(totalPrice);
                                // BigDecimal.compareTo ignores scale, so "500.00" against "500"
                                // gives 0 and the row is enabled just as for a larger balance.
                                switch (balance.compareTo(price)) {
                                    case -1:
                                        // With a balance below the total, e.g. 100 against 320.50,
                                        // the adapter shows the amounts but balance sufficient is
                                        // never set, so onItemClick ignores taps on the row.
                                        creditType = buildCreditPayType(false);
                                        payTypeAdapter.setCreditAvailable(true);
                                        payTypeAdapter.setPayInfo(beanData.getAccountAmount());
                                        payTypeAdapter.setBalance(beanData.getCurrentAmount());
                                        break;
                                    case 0:
                                    case 1:
                                        creditType = buildCreditPayType(true);
                                        payTypeAdapter.setCreditAvailable(true);
                                        payTypeAdapter.setBalanceSufficient(true);
                                        payTypeAdapter.setPayInfo(beanData.getAccountAmount());
                                        payTypeAdapter.setBalance(beanData.getCurrentAmount());
                                        break;
                                    default:
                                        creditType = buildCreditPayType(false);
                                        payTypeAdapter.setCreditAvailable(false);
                                }
                            } else {
                                creditType = buildCreditPayType(false);
                                payTypeAdapter.setCreditAvailable(false);
                            }
                        } else {
                            creditType = buildCreditPayType(false);
                        }

                        //账期
                        payTypes.add(creditType);
                        // The add just above puts credit at index 2, matching typeCredit, and this
                        // redraw shows it.
                        payTypeAdapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors still add the row, marked unavailable, so success and failure
                        // both end with three rows.
                        PayTypeBean.ListDataBean entity = buildCreditPayType(false);
                        payTypeAdapter.setCreditAvailable(false);
                        payTypes.add(entity);
                        payTypeAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Builds the credit row with id 6 and seq 4. Whether it can be chosen comes from the adapter
     * flags set by the caller.
     */
    private PayTypeBean.ListDataBean buildCreditPayType(boolean isAvailable) {
        PayTypeBean.ListDataBean creditType = new PayTypeBean.ListDataBean();
        creditType.setPayId(6);
        creditType.setPayName("账期");
        creditType.setPaySeq(4);
        return creditType;
    }

    /**
     * Pays the id list from the credit account with payType "3". Success and failure both open the
     * result screen with isZQPay true; failure also shows the server message or "账期支付失败！".
     */
    private void payByCredit(WeixinOrderListBean weixinOrderList) {
        NewAliOrderListBean bean = new NewAliOrderListBean();
        bean.setOrderIds(weixinOrderList.getOrderIdList());
        bean.setPayType("3");
        ApiManager.getApiService().creditPay(bean)
                .compose(bindToLifecycle())
                .compose(RxManager.applySchedulers())
                .flatMap(new Func1<ZQPayResultBean, Observable<ZQPayResultBean>>() {
                    @Override
                    public Observable<ZQPayResultBean> call(ZQPayResultBean zqPayResultBean) {
                        if (zqPayResultBean == null || zqPayResultBean.getCode() != 0) {
                            return Observable.error(new Throwable((zqPayResultBean != null && !StringUtils.isEmpty(zqPayResultBean.getMessage())) ? zqPayResultBean.getMessage() : "账期支付失败！"));
                        }
                        return Observable.just(zqPayResultBean);
                    }
                })
                .subscribe(new Action1<ZQPayResultBean>() {
                    @Override
                    public void call(ZQPayResultBean zqPayResultBean) {
                        Logger.d("账期支付支付成功");
                        loadingDialog.dismissSafely();
                        openPayResultZq(true, false,true);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ToastUtils.showToast(App.getContext(),throwable.getMessage());
                        loadingDialog.dismissSafely();
                        openPayResultZq(false, false,true);
                    }
                });

    }
    /**
     * Runs when the screen comes back after being stopped, for example on returning from the
     * WeChat or Alipay app. It checks silently whether the cached orders are already paid.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.i("okhttp onRestart");
        checkOrderPaid(true);
    }

    /**
     * Hides the in-screen service icon while the floating helper view is showing; this is checked
     * on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(FloatViewHelper.isShowing){
            iv_sercvice.setVisibility(View.GONE);
        }else{
            iv_sercvice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the id list cached by dispatchPay and posts it to checkOrderState. A non-null response
     * whose isResult() is false counts as paid and opens the result screen. isSilence turns off
     * the "already paid" toast; failures and network errors are ignored.
     */
    private void checkOrderPaid(final boolean isSilence) {
        WeixinOrderListBean weixinOrderList = new Gson().fromJson(SharedPreferencesUtils.getString(App.getContext(), "user_message", "pay_message"), WeixinOrderListBean.class);
        HttpManager.getInstance().request(ApiManager.getApiService().checkOrderState(weixinOrderList), new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if(baseBean!=null && !baseBean.isResult()){
                    if(!isSilence){
                        // Shown only for the explicit "pay over" checks from payByWeixin and
                        // payByAlipay.
                        ToastUtils.showToast(App.getContext(),"订单已经支付过");
                    }
                    openPayResultCheck(true, false,false,true);
                }
            }

            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onNetError() {

            }
        });
    }
}
