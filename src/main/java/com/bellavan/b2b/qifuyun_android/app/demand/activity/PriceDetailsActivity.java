/*
 * Shows one seller's quoted bids for a demand, lets the buyer pick bids in each group, totals the
 * price and hands a prepared order to AllCommentOrderActivity. initView reads the intent extras.
 * bindOrderData then groups the bids through DemandDetailsModel and gives them to
 * PriceDetailsAdapter, which reports back through OnComputePriceListener; onPriceComputed
 * recomputes totalPrice and the footer text. Submitting checks the selection, then
 * buildOrderRequest and openCommentOrder build the order bundle. Leaving by the back arrow or the
 * back key posts a PriceDetailsEvent unless requestType is "16", and an OrderSubmitSuccEvent
 * received over EventBus closes the screen.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.event.OrderSubmitSuccEvent;
import com.bellavan.b2b.qifuyun_android.app.bean.event.PriceDetailsEvent;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.DemandOrderRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.response.AllCommentOrderBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.ResponseListEntity;
import com.bellavan.b2b.qifuyun_android.app.demand.adapter.PriceDetailsAdapter;
import com.bellavan.b2b.qifuyun_android.app.demand.model.DemandDetailsModel;
import com.bellavan.b2b.qifuyun_android.app.dialog.MessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.AllCommentOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.utils.DecimalUtils;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 报价明细页面
 */
