/*
 * Shows the member-centre screen: the user's avatar and company name, count badges for orders and
 * demands, and entry points to order, after-sales, account and help screens. Whether the user is
 * of type two decides which statistics are fetched and how the badges are labelled. initData
 * relabels and hides rows, and onResume and onHiddenChanged each refetch two statistics responses.
 * Each loader concatenates two API calls and sends every response through a handleResult that
 * picks badges by response class, with formatBadgeCount turning a raw count string into badge
 * text. Clicks are checked first for login and then for user status before a target screen opens.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.BuyerMyStatisticsOrderResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.BuyerMyStatisticsResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.SellerMyStatisticsOrderResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.SellerMyStatisticsResp;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.AfterSalesActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.PublishListActivity;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertContentDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.order.activity.AllOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.WaitAssessActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.WaitCommentActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.WaitPayActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.WaitTakeDeliveryActivity;
import com.bellavan.b2b.qifuyun_android.app.user.login.activity.LoginActivity;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyBusinessRecordActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyChildDataActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyCollectionActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyDataActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyDataBaseMsg;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyShoppingCartActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.ReturnGoodsActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.SearchCarCodeActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.help.HelpActivity;
import com.bellavan.b2b.qifuyun_android.app.user.setings.activity.MySetActivity;
import com.bellavan.b2b.qifuyun_android.app.widget.view.BadgeLayout;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseSupportFragment;
import com.bellavan.b2b.qifuyun_android.widget.utils.PhoneUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的
 */
public class MyFragment extends BaseSupportFragment {
    /**
     * Avatar; clicking it opens the same account screen as rl_my_account.
     */
    @BindView(R.id.iv_user_data)
    ImageView iv_user_data;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    /**
     * The shopping-cart and collection rows and their divider lines are hidden for type-two users
     * in initData.
     */
    @BindView(R.id.rl_shopping_car)
    RelativeLayout rlShopingCar;
    @BindView(R.id.rl_my_collection)
    RelativeLayout rlCollecion;
    @BindView(R.id.line_shop_car)
    ImageView lineCar;
    @BindView(R.id.line_collection)
    ImageView lineCollection;
    /**
     * Shows the buyer-side yxy count from BuyerMyStatisticsResp; a click opens PublishListActivity
     * on tab 1.
     */
    @BindView(R.id.badge_layout_already)
    BadgeLayout badgeLayoutAlready;
    @BindView(R.id.badge_layout_buy)
    BadgeLayout badgeLayout;//待付款，卖家为待发货
    /**
     * Receives no count in this class; a click opens PublishListActivity on tab 2.
     */
    @BindView(R.id.badge_layout_order)
    BadgeLayout badgeLayoutOrder;
    @BindView(R.id.badge_layout_receipt)
    BadgeLayout badgeLayoutReceipt;//待收货，卖家为待评价

    /**
     * Filled only for sellers, from the cnt of SellerMyStatisticsResp; a click opens
     * PublishListActivity on tab 0.
     */
    @BindView(R.id.badge_layout_response)
    BadgeLayout badgeLayoutResponse;//已响应

