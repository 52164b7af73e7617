/*
 * Shows one order and the buyer's review of it, and lets the seller post a reply. initData reads
 * the order ID from the "Data" bundle extra and makes the three star bars read-only. initHttp then
 * requests the order details and the review in sequence and sends each typed response to
 * showOrderInfo or showCommentInfo. showCommentInfo turns the review's flag fields into tag views
 * and star ratings. submitComment checks the reply and posts it; on success it queries the
 * seller's comments for this order again, then reports success and closes the screen.
 */
package com.bellavan.b2b.qifuyun_android.app.order.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.SellerCommentRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.request.TagBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.CommentInfoEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.SellerComment;
import com.bellavan.b2b.qifuyun_android.app.bean.response.SellerCommentResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderInfoCommentResp;
import com.bellavan.b2b.qifuyun_android.app.dialog.MessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.order.adapter.OrderCommentAdapter;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;
import com.bellavan.b2b.qifuyun_android.app.widget.view.FlowLayout_tag;
import com.bellavan.b2b.qifuyun_android.app.widget.view.StarBar;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.AppUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SellerCommentOrderActivity extends BaseFragmentActivity {
    /**
     * Value a review flag must equal exactly for its tag to be shown; see isFlagTrue.
     */
    private static final String FLAG_TRUE = "1";
    // 显示标签
    private FlowLayout_tag tagFlowLayout;

    /**
     * Tracks whether the order-detail section is expanded. It starts false, matching the down
     * arrow set in initView, and flips on each tap of either toggle view.
     */
    private boolean detailsExpanded;
    private LoadingDialog loadingDialog;
    private MessageDialog messageDialog;
    private HttpManager httpManager;
    private OrderCommentAdapter commentAdapter;
    /**
     * Order identifier from the launching intent. It stays null when the "Data" bundle is missing.
     * It is sent as orderId to the order query and as orderCode to the review query and the reply.
     */
    private String orderId;
    private String replyContent;

    /**
     * Tags built from the current review by showCommentInfo and drawn by refreshTags; null until a
     * review arrives.
     */
    List<TagBean> tags;

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.lv_order_list)
    CustomListView lvOrder;
    @BindView(R.id.tv_count_price)
    TextView tvCountPrice;
    @BindView(R.id.tv_order_marks)
    TextView tvOrderMarks;

    @BindView(R.id.img_see_all)
    ImageView imgSeeAll;
    @BindView(R.id.ll_details_comment)
    LinearLayout ll_details;//查看详情
    @BindView(R.id.rl_see_all_comment)
    RelativeLayout rl_see_all;//查看全部订单


    @BindView(R.id.star_mass)
    StarBar starMass;
    @BindView(R.id.star_service)
    StarBar starService;
    @BindView(R.id.star_speed)
    StarBar starSpeed;
    @BindView(R.id.edit_content)
    EditText editContent;
    //显示标签布局
    @BindView(R.id.fl_tags)
    FrameLayout flTags;
    @BindView(R.id.tv_order_tag)
    TextView tvOrderTag;
    //订单详情评价
    @BindView(R.id.tv_order_comment)
    TextView tvOrderComment;
    //提交回复评价
    @BindView(R.id.btn_submit)
    Button btnSubmit;


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_seller_comment_order);
    }

    @Override
    protected void initView() {
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("回复评价");
        tagFlowLayout = new FlowLayout_tag(context);
        loadingDialog = new LoadingDialog(context, null);
        tagFlowLayout = new FlowLayout_tag(context);
        // The subscriber in loadOrderAndComments closes this loading dialog when both queries
        // finish or when either one fails.
        loadingDialog.showLoading();
        imgSeeAll.setImageResource(R.drawable.xia);
    }

    @OnClick(R.id.back_iv)
    public void back(View v) {
        finish();
    }

    @Override
    protected void initData() {
        messageDialog = new MessageDialog();
        //获取订单ID
        Bundle dataBundle = getIntent().getBundleExtra("Data");
        if (dataBundle != null) {
            orderId = dataBundle.getString("orderId", "");
        }
        // Returning true consumes every touch, so the three star bars only display the review's
        // ratings and the seller cannot change them.
        starMass.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        starService.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        starSpeed.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    protected void initHttp() {
        httpManager = HttpManager.getInstance();
        commentAdapter = new OrderCommentAdapter(context);
        // Uses the orderId field set in initData, so initData has to run first; otherwise the
        // requests carry no order ID.
        loadOrderAndComments();
    }

    /**
     * The same token goes into both requests, and the same order ID goes out as orderId to
     * queryOrderInfo and as orderCode to queryCommentInfo.
     */
    private void loadOrderAndComments() {

        final String token = UserManager.getInstance().getToken();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderId", orderId);
        jsonObject.addProperty("token", token);

        JsonObject jo = new JsonObject();
        jo.addProperty("orderCode", orderId);
        jo.addProperty("token", token);

        // concat subscribes to queryCommentInfo only after queryOrderInfo completes, so the order
        // section is filled before the review. If the first request fails, the second never runs
        // and onError fires instead. subscribeOn puts both network calls on the io scheduler, and
        // observeOn returns the results to the main thread, where the views are updated.
        Observable.concat(
                ApiManager.getApiService().queryOrderInfo(jsonObject),
                ApiManager.getApiService().queryCommentInfo(jo)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                loadingDialog.dismissSafely();
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismissSafely();
                Logger.d("查询订单 或 查询评价失败" + e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                handleResult((BaseBean) o);
            }

            // Dispatches on the runtime type because concat feeds two different response classes
            // into one raw stream; a null or any other BaseBean is ignored.
            public void handleResult(BaseBean result) {
                if (result != null && result instanceof OrderInfoCommentResp) {
                    OrderInfoCommentResp resp = (OrderInfoCommentResp) result;
                    showOrderInfo(resp);
                } else if (result != null && result instanceof CommentInfoEntity) {
                    CommentInfoEntity entity = (CommentInfoEntity) result;
                    showCommentInfo(entity);
                }
            }
        });
    }

    /**
     * Fills in the order header, parts list, total and remarks; nothing changes when data is null.
     */
    public void showOrderInfo(OrderInfoCommentResp resp) {
        OrderInfoCommentResp.DataBean data = resp.getData();
        if (data != null) {
            //显示联系人
            String userName = data.getUserName();
            if (StringUtils.isEmpty(userName)) {
                tvUserName.setText("");
            } else {
                tvUserName.setText(userName);
            }

            //显示订单编号
            String orderId = data.getOrderId();
            // This local orderId is the server's value and shadows the field, so only the label
            // uses it and the field used for requests is unchanged. An empty value leaves just the
            // prefix.
            if (StringUtils.isEmpty(orderId)) {
                tvOrder.setText("订单编号:");
            } else {
                tvOrder.setText("订单编号:" + orderId);
            }

            //显示商品配件  详情列表
            List<OrderInfoCommentResp.DataBean.OrderDetailsListBean> list = data.getOrderDetailsList();
            // A null or empty detail list leaves lvOrder without this adapter, so no parts rows
            // are drawn.
            if (list != null && list.size() != 0) {

                commentAdapter.setBeans(list);

                //显示配件列表
                lvOrder.setAdapter(commentAdapter);
            }

            String isOpenInvoice = data.getIsOpenInvoice();
            if (isOpenInvoice.equals("0")) {

            } else if (isOpenInvoice.equals("1")) {

            }

            // The total is shown as returned, with a currency sign in front and no formatting; for
            // example, a returned 12.5 shows as ￥12.5.
            tvCountPrice.setText("￥" + data.getTotalPrice());
            tvOrderMarks.setText(data.getMsg());
        }
    }

    @OnClick(R.id.btn_submit)
    public void submitComment(Button view) {
        // Trimming first means a reply of only spaces counts as empty. The 300-character limit
        // applies to the trimmed text, so 301 characters are rejected and 300 are sent.
        replyContent = editContent.getText().toString().trim();

        if (StringUtils.isEmpty(replyContent)) {
            ToastUtils.showToast(context, "回复内容不能为空!");
        } else if (replyContent.length() > 300) {
            ToastUtils.showToast(context, "回复内容请输入300子以内");
        } else {

            final String token = UserManager.getInstance(context).getToken();

            // onCompleted or onError below dismisses this dialog. The validation branches above
            // never show it.
            loadingDialog.showLoadingWithMessage("评价回复中...");
            JsonObject jo = new JsonObject();
            jo.addProperty("orderCode", orderId);
            jo.addProperty("token", token);
            jo.addProperty("replyContent", replyContent);
            // subscribeOn applies to the whole chain above observeOn, so the reply call, the
            // flatMap step and the follow-up query all run on the io scheduler. Only the
            // subscriber callbacks come back to the main thread.
            ApiManager.getApiService().replyComment(jo)
                    .compose(this.<SellerComment>bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Func1<SellerComment, Observable<SellerCommentResp>>() {

                        @Override
                        public Observable<SellerCommentResp> call(SellerComment bean) {
                            // The follow-up query runs only when the reply returns code 0. Any
                            // other result goes to onError.
                            if (bean != null && bean.getCode() == 0) {
                                Logger.d("回复评价成功   信息 =" + bean.getData());
                            } else {
                                return Observable.error(new IllegalStateException("回复评价失败"));
                            }

                            //调用查询评价接口
                            SellerCommentRequest request = new SellerCommentRequest();
                            // The follow-up query asks for the seller's comments on a one-element
                            // list holding this order's ID.
                            request.setToken(token);
                            List<String> ids = new ArrayList<String>();
                            ids.add(orderId);
                            request.setOrderIdList(ids);

                            // The subscriber's onNext receives this query's result, not the reply
                            // result.
                            return ApiManager.getApiService().querySellerComments(request);
                        }

                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {

                        @Override
                        public void onCompleted() {
                            loadingDialog.dismissSafely();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed reply call, a non-zero reply code turned into an error
                            // above, or a failed follow-up query all end here with the same
                            // failure message.
                            loadingDialog.dismissSafely();
                            messageDialog.showFailure("评价订单失败,请稍后重试");
                        }

                        public void onNext(Object o) {
                            handleCommentResult((SellerCommentResp) o);
                        }

                        // Only a code of 0 shows success and closes the screen. For any other code
                        // or a null result, onCompleted just dismisses the dialog with no message,
                        // and the reply text stays in place.
                        public void handleCommentResult(SellerCommentResp result) {
                            if (result != null && result.getCode() == 0) {
                                messageDialog.showSuccess("回复评价成功!");
                                finish();
                            }
                        }
                    });
        }
    }

    /**
     * Rebuilds the tags and star ratings from the review. A null entity or null data shows a
     * failure dialog instead.
     */
    public void showCommentInfo(CommentInfoEntity entity) {
        if (entity != null && entity.getData() != null) {
            CommentInfoEntity.DataBean infoBean = entity.getData();

            // A fresh list on each call, so tags from an earlier review never carry over. Each of
            // the nine flags adds its fixed label, in this order, when isFlagTrue accepts it; for
            // example, deliverFast "1", packGood "0" and buyNext "1" give two tags: the first
            // label and the last.
            tags = new ArrayList<>();

            if (isFlagTrue(infoBean.getDeliverFast())) {
                tags.add(new TagBean("速度快"));
            }
            if (isFlagTrue(infoBean.getPackGood())) {
                tags.add(new TagBean("包装完好"));
            }
            if (isFlagTrue(infoBean.getGoodsFull())) {
                tags.add(new TagBean("货品全"));
            }
            if (isFlagTrue(infoBean.getAttitudeFine())) {
                tags.add(new TagBean("态度好"));
            }
            if (isFlagTrue(infoBean.getCommunicationFine())) {
                tags.add(new TagBean("沟通顺畅"));
            }
            if (isFlagTrue(infoBean.getReplyFast())) {
                tags.add(new TagBean("响应快"));
            }
            if (isFlagTrue(infoBean.getQualityFine())) {
                tags.add(new TagBean("质量好"));
            }
            if (isFlagTrue(infoBean.getPriceRight())) {
                tags.add(new TagBean("价格实在"));
            }
            if (isFlagTrue(infoBean.getBuyNext())) {
                tags.add(new TagBean("下次还来买"));
            }

            // refreshTags adds tagFlowLayout into flTags, so the tags appear only after this call.
            refreshTags();
            //显示评价内容
            String evalutionContent = infoBean.getEvalutionContent();
            if (StringUtils.isEmpty(evalutionContent)) {
                tvOrderComment.setText("");
            } else {
                tvOrderComment.setText(evalutionContent);
            }

            //商品质量星级
            String partQualityStars = infoBean.getPartQualityStars();
            // Ratings arrive as strings. An empty value leaves the bar as it was, and a value
            // above 5 is skipped: "3" sets three stars, while "7" leaves the bar unchanged. The
            // service and speed ratings below follow the same rule.
            if (!StringUtils.isEmpty(partQualityStars)) {
                if (Integer.parseInt(partQualityStars) <= 5) {
                    int partQStars = Integer.parseInt(partQualityStars);
                    starMass.setStarMark(partQStars);
                }
            }

            //配件商服务星级
            String producterServeStars = infoBean.getProducterServeStars();
            if (!StringUtils.isEmpty(producterServeStars)) {
                if (Integer.parseInt(producterServeStars) <= 5) {
                    int producterStars = Integer.parseInt(producterServeStars);
                    starService.setStarMark(producterStars);
                }
            }

            //商品发货速度星级
            String deliverSpeedStars = infoBean.getDeliverSpeedStars();
            if (!StringUtils.isEmpty(deliverSpeedStars)) {
                if (Integer.parseInt(deliverSpeedStars) <= 5) {
                    int deliverStars = Integer.parseInt(deliverSpeedStars);
                    starSpeed.setStarMark(deliverStars);
                }
            }
        } else {
            messageDialog.showFailure("未查询到评价信息");
        }
    }

    /**
     * True only when flag is non-empty and exactly "1"; values such as "0", "true" or " 1" give
     * false.
     */
    private boolean isFlagTrue(String flag) {
        return !StringUtils.isEmpty(flag) && StringUtils.equals(FLAG_TRUE, flag);
    }

    /**
     * Clears the previous tag views from tagFlowLayout, then creates one centred white text view
     * per tag. Each gets 50 dp horizontal and 30 dp vertical padding converted to pixels and
     * stores its index as the view tag.
     */
    private void refreshTags() {
        tagFlowLayout.removeAllViews();

        for (int i = 0; i < tags.size(); i++) {
            TextView tv = new TextView(this.context);
            tv.setTextColor(UIUtils.getColor(R.color.white));
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(
                    AppUtils.dp2px(UIUtils.getContext(), 50), AppUtils.dp2px(UIUtils.getContext(), 30),
                    AppUtils.dp2px(UIUtils.getContext(), 50), AppUtils.dp2px(UIUtils.getContext(), 30)
            );
            tv.setBackgroundResource(R.drawable.tag_pressed);
            tv.setText(tags.get(i).getName());
            tv.setTag(i);

            tagFlowLayout.addView(tv);
        }

        //将tagFlowLayout添加到布局文件
        flTags.addView(tagFlowLayout);
    }

    /**
     * The detail area and the see-all row both toggle the same state. The first tap shows the
     * details with the up arrow; the next hides them and restores the down arrow.
     */
    @OnClick({R.id.ll_details_comment, R.id.rl_see_all_comment})
    public void isShowOrderDetails(View view) {
        detailsExpanded = !detailsExpanded;
        if (detailsExpanded) {
            ll_details.setVisibility(View.VISIBLE);
            imgSeeAll.setImageResource(R.drawable.img_up);
        } else {
            ll_details.setVisibility(View.GONE);
            imgSeeAll.setImageResource(R.drawable.xia);
        }
    }
}