public class PriceDetailsActivity extends BaseFragmentActivity implements PriceDetailsAdapter.OnComputePriceListener {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.lv_price)
    ListView lvPrice;
    @BindView(R.id.tv_count_price)
    TextView tvCountPrice;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_offer_buyer)
    TextView tvOfferBuyer;
    /**
     * Tells the buyer whether partial purchase is supported; its text is chosen in bindOrderData
     * from the response's isSingleBuy flag.
     */
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    /**
     * Groups the raw bids by name and counts selections; submitOrder, getEvent and
     * getTotalPriceText all depend on its countSelectedBids result.
     */
    private DemandDetailsModel demandModel;
    private PriceDetailsAdapter priceAdapter;
    /**
     * Shown in initView and dismissed in bindOrderData or refreshPriceList, whichever branch
     * finishes filling the list.
     */
    private LoadingDialog loadingDialog;

    /**
     * Passed as currentActivity inside the order bean that openCommentOrder sends.
     */
    public static final String DEMAND_DETAILS_ACTIVITY_NAME = "DemandDetailsActivity";
    /**
     * Bundle key under which the order bean travels inside the "Data" extra.
     */
    public static final String SHOPPING_DETAULS_KEY = "SHOPPING_DETAULS";
    /**
     * Stays false unless bindOrderData sees isSingleBuy "1"; while false, submitOrder requires the
     * selected count to equal the number of bid groups.
     */
    private boolean partialBuyAllowed = false;
    private String needId = "";
    private String responseId = "";
    private String sellerId = "";  // 卖家Id
    /**
     * Formatted total written by onPriceComputed; it stays null until the first computation and is
     * copied into the order and supplier beans.
     */
    private String totalPrice;
    /**
     * From the "type" extra; the value "16" hides the bottom bar, makes submitOrder refuse, skips
     * auto-selection and stops the back paths from posting an event.
     */
    private String requestType = "";
    /**
     * Copied unchanged into every PriceDetailsEvent this screen posts.
     */
    private int position = 0;
    /**
     * Seller response from the "responseListData" extra; it supplies the bids, invoice and
     * partial-buy flags, seller id and company name.
     */
    private ResponseListEntity.ResponseData responseData;
    private MessageDialog messageDialog;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_price_details);
    }

    @Override
    protected void initView() {
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("报价明细");
        // The dialog opens before the data is read; every branch of bindOrderData dismisses it.
        loadingDialog = new LoadingDialog(context, "正在加载报价信息...");
        loadingDialog.showLoading();
        Intent intent = getIntent();
        // All inputs arrive in the "Data" bundle; without it the fields keep their empty defaults
        // and responseData stays null.
        Bundle data = intent.getBundleExtra("Data");
        if (data != null) {
            needId = data.getString("needId", "");
            position = data.getInt("position", 0);
            responseId = data.getString("responseId", "");
            requestType = data.getString("type", "");
            responseData = (ResponseListEntity.ResponseData) data.getSerializable("responseListData");
            Logger.d("需求详情carNeedId ="+needId+"响应信息 :"+responseData.toString());
        }
    }

    @Nullable
    @Override
    public CharSequence onCreateDescription() {
        return super.onCreateDescription();
    }

    @Override
    protected void initData() {
        // Registration here pairs with unregister in onDestroy and is what lets
        // onOrderSubmitSuccess receive events.
        EventBus.getDefault().register(this);
        // For type "16" the bottom bar holding the total and the submit button is hidden.
        if (StringUtils.equals(requestType, "16")) {
            llBottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initComponents() {
        messageDialog = new MessageDialog();
        demandModel = new DemandDetailsModel();
        priceAdapter = new PriceDetailsAdapter();
        lvPrice.setAdapter(priceAdapter);
        priceAdapter.setComputePriceListener(this);
        priceAdapter.setDemandType(requestType);
        // Starts with the false default; bindOrderData sets it again once it has read isSingleBuy.
        priceAdapter.setAllowDeselect(partialBuyAllowed);
        // Needs responseData and requestType already filled by initView, and the adapter created
        // just above.
        bindOrderData();
    }

    /**
     * 绑定订单信息
     */
    private void bindOrderData() {
        /**发票信息*/
        String isInvoice = responseData.getIsInvoice();
        // "0" collapses and "1" expands the adapter; any other value leaves the adapter's own
        // default.
        if (StringUtils.equals(isInvoice, "0")) {
            priceAdapter.setExpanded(false);
        } else if (StringUtils.equals(isInvoice, "1")) {
            priceAdapter.setExpanded(true);
        }
        //卖家Id
        sellerId = responseData.getUserId();

        if (StringUtils.isEmpty(responseData.getCompanyName())) {
        }

        if (StringUtils.equals(responseData.getIsSingleBuy(), "1")) {   //是否支持部分购买,1支持，0不支持
            partialBuyAllowed = true;
            priceAdapter.setAllowDeselect(partialBuyAllowed);
            tv_tips.setText("支持部分购买");
        } else {
            tv_tips.setText("不支持部分购买");
        }

        List<ResponseListEntity.ResponseData.BidsBean> supplierList = responseData.getBids();
        // With no bids the dialog is dismissed and bidGroups keeps its old content, so no total is
        // ever computed.
        if (supplierList == null || supplierList.size() == 0) {
            loadingDialog.dismissSafely();
            return;
        }
        // Clearing first keeps a repeated bind from duplicating groups.
        bidGroups.clear();
        bidGroups.addAll(demandModel.groupBidsByName(supplierList));
        // Type "16" shows the groups as they are, without auto-selection or a total.
        if (StringUtils.equals(requestType, "16")) {
            priceAdapter.setBidGroups(bidGroups);
            loadingDialog.dismissSafely();
        } else {
            refreshPriceList();
        }
    }

    /**
     * 刷新报价列表及布局
     */
    private void refreshPriceList() {
        //只有一个报价的分组默认选中
        for (int i = 0; i < bidGroups.size(); i++) {
            List<ResponseListEntity.ResponseData.BidsBean> bids = bidGroups.get(i);
            if (bids == null || bids.size() == 0) continue;
            // A group with a single bid is preselected: for group sizes [1, 3], only the lone bid
            // of the first group becomes selected.
            if (bids.size() == 1) {
                bids.get(0).setSelect(true);
            }
        }
        // The same list object is handed to the adapter, so selection flags set here or in the
        // adapter are seen by both sides.
        priceAdapter.setBidGroups(bidGroups);

        // The argument is ignored by onPriceComputed, so null is enough to compute the initial
        // total from the preselected bids.
        onPriceComputed(null);
        loadingDialog.dismissSafely();
        Logger.d(bidGroups);
    }

    @OnClick({R.id.back_iv, R.id.tv_submit})
    public void onItemsClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                // Type "16" closes without reporting; otherwise the current selection and total
                // are posted before finishing.
                if (!StringUtils.equals(requestType, "16")) {
                    EventBus.getDefault().post(getEvent());
                }
                finish();
                break;
            case R.id.tv_submit:
                submitOrder();
                break;
        }
    }

    /**
     * Collects the ids of selected bids in group order, skipping null groups and beans; groups
     * [[A*], [B, C*]] with * meaning selected give ["A", "C"].
     */
    private DemandOrderRequest buildOrderRequest() {
        List<String> bids = new ArrayList<>();

        /**配件品质*/
        for(int i = 0; i < bidGroups.size(); i++) {
            List<ResponseListEntity.ResponseData.BidsBean> bidses = bidGroups.get(i);
            if (bidses == null || bidses.size() == 0) {
                continue;
            }
            for(int x = 0; x < bidses.size(); x++) {
                ResponseListEntity.ResponseData.BidsBean bidsBean = bidses.get(x);
                if (bidsBean == null) {
                    continue;
                }
                if (bidsBean.isSelect()) {
                    bids.add(bidsBean.getId());
                }
            }
        }

        DemandOrderRequest order = new DemandOrderRequest();
        // Concatenating with "" turns the user id into the String the request expects.
        order.setBuyerId(UserManager.getInstance().getUserId() + "");
        order.setNeedId(needId);
        order.setSellerId(sellerId);
        order.setResponseId(responseId);
        order.setBids(bids);
        return order;
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // The checks run in order: read-only type, then nothing selected, then an incomplete
        // selection when partial purchase is off.
        if (StringUtils.equals("16", requestType)) {
            messageDialog.showFailure("需求已完成订单");
            return;
        }
        int selectCount = demandModel.countSelectedBids(bidGroups);
        if (selectCount == 0) {
            messageDialog.showFailure("请至少选择一种配件品质");
            return;
        }
        // Example: 3 groups with 2 selected and partial purchase off is rejected; with partial
        // purchase on it passes.
        if (!partialBuyAllowed && bidGroups.size() != selectCount) {
            messageDialog.showFailure("此单经销商不支持部分购买，请选择配件品质");
            return;
        }
        DemandOrderRequest order = buildOrderRequest();
        Logger.d("需求生成订单 order="+order.toString());
        Logger.d("需求生成订单 完整数据 ="+responseData.toString());
        openCommentOrder(order, responseData);
    }

    /**
     * 打开完整的商城订单
     */
    private void openCommentOrder(DemandOrderRequest demandOrderRequest,ResponseListEntity.ResponseData data) {
        // A null request or response returns without opening the next screen.
        if (demandOrderRequest == null ||data==null) {
            return;
        }
        Intent intent = new Intent(App.getContext(), AllCommentOrderActivity.class);
        Bundle bundle = new Bundle();

        // Builds a single supplier entry for this one seller, carrying the selected bids as
        // shopping items and the same total at both order and supplier level.
        AllCommentOrderBean.DataBean order = new AllCommentOrderBean.DataBean();
        order.setDemandOrderRequest(demandOrderRequest);//需求方订单请求信息
        order.setCartId(UserManager.getInstance(App.getContext()).getCartId());
        order.setUserId(UserManager.getInstance(App.getContext()).getUserId() + "");
        order.setCurrentActivity(DEMAND_DETAILS_ACTIVITY_NAME);
        order.setTotalPrice(totalPrice+"");
        List<AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean> supplierList = new ArrayList<>();
        AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean itemSupplier = new AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean();
        itemSupplier.setSupplierName(data.getCompanyName());
        itemSupplier.setTotalPrice(totalPrice+"");
        itemSupplier.setNeedId(demandOrderRequest.getNeedId());
        itemSupplier.setResponseId(demandOrderRequest.getResponseId());
        String isInvoice = "0".equals(data.getIsInvoice())? "1":"0";
        itemSupplier.setIsOpenInvoice(isInvoice);
        itemSupplier.setSupplierId(data.getUserId());

        List<AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean.ShoppingItemListBean> goodsList = new ArrayList<>();
        // Selection is read from the response's own bid list, data.getBids(), not from bidGroups.
        for (int i = 0; i < data.getBids().size(); i++) {
            ResponseListEntity.ResponseData.BidsBean bidsBean = data.getBids().get(i);
            if(bidsBean.isSelect()){
                AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean.ShoppingItemListBean shoppingItemListBean =
                        new AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean.ShoppingItemListBean();

                shoppingItemListBean.setProductId(bidsBean.getGoodsId());
                shoppingItemListBean.setProductImg(bidsBean.getGoodPic());
                shoppingItemListBean.setSelect(bidsBean.isSelect());
                shoppingItemListBean.setRemark(bidsBean.getRemark());
                shoppingItemListBean.setProductTypeName(getProductTypeName(bidsBean.getType()));
                shoppingItemListBean.setProductType(bidsBean.getType());
                shoppingItemListBean.setOem(bidsBean.getOem());
                shoppingItemListBean.setBrandName(bidsBean.getBrandName());
                shoppingItemListBean.setProductName(bidsBean.getName());
                shoppingItemListBean.setProductQuantity(bidsBean.getNumber());
                shoppingItemListBean.setProductPrice(bidsBean.getPrice());

                goodsList.add(shoppingItemListBean);
            }
        }
        itemSupplier.setShoppingItemList(goodsList);
        supplierList.add(itemSupplier);

        order.setShoppingItemSupplierList(supplierList);

        // The receiver gets the order bean under SHOPPING_DETAULS_KEY inside the "Data" extra, the
        // same extra name this screen reads.
        bundle.putSerializable(SHOPPING_DETAULS_KEY, order);//传递
        intent.putExtra("Data", bundle);  //传递值
        startActivity(intent);
    }

    /**
     * Maps type codes "1" to "4" to their display labels; any other code yields "", and a null
     * code throws NullPointerException from the String switch.
     */
    private String getProductTypeName(String type) {
        String typeName = "";
        switch (type) {
            case "1":
                typeName = "原厂件";
                break;
            case "2":
                typeName = "其他";
                break;
            case "3":
                typeName = "品牌件";
                break;
            case "4":
                typeName = "拆车件";
                break;
        }
        return typeName;
    }

    /** 报价列表 */
    private List<List<ResponseListEntity.ResponseData.BidsBean>> bidGroups = new ArrayList<>();

    @Override
    public <T> void onPriceComputed(T count) {
        Logger.d("计算价格---");
        BigDecimal totalPrice = new BigDecimal(0);
        for (int i = 0; i < bidGroups.size(); i++) {
            List<ResponseListEntity.ResponseData.BidsBean> bidGroup = bidGroups.get(i);
            if (bidGroup == null || bidGroup.size() == 0) continue;
            for (int m = 0; m < bidGroup.size(); m++) {
                ResponseListEntity.ResponseData.BidsBean bidsBean = bidGroup.get(m);
                if (bidsBean == null) continue;
                if (bidsBean.isSelect()) {
                    String price = bidsBean.getPrice();
                    String quantity = bidsBean.getNumber();
                    // BigDecimal keeps decimal prices exact but throws NumberFormatException for
                    // non-numeric text; prices "12.50"×"2" and "3.00"×"1" add up to 28.00 before
                    // formatting.
                    BigDecimal num = new BigDecimal(quantity);
                    BigDecimal totalGoodPrice = new BigDecimal(price).multiply(num);
                    totalPrice = totalPrice.add(totalGoodPrice);    //累加价格
                }
            }
        }
        // The formatted string is both stored for the order and shown in the footer.
        this.totalPrice = DecimalUtils.formatMoney(totalPrice);
        tvCountPrice.setText(this.totalPrice);
    }

    /**
     * The back key is consumed (returns true) and behaves like the back arrow; other keys go to
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        if (KeyEvent.KEYCODE_BACK == keyCode) { //拦截 返回键
            if (StringUtils.equals(requestType, "16")) {
                finish();
            } else {
                EventBus.getDefault().post(getEvent());
                finish();
            }
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }


    /**
     * 构造 报价明细事件
     */
    private PriceDetailsEvent getEvent() {
        PriceDetailsEvent event = new PriceDetailsEvent();
        // The event carries the request built from the current selection, so the previous screen
        // receives what was picked here.
        DemandOrderRequest order = buildOrderRequest();
        event.setPosition(position);
        event.setCountPrice(getTotalPriceText());
        event.setRequest(order);
        event.setShopData(responseData);
        // "2" when the group count equals the selected count, else "1"; 2 groups with 1 selection
        // give "1".
        if (bidGroups.size() == demandModel.countSelectedBids(bidGroups)) {
            event.setMsgStatus("2"); //全选
        } else {
            event.setMsgStatus("1"); //非全选
        }
        return event;
    }

    /**
     * 合计价格
     */
    private String getTotalPriceText() {
        // Reports the shown total only when the group count equals the selected count; 3 groups
        // with 2 selected yield "0".
        int selectCount = demandModel.countSelectedBids(bidGroups);
        if (bidGroups.size() != selectCount) {
            return "0";
        } else {
            return tvCountPrice.getText().toString().trim();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here ends delivery of OrderSubmitSuccEvent to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderSubmitSuccess(OrderSubmitSuccEvent event) {
        Logger.d("订单 订单提交成功，关闭报价详情");
        finish();
    }
}