    @BindView(R.id.badge_layout_comment)
    BadgeLayout badgeLayoutComment;//待评价，卖家为待收货
    @BindView(R.id.badge_layout_return)
    BadgeLayout badgeLayoutReturn;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The relabelled badgeLayout and badgeLayoutReceipt are the two badges that
        // loadSellerStatistics later fills with the notSend and notEvaluate counts, so labels and
        // counts line up for type-two users.
        if (UserManager.getInstance().isUserTypeTwo()) {
            rlShopingCar.setVisibility(View.GONE);
            rlCollecion.setVisibility(View.GONE);
            lineCar.setVisibility(View.GONE);
            lineCollection.setVisibility(View.GONE);
            badgeLayout.setText("待发货");
            badgeLayoutComment.setText("待收货");
            badgeLayoutReceipt.setText("待评价");
        }
    }

    /**
     * 卖家会员中心统计数据加载
     */
    private void loadSellerStatistics() {
        // The same user id is sent under two keys: sellerId for the member statistics and
        // supplierId for the order statistics.
        int userId = UserManager.getInstance().getUserId();
        JsonObject sellerStatJson = new JsonObject();
        sellerStatJson.addProperty("sellerId", userId);
        Observable sellerNum = ApiManager.getInstance().getSellerStatistics(sellerStatJson);
        JsonObject orderStatJson = new JsonObject();
        orderStatJson.addProperty("supplierId", userId);
        Observable orderNum = ApiManager.getInstance().getSellerOrderStatistics(orderStatJson);
        // concat subscribes to orderNum only after sellerNum completes, so responses arrive in
        // that order, and an error in the first request ends the stream before the second runs.
        // Requests run on the io scheduler and results come back on the main thread because
        // handleResult changes views; bindToLifecycle ties the subscription to the fragment's
        // lifecycle.
        Observable.concat(sellerNum, orderNum).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; badges keep whatever they showed before.
                        Logger.d("初始化统计数据失败" + e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // Raw Observables make each item an Object, and the cast assumes every
                        // response extends BaseBean.
                        handleResult((BaseBean) o);
                    }

                    // Both calls share one subscriber, so the response class decides which badges
                    // change. A null response or null data leaves the badges untouched.
                    public void handleResult(BaseBean baseBean) {
                        if (baseBean != null && baseBean instanceof SellerMyStatisticsResp) {
                            SellerMyStatisticsResp sellerNum = (SellerMyStatisticsResp) baseBean;
                            if (sellerNum.getData() != null) {
                                String yxy = sellerNum.getData().getCnt();
                                // An empty string from formatBadgeCount means zero or no count, so
                                // the badge is hidden rather than showing 0.
                                if (!StringUtils.isEqual("", formatBadgeCount(yxy))) {//如果大于等于1则显示
                                    badgeLayoutResponse.showBadgeText(formatBadgeCount(yxy));
                                } else {
                                    badgeLayoutResponse.hideBadge();
                                }
                            }


                        } else if (baseBean != null && baseBean instanceof SellerMyStatisticsOrderResp) {
                            SellerMyStatisticsOrderResp orderNum = (SellerMyStatisticsOrderResp) baseBean;
                            if (orderNum.getData() != null) {
                                SellerMyStatisticsOrderResp.DataBean dataBean = orderNum.getData();
                                // notSend fills the badge relabelled as awaiting shipment, and
                                // notEvaluate fills the one relabelled as awaiting review.
                                String notSend = dataBean.getNotSend();
                                if (!StringUtils.isEqual("", formatBadgeCount(notSend))) {//如果大于等于1则显示
                                    badgeLayout.showBadgeText(formatBadgeCount(notSend));
                                } else {
                                    badgeLayout.hideBadge();
                                }
                                String notEvaluate = dataBean.getNotEvaluate();
                                if (!StringUtils.isEqual("", formatBadgeCount(notEvaluate))) {//如果大于等于1则显示
                                    badgeLayoutReceipt.showBadgeText(formatBadgeCount(notEvaluate));
                                } else {
                                    badgeLayoutReceipt.hideBadge();
                                }
                            }

                        }
                    }
                });
    }

    /**
     * 车主会员中心统计数据
     */
    private void loadBuyerStatistics() {
        int userId = UserManager.getInstance().getUserId();
        JsonObject requestJson = new JsonObject();
        // Buyer member statistics are keyed by userId.
        requestJson.addProperty("userId", userId);
        Observable my_receiveorders = ApiManager.getInstance().getBuyerStatistics(requestJson);
        //待付款待收货参数
        JsonObject orderStatJson = new JsonObject();
        // The order-statistics request is sent with a JSON object that has no properties.
        Observable orderNum = ApiManager.getInstance().getBuyerOrderStatistics(orderStatJson);
        // Same concat ordering as the seller loader: member statistics first, then the unpaid and
        // not-received order counts.
        Observable.concat(my_receiveorders, orderNum).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("初始化统计数据失败" + e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean) o);
                    }

                    public void handleResult(BaseBean baseBean) {
                        if (baseBean != null && baseBean instanceof BuyerMyStatisticsResp) {
                            BuyerMyStatisticsResp _myStatisticsResp = (BuyerMyStatisticsResp) baseBean;

                            // Both the data and its nested statistics object must be present;
                            // otherwise the already-responded badge keeps its previous state.
                            if (_myStatisticsResp.getData() == null || _myStatisticsResp.getData().getStatisData() == null)
                                return;
                            String yxy = _myStatisticsResp.getData().getStatisData().getYxy();
                            if (!StringUtils.isEqual("", formatBadgeCount(yxy))) {//如果大于等于1则显示
                                badgeLayoutAlready.showBadgeText(formatBadgeCount(yxy));
                            } else {
                                badgeLayoutAlready.hideBadge();
                            }
                        } else if (baseBean != null && baseBean instanceof BuyerMyStatisticsOrderResp) {
                            BuyerMyStatisticsOrderResp orderNum = (BuyerMyStatisticsOrderResp) baseBean;
                            BuyerMyStatisticsOrderResp.DataBean dataBean = orderNum.getData();
                            if (dataBean == null)
                                return;
                            // For buyers badgeLayout shows the unpaid count and badgeLayoutReceipt
                            // the not-received count, matching the layout's default labels.
                            String unpaid = dataBean.getUnpaid();
                            if (!StringUtils.isEqual("", formatBadgeCount(unpaid))) {//如果大于等于1则显示
                                badgeLayout.showBadgeText(formatBadgeCount(unpaid));
                            } else {
                                badgeLayout.hideBadge();
                            }
                            String notReceived = dataBean.getNotReceived();
                            if (!StringUtils.isEqual("", formatBadgeCount(notReceived))) {//如果大于等于1则显示
                                badgeLayoutReceipt.showBadgeText(formatBadgeCount(notReceived));
                            } else {
                                badgeLayoutReceipt.hideBadge();
                            }
                        }

                    }
                });
    }

    /**
     * Converts a server count string to badge text. Null or empty gives "", zero gives "" so the
     * caller hides the badge, values above 99 collapse to "99+", and any other value is returned
     * unchanged. For example, "150" parses to 150 and becomes "99+", "0" becomes "", and "7" stays
     * "7". The string must be a decimal int, because Integer.parseInt throws NumberFormatException
     * otherwise. A value equal to Integer.MAX_VALUE also returns "".
     */
    private String formatBadgeCount(String yxy) {
        if (StringUtils.isEmpty(yxy) || Integer.parseInt(yxy) >= Integer.MAX_VALUE)
            return "";
        int _count = Integer.parseInt(yxy);
        if (_count > 99) {
            return "99+";
        } else if (_count == 0) {
            return "";
        } else {
            // Returns the original string, not the parsed number, so the text is exactly what the
            // server sent.
            return yxy;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, the statistics for the user type are reloaded.
        if (!hidden) {
            if (UserManager.getInstance().isUserTypeTwo()) {
                loadSellerStatistics();
            } else {
                loadBuyerStatistics();
            }
        }
        Logger.d("**********MyFragment" + hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        DisplayImageView.display(context, iv_user_data, ImagePathUtils.buildPath(UserManager.getInstance(context).getUserPhotoName()),
                resources.getDrawable(R.drawable.icon_default_picture),
                resources.getDrawable(R.drawable.icon_default_picture));
        tvUserName.setText(UserManager.getInstance().getCompanyName());
        if (UserManager.getInstance().isUserTypeTwo()) {
            loadSellerStatistics();
        } else {
            loadBuyerStatistics();
        }

    }

    @OnClick(R.id.iv_settings)
    public void onSettings(View view) {
        switch (view.getId()) {
            case R.id.iv_settings:
                if (UserManager.getInstance().isLogin()) {
                    JumpUtils.startActivity(context, MySetActivity.class);
                } else {
                    JumpUtils.startActivity(context, LoginActivity.class);
                }
                break;
        }
    }

    @OnClick({R.id.iv_user_data, R.id.badge_layout_buy, R.id.badge_layout_comment, R.id.badge_layout_receipt,
            R.id.badge_layout_order, R.id.badge_layout_response, R.id.tv_see_all_order, R.id.img_goto,
            R.id.badge_layout_already, R.id.tv_customer_service, R.id.badge_layout_as, R.id.badge_layout_my_as, R.id.tv_search_car_code,
            R.id.rl_shopping_car, R.id.rl_my_collection, R.id.rl_my_account, R.id.tv_business_record,
            R.id.rl_helps, R.id.my_service, R.id.badge_layout_pay_back
    })
    public void onClick(View view) {
        // Every view listed above must pass two checks. A logged-out user goes to login, and a
        // user with status 0 gets a prompt whose confirm opens MyDataBaseMsg. Only after both
        // checks does the id switch run.
        if (!UserManager.getInstance().isLogin()) {
            JumpUtils.startActivity(context, LoginActivity.class);
        } else if (UserManager.getInstance().getUserStatus() == 0) {
            new AlertContentDialog.Builder(context)
                    .title("请您先去完善资料")
                    .cancelText("取 消")
                    .okText("去完善")
                    .callback(new AlertContentDialog.OnCallBackListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            JumpUtils.startActivity(context, MyDataBaseMsg.class);
                        }
                    })
                    .build();
        } else {
            // The bundle is filled per case; several cases ignore it.
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                // The three PublishListActivity entries share type "1" for type-one users and "2"
                // for everyone else. They differ only in taber: 0, 1 and 2 for the response,
                // already and order badges.
                case R.id.badge_layout_response://已响应
                    if (UserManager.getInstance().isUserTypeOne())
                        bundle.putString("type", "1");
                    else
                        bundle.putString("type", "2");
                    bundle.putInt("taber", 0);
                    JumpUtils.startActivity(context, PublishListActivity.class, bundle);
                    break;

                case R.id.badge_layout_already:
                    if (UserManager.getInstance().isUserTypeOne())
                        bundle.putString("type", "1");
                    else
                        bundle.putString("type", "2");
                    bundle.putInt("taber", 1);
                    JumpUtils.startActivity(context, PublishListActivity.class, bundle);

                    break;
                case R.id.badge_layout_order:
                    if (UserManager.getInstance().isUserTypeOne())
                        bundle.putString("type", "1");
                    else
                        bundle.putString("type", "2");
                    bundle.putInt("taber", 2);
                    JumpUtils.startActivity(context, PublishListActivity.class, bundle);
                    break;
                // For users not of type one, receipt opens WaitCommentActivity, comment opens
                // WaitTakeDeliveryActivity and buy opens WaitAssessActivity, which matches the
                // seller labels set in initData. The check here is isUserTypeOne, so any user not
                // of type one goes to these seller targets.
                case R.id.badge_layout_receipt:
                    if (UserManager.getInstance().isUserTypeOne()) {
                        JumpUtils.startActivity(context, WaitTakeDeliveryActivity.class);
                    } else {
                        JumpUtils.startActivity(context, WaitCommentActivity.class);
                    }
                    break;
                // Both the text and the arrow image open the full order list.
                case R.id.tv_see_all_order:
                case R.id.img_goto:
                    JumpUtils.startActivity(context, AllOrderActivity.class);
                    break;

                case R.id.badge_layout_comment:
                    if (UserManager.getInstance().isUserTypeOne()) {
                        JumpUtils.startActivity(context, WaitAssessActivity.class);
                    } else {
                        JumpUtils.startActivity(context, WaitTakeDeliveryActivity.class);
                    }
                    break;
                case R.id.badge_layout_buy:
                    if (UserManager.getInstance().isUserTypeOne()) {
                        JumpUtils.startActivity(context, WaitPayActivity.class);
                    } else {
                        JumpUtils.startActivity(context, WaitAssessActivity.class);
                    }
                    break;
                case R.id.tv_customer_service:
                    JumpUtils.startActivity(context, ReturnGoodsActivity.class);

                    break;
                // All three after-sales entries open AfterSalesActivity: taber 0 for applying a
                // return, taber 1 with myAsTaber 1 for my after-sales, and taber 1 without
                // myAsTaber for manual refund.
                case R.id.badge_layout_as://申请退货
                    bundle.putInt("taber", 0);
                    JumpUtils.startActivity(context, AfterSalesActivity.class, bundle);
                    break;
                case R.id.badge_layout_my_as:
                    //发送设置，1：为退货申请记录，2：为我的售后
                    bundle.putInt("taber", 1);
                    bundle.putInt("myAsTaber", 1);
                    JumpUtils.startActivity(context, AfterSalesActivity.class, bundle);
                    break;
                case R.id.badge_layout_pay_back://人工退款
                    bundle.putInt("taber", 1);
                    JumpUtils.startActivity(context, AfterSalesActivity.class, bundle);
                    break;
                case R.id.tv_search_car_code:
                    JumpUtils.startActivity(context, SearchCarCodeActivity.class);
                    break;
                case R.id.iv_user_data:
                case R.id.rl_my_account:
                    // Only a type-one user with a sub-user id gets the sub-account data screen;
                    // every other user gets MyDataActivity.
                    if (UserManager.getInstance().hasSubUserId() && UserManager.getInstance().isUserTypeOne()) {
                        JumpUtils.startActivity(context, MyChildDataActivity.class);
                    } else
                        JumpUtils.startActivity(context, MyDataActivity.class);
                    break;
                case R.id.rl_shopping_car:
                    JumpUtils.startActivity(context, MyShoppingCartActivity.class);
                    break;
                case R.id.rl_my_collection:
                    JumpUtils.startActivity(context, MyCollectionActivity.class);
                    break;
                case R.id.tv_business_record://业务记录
                    JumpUtils.startActivity(context, MyBusinessRecordActivity.class);
                    break;
                case R.id.rl_helps:
                    JumpUtils.startActivity(context, HelpActivity.class);
                    break;
                case R.id.my_service:
                    // Dialing takes two steps: the user confirms in the dialog, then the
                    // CALL_PHONE runtime permission is requested. Only a grant places the call; a
                    // denial shows a toast.
                    new AlertMessageDialog(context)
                            .showWarn("是否拨打客服电话\n010-55501234", "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    PermissionsManager.getInstance().requestPermission(MyFragment.this,
                                            Manifest.permission.CALL_PHONE, "本应用 需要开启拨打电话权限,以便正常使用 是否现在去开启",
                                            new PermissionsResultAction() {
                                                @Override
                                                public void onGranted() {
                                                    PhoneUtils.callPhone(context, "01055501234");

                                                }

                                                @Override
                                                public void onDenied(String permission) {
                                                    ToastUtils.showToast(context, "请开启拨打电话权限");
                                                }
                                            });
                                }
                            });


                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the PermissionsResultAction registered in onClick receives
        // onGranted or onDenied. The request is made with this fragment, so its results arrive
        // here.
        PermissionsManager.getInstance().handleResult(permissions, grantResults);
    }
}
