/*
 * Shows the outcome of a payment on a result screen and sends the user on from it. onCreate reads
 * flags from the "Data" bundle. It then either hands the intent to the WeChat SDK, whose onResp
 * callback supplies an error code, or maps a passed-in boolean to ERR_OK or ERR_COMM. Both routes
 * end in showPayResult, which on success may re-check the order with the server through
 * syncOrderStatus. paySucceeded, set there, later decides whether back and order-list actions open
 * the awaiting-review or the awaiting-payment page.
 */
package com.bellavan.b2b.qifuyun_android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.event.PayEvent;
import com.bellavan.b2b.qifuyun_android.app.bean.request.WeixinOrderListBean;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.DemandDetailsActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.PriceDetailsActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.PublishListActivity;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.main.BuyerMainTabActivity;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.order.activity.AllOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.BuyerAgainActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.PayActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.WaitAssessActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.WaitPayActivity;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductDetailActivity;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductListActivity;
import com.bellavan.b2b.qifuyun_android.app.product.activity.SelectGoodsClassifyActivity;
import com.bellavan.b2b.qifuyun_android.app.store.activity.StoreDetailActivity;
import com.bellavan.b2b.qifuyun_android.app.store.activity.StoreListActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.AllCommentOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyCollectionActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyShoppingCartActivity;
import com.bellavan.b2b.qifuyun_android.widget.ui.ActivityManager;
import com.bellavan.b2b.qifuyun_android.widget.utils.SharedPreferencesUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Filled by ButterKnife.bind in onCreate from the pay_result layout; all six are null before
     * that call and after the bindings are cleared.
     */
    @BindView(R.id.back_iv)
    ImageView ivLeftIcon;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.iv_pay_icon)
    ImageView ivPayIcon;
    @BindView(R.id.tv_pay_hite)
    TextView tvPayHite;
    @BindView(R.id.tv_goto_home)
    TextView tvGotoHome;
    @BindView(R.id.tv_msg)
    TextView tvMsg;

    private static final String logTag = "WXPayEntryActivity";
    //支付是否成功，决定返回时跳转的页面
    private boolean paySucceeded = false;
    //移动支付的结果
    private boolean payResult;
    //是否是微信支付
    private boolean isWXPay;
    //是否是货到付款
    private boolean isCOD;
    // 是否是账期支付
    private boolean isZQPay;
    // 是否从查看订单状态跳转过来,不需要再同步订单状态
    private boolean fromCheckOrderState;

    /**
     * Created only on the SDK route in onCreate; onNewIntent passes later intents to it.
     */
    private IWXAPI wxApi;
    /**
     * Created once in onCreate, shown while syncOrderStatus waits for the server and dismissed in
     * each of its three callbacks.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        // Must run after setContentView, since each bound view is looked up by id in the inflated
        // layout and a missing required view makes binding fail.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing intent or bundle leaves every flag false, which takes the SDK branch below and
        // turns off the COD, credit-term and order-check shortcuts.
        if (intent != null) {
            Bundle data = intent.getBundleExtra("Data");
            if (data != null) {
                payResult = data.getBoolean("result");
                isWXPay = data.getBoolean("isWXPay");
                isCOD = data.getBoolean("isCOD");
                isZQPay = data.getBoolean("isZQPay");
                fromCheckOrderState = data.getBoolean("fromCheckOrderState");
            }
        }

        loadingDialog = new LoadingDialog(WXPayEntryActivity.this, "");
        ivLeftIcon.setVisibility(View.VISIBLE);
        // 微信支付
        if (!isWXPay) {
            // When isWXPay is false the intent goes to the WeChat SDK, which reports the payment
            // back through onResp on this activity.
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
            wxApi.handleIntent(getIntent(), this);
        } else {
            // 传入的支付结果
            if (payResult) {
                showPayResult(BaseResp.ErrCode.ERR_OK);// 支付成功
            } else {
                showPayResult(BaseResp.ErrCode.ERR_COMM);// 支付失败
            }
        }
    }

    // 清除相关订单的Activity
    private void clearRelatedActivities() {
        // Asks the app's ActivityManager to finish each demand, order, product, store, collection,
        // cart and comment screen that may lead to payment, so none of them is left behind this
        // one.
        ActivityManager.getInstance().finishActivity(PublishListActivity.class);
        ActivityManager.getInstance().finishActivity(DemandDetailsActivity.class);
        ActivityManager.getInstance().finishActivity(PriceDetailsActivity.class);
        ActivityManager.getInstance().finishActivity(BuyerAgainActivity.class);
        ActivityManager.getInstance().finishActivity(WaitPayActivity.class);
        ActivityManager.getInstance().finishActivity(AllOrderActivity.class);
        ActivityManager.getInstance().finishActivity(PayActivity.class);
        ActivityManager.getInstance().finishActivity(ProductDetailActivity.class);
        ActivityManager.getInstance().finishActivity(ProductListActivity.class);
        ActivityManager.getInstance().finishActivity(StoreDetailActivity.class);
        ActivityManager.getInstance().finishActivity(SelectGoodsClassifyActivity.class);
        ActivityManager.getInstance().finishActivity(StoreListActivity.class);
        ActivityManager.getInstance().finishActivity(MyCollectionActivity.class);
        ActivityManager.getInstance().finishActivity(MyShoppingCartActivity.class);
        ActivityManager.getInstance().finishActivity(AllCommentOrderActivity.class);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before the SDK reads it.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.i("微信支付code：" + resp.errCode);
        // Only responses whose getType() is 5 are shown; any other response is logged above and
        // otherwise ignored.
        if (resp.getType() == 5) {// 微信支付的回调
            WXPayEntryActivity.this.showPayResult(resp.errCode);
        }
    }

    private void showPayResult(int errCode) {
        // Every code except user-cancel, including unknown codes that reach default, clears the
        // related screens first; a cancel leaves them open.
        if (BaseResp.ErrCode.ERR_USER_CANCEL != errCode) {
            // 如果不是取消支付订单一定要清除相关的Activity
            clearRelatedActivities();
        }
        switch (errCode) {
            // 支付成功
            case BaseResp.ErrCode.ERR_OK:
                // Set before any sync, so a back press during or after syncing goes to the
                // awaiting-review page whatever the server answers.
                paySucceeded = true;
                titleTv.setText("支付成功");
                if (isCOD || isZQPay || fromCheckOrderState) {// 货到付款、账期或查看订单状态，无需同步
                    tvPayHite.setText("支付成功");
                    ivPayIcon.setImageResource(R.drawable.zhifuchenggong);
                } else {
                    // Example: with isCOD, isZQPay and fromCheckOrderState all false, ERR_OK lands
                    // here and the hint text and icon are left to the sync callbacks.
                    syncOrderStatus();
                }
                break;
            // 取消支付
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.show(App.getAppContext(), "支付已取消！");
                // Posts a PayEvent carrying "hide_dialog" to its subscribers, then finishes
                // without touching paySucceeded or any view.
                EventBus.getDefault().post(new PayEvent("hide_dialog", ""));
                WXPayEntryActivity.this.finish();
                break;
            // 支付失败
            case BaseResp.ErrCode.ERR_COMM:
                paySucceeded = false;
                ivPayIcon.setImageResource(R.drawable.zhifushibai);
                titleTv.setText("支付失败");
                tvPayHite.setText("支付失败，请重新支付");
                // Failure hides the go-home button, leaving back and order-list, which open the
                // awaiting-payment page because paySucceeded is false.
                tvGotoHome.setVisibility(View.GONE);
                break;
            // Other codes change no view, after the related screens have already been cleared
            // above.
            default:
                break;
        }
    }


    // 同步服务端
    private void syncOrderStatus() {
        // The dialog appears before the request, and each of the three callbacks dismisses it.
        loadingDialog.showLoading();
        Gson gson = new Gson();
        // Reads a JSON string through SharedPreferencesUtils with the keys "user_message" and
        // "pay_message", then parses it into the request body for checkOrderState.
        String payMessageJson = SharedPreferencesUtils.getString(App.getAppContext(), "user_message", "pay_message");
        WeixinOrderListBean bean = gson.fromJson(payMessageJson, WeixinOrderListBean.class);
        // 请求网络
        HttpManager.getInstance().request(ApiManager.getApiService().checkOrderState(bean), new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                loadingDialog.dismissSafely();
                // A non-null result whose isResult() is false shows success; a null result, or
                // isResult() true, shows the sync-failure icon and the safety message.
                if (result != null && !result.isResult()) {
                    tvPayHite.setText("支付成功");
                    ivPayIcon.setImageResource(R.drawable.zhifuchenggong);
                } else {
                    tvPayHite.setText("订单状态同步失败");
                    ivPayIcon.setImageResource(R.drawable.tongbushibai);
                    tvMsg.setText("安全提醒：您已支付成功，但订单状态可能没有同步更新，如有问题请及时联系客服000-00000000");
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // A server error or a network error only replaces the hint text; the icon and
                // message views keep what they showed before.
                loadingDialog.dismissSafely();
                tvPayHite.setText("订单状态同步失败");
            }

            @Override
            public void onNetError() {
                loadingDialog.dismissSafely();
                tvPayHite.setText("订单状态同步失败");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 判断是否点击了返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Treats the first back press like the back arrow and returns true, so the default
            // finish doesn't also run; repeats and other keys reach the superclass below.
            jumpToOrderPage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void jumpToOrderPage() {
        // paySucceeded stays false until ERR_OK, so leaving before any result, after a failure or
        // after an unknown code opens the awaiting-payment page.
        if (paySucceeded) {// 支付成功，去待评价页面
            JumpUtils.jump(this, WaitAssessActivity.class);
        } else {// 支付失败，去待支付页面
            JumpUtils.jump(this, WaitPayActivity.class);
        }
        // Finishing after the jump removes this screen, so back from the order page doesn't return
        // here.
        WXPayEntryActivity.this.finish();
    }

    @OnClick({R.id.back_iv, R.id.tv_goto_home, R.id.tv_order_list})
    public void onClick(View view) {
        // The back arrow and order-list share jumpToOrderPage; go-home ignores paySucceeded and
        // opens the main tabs on the home tab.
        switch (view.getId()) {
            case R.id.back_iv:
                jumpToOrderPage();
                break;
            case R.id.tv_order_list:// 查看订单列表
                jumpToOrderPage();
                break;
            case R.id.tv_goto_home:// 返回首页
                Bundle bundle = new Bundle();
                bundle.putInt(BuyerMainTabActivity.EXTRA_PAGER, BuyerMainTabActivity.TAB_HOME);
                JumpUtils.jumpWithBundle(WXPayEntryActivity.this, BuyerMainTabActivity.class, bundle);
                WXPayEntryActivity.this.finish();
                break;
        }
    }

}
