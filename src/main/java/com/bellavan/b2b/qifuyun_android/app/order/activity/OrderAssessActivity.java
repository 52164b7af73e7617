/*
 * Lets a buyer rate a finished order. It loads the order's details and shows them in a collapsible
 * goods list with a footer. It then collects three star scores, a set of toggle tags and free
 * text. initView builds the tag list and the loading dialog; loadOrderDetails requests the order
 * and, on success, passes the data to fillOrderDetails, which stores the ids and names later sent
 * with the rating and builds the tag views. Pressing the confirm button runs checkAndSubmit and
 * submitComment, which post the rating and then a second request marking the order as rated, and
 * close the screen on success.
 */
package com.bellavan.b2b.qifuyun_android.app.order.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.CommentAssessBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.TagBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderDetailsBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderDetailsResponseBean;
import com.bellavan.b2b.qifuyun_android.app.dialog.MessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.order.adapter.OrderDetailsAdapter;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;
import com.bellavan.b2b.qifuyun_android.app.widget.view.FlowLayout_tag;
import com.bellavan.b2b.qifuyun_android.app.widget.view.StarBar;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.AppUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 订单评价页面
 */

public class OrderAssessActivity extends BaseAppcompatActivity{
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_order_code)
    TextView tv_order_code;
    @BindView(R.id.lv_details_content)
    CustomListView lvDetailsContent;
    //返回键
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.fl_tags)
    FrameLayout flTags;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.star_mass)
    StarBar starMass;
    @BindView(R.id.star_service)
    StarBar starService;
    @BindView(R.id.star_speed)
    StarBar starSpeed;
    @BindView(R.id.img_see_shop)
    ImageView imgSeeShop;//查看店铺下拉图标
    /**
     * Created in initView and reused for both the order load and the submission; the network
     * callbacks dismiss it, so it must exist before any response arrives.
     */
    private LoadingDialog loadingDialog;
    private HttpManager httpManager;
    /**
     * Created in loadOrderDetails; checkAndSubmit and submitComment use it, so they depend on that
     * method having run first.
     */
    private MessageDialog messageDialog;

    private FlowLayout_tag tagLayout;//一个标签的布局
    /**
     * Each entry holds a display name, a request key and a selection flag kept as the string "0"
     * or "1"; each tag view stores its list index so a click can find its entry.
     */
    private ArrayList<TagBean> tags;

    /**
     * Whether the goods list is shown; set to false in initView and flipped by toggleDetails.
     */
    private boolean detailsExpanded;
    /**
     * These fields are filled by fillOrderDetails from the loaded order and keep their empty
     * defaults if the load fails; the ids and names go into the rating request.
     */
    private String userName = "";
    private String userId = "";
    private String supplierId = "";
    private String supplierName = "";
    private String buyerEvaluated = "";
    private String sellerEvaluated = "";

    /**
     * Read from the "ORDER_ID" entry of the intent's "Data" bundle and sent in the detail request
     * and in both rating requests.
     */
    private String orderId = "";//订单编号;
    /**
     * Whole-star scores read from the three star bars at submit time.
     */
    private int massScore;
    private int serviceScore;
    private int speedScore;

    @Override
    protected void showLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_assess);
    }

    @Override
    protected void initView() {

        back_iv.setVisibility(View.VISIBLE);
        titleTv.setText("评价");

        //一个标签的布局
        tagLayout = new FlowLayout_tag(UIUtils.getContext());
        //存放所有tag标签的名字和是否选中的判断
        tags = new ArrayList<>(
                Arrays.asList(
                        new TagBean().setName("速度快").setIsSelect("0").setTag("deliverFast"),
                        new TagBean().setName("包装完好").setIsSelect("0").setTag("packGood"),
                        new TagBean().setName("货品全").setIsSelect("0").setTag("goodsFull"),
                        new TagBean().setName("态度好").setIsSelect("0").setTag("attitudeFine"),
                        new TagBean().setName("沟通顺畅").setIsSelect("0").setTag("communicationFine"),
                        new TagBean().setName("响应快").setIsSelect("0").setTag("replyFast"),
                        new TagBean().setName("质量好").setIsSelect("0").setTag("qualityFine"),
                        new TagBean().setName("价格实在").setIsSelect("0").setTag("priceRight"),
                        new TagBean().setName("下次还来买").setIsSelect("0").setTag("buyNext")
                )
        );
        //初始化
        detailsExpanded = false;

        //获取订单信息
        Bundle data = getIntent().getBundleExtra("Data");
        // Without the bundle, orderId keeps its empty default and the detail request is sent with
        // it.
        if (data != null) {
            orderId = data.getString("ORDER_ID", "");//订单id
        }
        // Shown before the detail request; each outcome of loadOrderDetails (success, failure,
        // network error) dismisses it.
        loadingDialog = new LoadingDialog(this, "正在获取订单信息……");
        loadingDialog.showLoading();
        //设置star条星星可不可以半颗
        starMass.setIntegerMark(true);
        starService.setIntegerMark(true);
        starSpeed.setIntegerMark(true);

        imgSeeShop.setImageResource(R.drawable.xia);
        StringUtils.configureEditText(mEtContent);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadOrderDetails() {
        // The message dialog is created here rather than in initView, so it exists only once this
        // request has been started.
        messageDialog = new MessageDialog();
        //初始化网络请求
        httpManager = HttpManager.getInstance();
        //生成请求
        OrderDetailsBean ob = new OrderDetailsBean();
        ob.setOrderId(orderId);
        ob.setToken(UserManager.getInstance().getToken());
        // The request carries the order id and the current user's token.
        Call call = ApiManager.getApiService().getOrderDetails(ob);
        //提交请求
        httpManager.enqueue(call, new OnResultListener<OrderDetailsResponseBean>() {
            @Override
            public void onSuccess(OrderDetailsResponseBean baseBean) {
                loadingDialog.dismissSafely();
                // A code of 0 is the only success. A null body or any other code shows the
                // server's message, or "数据获取失败" when that message is empty.
                if (baseBean != null && baseBean.getCode() == 0) {
                    fillOrderDetails(baseBean.getData());
                } else {
                    String message = baseBean == null || StringUtils.isEmpty(baseBean.getMessage()) ? "数据获取失败" : baseBean.getMessage();
                    UIUtils.showToast(message);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // The loading dialog is closed and the message, or the "数据获取失败" fallback, is shown.
                loadingDialog.dismissSafely();
                UIUtils.showToast(StringUtils.isEmpty(message) ? "数据获取失败" : message);
            }

            @Override
            public void onNetError() {
                // Connectivity failures show the generic net_null string instead of a server
                // message.
                loadingDialog.dismissSafely();
                ToastUtils.show(mContext, getString(R.string.net_null));
            }
        });
    }

    /**
     * 填充详情
     *
     * @param data 订单信息。
     */
    private void fillOrderDetails(OrderDetailsResponseBean.DataBean data) {
        // Tag views are built only after a successful load, so no tag can be picked until the
        // order has arrived.
        buildTagViews();
        supplierId = data.getSupplierId();
        userName = data.getUserName();
        userId = data.getUserId();
        supplierName = data.getSupplierName();
        buyerEvaluated = data.getIsBuyerEvaluation();
        sellerEvaluated = data.getIsSellerEvaluation();
        tv_company_name.setText("单位名称:" + data.getCompanyName());
        tv_order_code.setText("订单编号:" + data.getOrderId());
        //设置底部部分控件的数据。
        View footer = UIUtils.inflate(R.layout.footter_order_details);
        bindFooter(footer, data);
        lvDetailsContent.addFooterView(footer);
        //设置listView中的数据
        lvDetailsContent.setAdapter(new OrderDetailsAdapter(UIUtils.getContext(), data.getOrderDetailsList(), R.layout.item_order_goods, data.getOrderType()));
    }

    /**
     * 将textview标签一个一个的放入flowlayout中
     */
    private void buildTagViews() {
        // 移除所有现有的视图
        tagLayout.removeAllViews();
        //把tags标签逐个放入到tagLayout布局中
        for (int i = 0; i < tags.size(); i++) {
            TextView tv = new TextView(UIUtils.getContext());
            tv.setTextColor(UIUtils.getColor(R.color.word_black));
            tv.setGravity(Gravity.CENTER);
            // dip2px converts the 50 dp and 30 dp padding into pixels for the screen density.
            tv.setPadding(
                    AppUtils.dip2px(UIUtils.getContext(), 50),
                    AppUtils.dip2px(UIUtils.getContext(), 30),
                    AppUtils.dip2px(UIUtils.getContext(), 50),
                    AppUtils.dip2px(UIUtils.getContext(), 30)
            );
            tv.setBackgroundResource(R.drawable.tag_normol);
            tv.setText(tags.get(i).getName());
            tv.setTag(i);//用于获取标签是否是选中状态
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the flag at the view's stored index. A tag at "0" becomes "1" and
                    // gets the pressed style; any other value goes back to "0" with the normal
                    // style. For example, tapping 包装完好 (index 1) once makes
                    // getTagSelect("packGood") return "1", and tapping it again returns "0".
                    if ("0".equals(tags.get((Integer) v.getTag()).getIsSelect())) {
                        //设置按下样式
                        v.setBackgroundResource(R.drawable.tag_pressed);
                        ((TextView) v).setTextColor(UIUtils.getColor(R.color.white));
                        //设置下标所对应的TagBean为已选状态
                        tags.get((Integer) v.getTag()).setIsSelect("1");
                    } else {
                        //恢复点击前
                        v.setBackgroundResource(R.drawable.tag_normol);
                        ((TextView) v).setTextColor(UIUtils.getColor(R.color.black));
                        tags.get((Integer) v.getTag()).setIsSelect("0");
                    }
                }
            });
            tagLayout.addView(tv);
        }
        //把标签布局放入容器中
        flTags.addView(tagLayout);
    }

    /*绑定页尾部分*/
    private void bindFooter(View footer, OrderDetailsResponseBean.DataBean data) {
        TextView tv_is_need = (TextView) findView(footer, R.id.tv_is_need);
        TextView tv_goods_price = (TextView) findView(footer, R.id.tv_goods_price);
        TextView tv_msg = (TextView) findView(footer, R.id.tv_msg);

        if (data.getIsOpenInvoice().equals("1")) {
        }

        // Total price and note are copied from the order; an empty note is shown as "备注：无".
        tv_goods_price.setText("总价：" + data.getTotalPrice());
        String msg = StringUtils.isEmpty(data.getMsg()) ? "备注：无" : "备注：" + data.getMsg();
        tv_msg.setText(msg);
    }

    /*设置点击事件*/
    @OnClick({R.id.back_iv, R.id.rl_show_details,R.id.btn_ok,R.id.rl_company})
    public void onClick(View view) {
        // Routes the bound clicks: rl_show_details toggles the goods list and btn_ok starts the
        // rating checks.
        switch (view.getId()) {
            case R.id.back_iv://返回键
                finish();
                break;
            case R.id.rl_show_details:
                toggleDetails();
                break;
            case R.id.btn_ok:
                //检查是否提交过评价信息
                checkAndSubmit();
                break;
        }

    }

    private void checkAndSubmit() {
        // When buyerEvaluated equals "0", the duplicate-rating message is shown and nothing is
        // sent. Any other value, including the empty default, lets submitComment run.
        if (StringUtils.isEqual("0", buyerEvaluated)) {
            messageDialog.showFailure("您已经评价过，不要重复评价");
        } else {
            //设置对订单的评论信息
            submitComment();
        }
    }

    private void submitComment() {
        // The token is read once into a final local so the flatMap callback can reuse it for the
        // second request.
        final String token = UserManager.getInstance().getToken();
        //获取对应星星个数(取整数部分)
        massScore = (int) starMass.getStarMark();
        serviceScore = (int) starService.getStarMark();
        speedScore = (int) starSpeed.getStarMark();
        if (massScore <= 0) {
            messageDialog.showSuccess("请为商家打分");
        } else if (serviceScore <= 0) {
            messageDialog.showSuccess("请为商家打分");
        } else if (speedScore <= 0) {
            messageDialog.showSuccess("请为商家打分");
        } else {
            // The loading dialog from the detail load is reused with a new message.
            loadingDialog.setMessage("正在提交评价中……");
            loadingDialog.showLoading();
            String evaluateWordContent = mEtContent.getText().toString().trim();
            //生成请求
            CommentAssessBean cb = new CommentAssessBean();
            // Names pass through emptyIfNull so they are never sent as null; the ids and the order
            // id are sent as they are.
            cb.setCustomerID(userId);
            cb.setCustomerName(emptyIfNull(userName));
            cb.setProducterName(emptyIfNull(supplierName));
            cb.setProducterID(supplierId);
            cb.setOrderCode(orderId);
            cb.setEvalutionContent(evaluateWordContent);
            cb.setPartQualityStars(massScore + "");//配件质量评价
            cb.setProducterServeStars(serviceScore + "");//生产服务评价
            cb.setDeliverSpeedStars(speedScore + "");//快递速度的评分
            // Each tag flag is sent as its current "0" or "1", looked up by its request key.
            cb.setDeliverFast(getTagSelect("deliverFast"));//速度快
            cb.setPackGood(getTagSelect("packGood"));//包装完好
            cb.setGoodsFull(getTagSelect("goodsFull"));//货品全
            cb.setAttitudeFine(getTagSelect("attitudeFine"));//态度好
            cb.setCommunicationFine(getTagSelect("communicationFine"));//沟通顺畅
            cb.setReplyFast(getTagSelect("replyFast"));//响应快
            cb.setQualityFine(getTagSelect("qualityFine"));//质量好
            cb.setPriceRight(getTagSelect("priceRight"));//价格实在
            cb.setBuyNext(getTagSelect("buyNext"));//下次还来买
            cb.setToken(token);

            //提交评价成功后再请求第二个接口
            Observable transCall = ApiManager.getApiService().submitOrderAssess(cb);
            // bindToLifecycle ties the subscription to the activity's lifecycle. Both requests run
            // on the io scheduler, and the results are handled on the main thread.
            transCall.compose(this.<BaseBean>bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Func1<BaseBean, Observable<BaseBean>>() {
                        @Override
                        public Observable<BaseBean> call(BaseBean baseBean) {
                            // markOrderAssessed is requested only when the first response's code
                            // is 0; otherwise the chain ends in onError. An error from either
                            // call goes to onError.
                            if (baseBean != null && baseBean.getCode() == 0) {
                                Logger.d("评价订单第一个接口成功");
                            } else {
                                return Observable.<BaseBean>error(new IllegalStateException("submitOrderAssess failed"));
                            }
                            OrderDetailsBean ob2 = new OrderDetailsBean(orderId, token);
                            return ApiManager.getApiService().markOrderAssessed(ob2);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                            loadingDialog.dismissSafely();
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingDialog.dismissSafely();
                            messageDialog.showFailure("评价订单失败,请稍后重试");
                        }

                        @Override
                        public void onNext(Object o) {
                            // Only a second response with code 0 shows the success message and
                            // closes the screen; with any other code, onCompleted just dismisses
                            // the loader.
                            BaseBean baseBean = (BaseBean) o;
                            if (baseBean != null && baseBean.getCode() == 0) {
                                messageDialog.showSuccess("评价成功!");
                                finish();
                            }
                        }
                    });

        }
    }

    /**
     * Whatever StringUtils.isEmpty treats as empty becomes ""; anything else is returned
     * unchanged.
     */
    private String emptyIfNull(String target) {
        return StringUtils.isEmpty(target) ? "" : target;
    }


    /**
     * Searches the list in order by request key and returns that tag's "0" or "1" flag; an unknown
     * key returns "".
     */
    private String getTagSelect(String tagKey) {
        for (int i = 0; i < tags.size(); i++) {
            if (tagKey.equals(tags.get(i).getTag())) {
                return tags.get(i).getIsSelect();
            }
        }
        return "";
    }

    //查看订单内容
    private void toggleDetails() {
        // Flips the flag, then sets the list and arrow from it: the first tap shows the list with
        // the up arrow, and the next tap hides it and restores the down arrow.
        detailsExpanded = !detailsExpanded;
        if (detailsExpanded) {
            lvDetailsContent.setVisibility(View.VISIBLE);
            imgSeeShop.setImageResource(R.drawable.img_up);
        } else {
            lvDetailsContent.setVisibility(View.GONE);
            imgSeeShop.setImageResource(R.drawable.xia);
        }
    }

}
