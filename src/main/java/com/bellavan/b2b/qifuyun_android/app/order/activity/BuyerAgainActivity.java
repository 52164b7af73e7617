/*
 * Builds a repeat order from an earlier order passed in through the intent, lets the buyer choose
 * which items to reorder and at what quantity, and hands the assembled request to PayActivity.
 * initView reads the earlier order, and loadData fetches goods details for its product ids. On
 * success, showOrderDetail fills the buyer fields and creates one selection record per item.
 * Selection changes come from the group checkbox, posted on RxBus, and from SelectChildOrderEvent
 * on EventBus; each change updates allShopSelected and partialSelected and recomputes the total
 * from the adapter's price list. submitOrder validates the form, runs a stock and MOQ check on
 * each selected item, and uses the displayed total as the order total.
 */
package com.bellavan.b2b.qifuyun_android.app.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.event.SelcetAllShopEvent;
import com.bellavan.b2b.qifuyun_android.app.bean.event.SelectChildOrderEvent;
import com.bellavan.b2b.qifuyun_android.app.bean.request.BuyerAgainRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.request.GoodsByPriceBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.BuyerAgainIds;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderChildPriceEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.SelectGoodsByofferBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.GoodsDEtailsByIds;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderResponseBean;
import com.bellavan.b2b.qifuyun_android.app.dialog.MessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.order.adapter.BuyerOrderAgainChildAdapter;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;
import com.bellavan.b2b.qifuyun_android.app.widget.SwitchButton;
import com.bellavan.b2b.qifuyun_android.widget.event.RxBus;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.AppUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 再来一单提交订单
 */

public class BuyerAgainActivity extends BaseFragmentActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.edit_user_name)
    EditText editUserName;
    @BindView(R.id.edit_user_iphone)
    EditText editUserIphone;
    @BindView(R.id.edit_user_address)
    EditText editUserAddress;
    /**
     * Shows the computed total; submitOrder parses this text back as the order total, so it must
     * always hold a plain number string.
     */
    @BindView(R.id.tv_count_goods_price)
    TextView tvCountPrice;
    @BindView(R.id.tv_comment_order)
    TextView CommentOrder;
    @BindView(R.id.check_group_shop)
    CheckBox checkGroupShop;
    @BindView(R.id.tv_seller_id)
    TextView tvSellerId;
    @BindView(R.id.lv_shop_list)
    CustomListView lvShopList;
    @BindView(R.id.ss_switch)
    SwitchButton ssSwitch;
    @BindView(R.id.tv_marks)
    TextView tvMarks;
    @BindView(R.id.edit_marks)
    EditText editMarks;
    @BindView(R.id.tv_count_price)
    TextView tvPrice;
    /**
     * Created in loadData; its price list is read by index alongside orderDetailsList and
     * childOrderEvents, so all three must describe the same items in the same order.
     */
    private BuyerOrderAgainChildAdapter childAdapter;
    /**
     * Set only by a successful details request; submitOrder refuses to run while it is null, and
     * getGoodsStock and getMoq index into its list by item position.
     */
    private GoodsDEtailsByIds goodsDetails;
    /**
     * True when at least one item counts as selected or the group checkbox is checked; when false,
     * refreshTotalPrice shows 0.0 and submitOrder refuses.
     */
    private boolean allShopSelected = false;
    /**
     * Matters only while allShopSelected is true: true means some but not all items are checked,
     * so the total sums only selected price entries; false means the total sums every entry.
     */
    private boolean partialSelected = false;

    /**
     * 从上个页面传递的数据，需要通过id获取所有商品的详细信息在进行下一步操作
     */
    private OrderResponseBean.ListDataBean orderData;
    /**
     * 提示正在加载数据的loading对话框
     */
    private LoadingDialog loadingDialog;
    /**
     * 商品详情列表
     */
    private List<OrderResponseBean.ListDataBean.OrderDetailsListBean> orderDetailsList;
    /**
     * 每一项的状态
     */
    private List<SelectChildOrderEvent> childOrderEvents;
    /**
     * 标签
     */
    private String orderMarks;
    /**
     * 总价格
     */
    private String totalPrice;
    /**
     * 供应商id
     */
    private String supplierId;
    /**
     * 供应商名字
     */
    private String supplierName;
    /**
     * 开其发票
     */
    private String openInvoice;
    /**
     * 提示用户数据的对话框
     */
    private MessageDialog messageDialog;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_buyer_again);
    }

    @Override
    protected void initView() {
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("提交订单");
        //拿到上个页面的数据
        Bundle mBundle = getIntent().getBundleExtra("Data");
        // Without a "Data" bundle orderData stays null, and loadData then does nothing, leaving
        // the page without items.
        if (mBundle != null) {
            orderData = (OrderResponseBean.ListDataBean) mBundle.getSerializable("orderDetaile");
        }
        messageDialog = new MessageDialog();
        AppUtils.setupEditTexts(context, editUserName, editUserIphone, editUserAddress, editMarks);
    }

    @OnClick(R.id.back_iv)
    public void back(View view) {
        finish();
    }

    @Override
    protected void initListener() {
        // Paired with the unregister in onDestroy; onSelectChildOrderEvent receives nothing before
        // this call.
        EventBus.getDefault().register(this);
        // The box is checked before its listener is attached, so this initial state does not
        // trigger refreshTotalPrice; the select-all event is posted by hand instead.
        checkGroupShop.setChecked(true);
        final SelcetAllShopEvent event = new SelcetAllShopEvent(true);
        RxBus.getInstance().post(event);
        checkGroupShop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SelcetAllShopEvent event = new SelcetAllShopEvent(true);
                    RxBus.getInstance().post(event);
                    allShopSelected = true;
                } else {
                    SelcetAllShopEvent event = new SelcetAllShopEvent(false);
                    RxBus.getInstance().post(event);
                    allShopSelected = false;
                }
                // Runs after the flag is updated, so unchecking the group box shows 0.0 whatever
                // the individual item records say.
                refreshTotalPrice();
            }
        });
    }

    @Override
    protected void loadData() {
        if (orderData != null) {
            // The dialog and adapter exist only when orderData is present, and showOrderDetail and
            // updateProductNumber rely on this branch having run.
            loadingDialog = new LoadingDialog(context, null);
            childAdapter = new BuyerOrderAgainChildAdapter(BuyerAgainActivity.this);
            loadingDialog.showLoading();
            BuyerAgainIds ids = new BuyerAgainIds();
            ids.setIds(getProductIds());
            // A null or empty id list skips the request and reports failure straight away;
            // getProductIds returns null when the order's item list cannot be read.
            if (getProductIds() != null && getProductIds().size() > 0) {
                HttpManager.getInstance().request(ApiManager.getApiService().getGoodsDetailsByIds(ids), new OnResultListener<GoodsDEtailsByIds>() {
                    @Override
                    public void onSuccess(GoodsDEtailsByIds response) {
                        // goodsDetails is stored before showOrderDetail builds the list, so once
                        // items appear submitOrder can pass its goodsDetails check.
                        if (response != null) {
                            goodsDetails = response;
                            loadingDialog.dismissSafely();
                            showOrderDetail(orderData);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // goodsDetails stays null here, so submitOrder later refuses with a toast.
                        ToastUtils.show(context, msg);
                        loadingDialog.dismissSafely();
                    }

                    @Override
                    public void onNetError() {
                        ToastUtils.show(context, getString(R.string.net_null));
                        loadingDialog.dismissSafely();
                    }
                });
            } else {
                loadingDialog.dismissSafely();
                ToastUtils.show(App.getContext(), "获取商品信息失败！！");
            }
        }
    }

    /**
     * 拿到订单下所有商品的id
     */
    public List<String> getProductIds() {
        List<String> ids;
        // Any exception, such as a null orderData or item list, makes the method return null
        // rather than a partial list; ids keep the order of orderDetailsList, and getGoodsStock
        // and getMoq index the details response by those same positions.
        try {
            ids = new ArrayList<>();
            for (int i = 0; i < orderData.orderDetailsList.size(); i++) {
                ids.add(orderData.orderDetailsList.get(i).productId);
            }
        } catch (Exception e) {
            ids = null;
        }
        return ids;
    }

    /**
     * Fills the form from the earlier order and builds the item list; in this file it is called
     * only from the successful details request.
     */
    public void showOrderDetail(OrderResponseBean.ListDataBean listDataBean) {
        if (listDataBean != null) {
            tvSellerId.setText(listDataBean.supplierName);
            String name = listDataBean.companyName;
            // An empty company name or telephone falls back to the logged-in user's profile value.
            if (StringUtils.isEmpty(name)) {
                name = UserManager.getInstance(context).getCompanyName();
            }
            editUserName.setText(name);

            String phone = listDataBean.telephone;
            if (StringUtils.isEmpty(phone)) {
                phone = UserManager.getInstance(context).getMobile();
            }
            editUserIphone.setText(phone);

            // The address always comes from the user profile, never from the earlier order:
            // province, city, district and detail joined by single spaces, e.g. "A B C D".
            String companyAddress = UserManager.getInstance(context).getProvinceName() + " " +
                    UserManager.getInstance(context).getCityName() + " " +
                    UserManager.getInstance(context).getDistrictName() + " " +
                    UserManager.getInstance(context).getAddressDetail();
            editUserAddress.setText(companyAddress);
            // Supplier and invoice values are cached because submitOrder copies them into the
            // request without reading the order again.
            supplierId = listDataBean.supplierId;
            supplierName = listDataBean.supplierName;
            openInvoice = listDataBean.isOpenInvoice;
            // "0" shows the switch on and "1" shows it off; any other value leaves the switch in
            // its layout default.
            if (StringUtils.equals(openInvoice, "0")) {
                ssSwitch.setChecked(true);
            } else if (StringUtils.equals(openInvoice, "1")) {
                ssSwitch.setChecked(false);
            }
            // For "0" or "1" the listener pushes the switch back to the matching state, so the
            // user cannot change it; openInvoice itself is never updated, so the submitted value
            // is the one from the earlier order.
            ssSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (StringUtils.equals(openInvoice, "0")) {
                        buttonView.setChecked(true);
                    } else if (StringUtils.equals(openInvoice, "1")) {
                        buttonView.setChecked(false);
                    }
                }
            });
            List<OrderResponseBean.ListDataBean.OrderDetailsListBean> detailsListBeans = listDataBean.orderDetailsList;
            // A null or empty item list leaves childOrderEvents null, so later selection events
            // are ignored and submit reports that no goods are selected.
            if (detailsListBeans != null && detailsListBeans.size() != 0) {
                this.orderDetailsList = detailsListBeans;
                // Each item's selection record starts unchecked at its own position index.
                initChildEvents(detailsListBeans.size());
                childAdapter.setOrderDetails(detailsListBeans);
                lvShopList.setAdapter(childAdapter);
            }
        }
    }

    /**
     * 子条目勾选状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectChildOrderEvent(SelectChildOrderEvent event) {
        // Events that arrive before showOrderDetail builds childOrderEvents are dropped; the
        // event's position must be a valid index into that list.
        if (event != null && childOrderEvents != null) {
            int postion = event.getPosition();
            boolean isCheck = event.isCheck();
            Logger.d("isCheck =" + isCheck);
            childOrderEvents.get(postion).setCheck(isCheck);
            int selectCount = getSelectedCount();
            Logger.d("select count ==" + selectCount);
            // With three items: 0 checked clears both flags; 1 or 2 checked sets both flags, so
            // the total sums only checked entries; all 3 checked also checks the group box, whose
            // listener fires only if the box was unchecked.
            if (selectCount == 0) {
                allShopSelected = false;
                partialSelected = false;
            } else if (selectCount > 0 && selectCount < childOrderEvents.size()) {
                allShopSelected = true;
                partialSelected = true;

            } else if (selectCount == childOrderEvents.size()) {
                checkGroupShop.setChecked(true);
                allShopSelected = true;
                partialSelected = false;
            } else {
                allShopSelected = false;
                partialSelected = false;
            }
            refreshTotalPrice();
        }
    }

    /**
     * 返回已经选中的子条目数量
     */
    private int getSelectedCount() {
        int selectCount = 0;
        // Null or empty state counts as 0, which submitOrder treats as nothing selected.
        if (childOrderEvents != null && childOrderEvents.size() != 0) {
            selectCount = 0;
            for (int i = 0; i < childOrderEvents.size(); i++) {
                if (childOrderEvents.get(i).isCheck()) {
                    selectCount++;
                }
            }
        }
        return selectCount;
    }

    /**
     * Hold the last full-order total; both are used only inside refreshTotalPrice.
     */
    private BigDecimal countedPriceDecimal = null;
    private double countedPrice = 0;

    /**
     * 刷新总价格
     */
    private void refreshTotalPrice() {
        // Three outcomes: no selection shows 0.0; partial selection sums price × number over
        // entries flagged as selected; full selection sums every entry without checking the flag.
        if (allShopSelected) {
            if (partialSelected) {
                Logger.d("isTargetShop" + partialSelected);
                List<OrderChildPriceEntity> priceList = childAdapter.getPriceList();
                // A null or empty price list leaves the previous total on screen.
                if (priceList != null && priceList.size() != 0) {
                    BigDecimal targetDecimal = new BigDecimal(0);
                    for (int i = 0; i < priceList.size(); i++) {
                        OrderChildPriceEntity orderChildPriceEntity = priceList.get(i);
                        if (orderChildPriceEntity.isSelect()) {
                            String price = orderChildPriceEntity.getPrice();
                            int number = orderChildPriceEntity.getNumber();
                            // Prices are parsed from their strings as BigDecimal, so no binary
                            // rounding enters the sum; a non-numeric price string throws
                            // NumberFormatException here.
                            BigDecimal priceDecimal = new BigDecimal(price);
                            BigDecimal numberDecimal = new BigDecimal(number);
                            BigDecimal targetPrice = priceDecimal.multiply(numberDecimal);
                            targetDecimal = targetDecimal.add(targetPrice);
                            Logger.d(" 单个商品 price=" + price + " | number=" + number + " |  targetPrice = " + targetPrice);
                        }
                    }
                    // Rounded half-up to two places, e.g. 12.5 × 3 + 0.333 × 1 = 37.833, shown as
                    // 37.83; converting to double drops trailing zeros, so 10.50 shows as 10.5.
                    double targetPrice = targetDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    tvCountPrice.setText("" + targetPrice);
                }
            } else {
                List<OrderChildPriceEntity> priceList = childAdapter.getPriceList();
                if (priceList != null && priceList.size() != 0) {
                    Logger.d("待计算集合 ------------" + priceList.toString());
                    countedPriceDecimal = new BigDecimal(0);
                    OrderChildPriceEntity priceEntity = null;
                    for (int i = 0; i < priceList.size(); i++) {
                        priceEntity = priceList.get(i);
                        String price = priceEntity.getPrice();
                        int number = priceEntity.getNumber();
                        BigDecimal priceDecimal = new BigDecimal(price);
                        BigDecimal numberDecimal = new BigDecimal(number);
                        BigDecimal targetPrice = priceDecimal.multiply(numberDecimal);
                        countedPriceDecimal = countedPriceDecimal.add(targetPrice);
                        Logger.d("price=" + price + " | number=" + number + " |  targetPrice = " + targetPrice);
                    }
                    // Same rounding as the partial branch; this displayed text is what submitOrder
                    // later submits as the total.
                    countedPrice = countedPriceDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    tvCountPrice.setText("" + countedPrice);
                }
            }
        } else {
            // submitOrder parses this text and rejects a zero total.
            tvCountPrice.setText("0.0");
        }
    }

    /**
     * 初始化item状态集合
     */
    private void initChildEvents(int size) {
        childOrderEvents = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            SelectChildOrderEvent event = new SelectChildOrderEvent();
            // The stored position lets each record line up with orderDetailsList and the adapter's
            // price list by index.
            event.setPosition(i);
            event.setCheck(false);
            childOrderEvents.add(event);
        }
    }


    @OnClick(R.id.tv_comment_order)
    public void submitOrder(View view) {
        // Both orderData and a successful details response are required; otherwise only a toast is
        // shown.
        if (orderData != null && goodsDetails != null) {
            String buyName = editUserName.getText().toString().trim();
            String buyPhone = editUserIphone.getText().toString().trim();
            String address = editUserAddress.getText().toString().trim();
            // Checks run in the order name, phone, address, and only the first empty field is
            // reported.
            if (StringUtils.isEmpty(buyName)) {
                ToastUtils.show(context, "收货人不能为空");
            } else if (StringUtils.isEmpty(buyPhone)) {
                ToastUtils.show(context, "电话不能为空");
            } else if (StringUtils.isEmpty(address)) {
                ToastUtils.show(context, "收货地址不能为空");
            } else {
                int selectCount = getSelectedCount();
                // Both the flag and a positive count are required, because unchecking the group
                // box clears the flag without changing the per-item records.
                if (!allShopSelected) {
                    ToastUtils.show(context, "请选择商品");
                } else if (selectCount == 0) {
                    ToastUtils.show(context, "请选择商品");
                } else {
                    orderMarks = editMarks.getText().toString().trim();
                    // The total is taken from the on-screen text rather than recomputed, so it
                    // reflects the last refreshTotalPrice call, including quantity changes made
                    // through updateProductNumber.
                    totalPrice = tvCountPrice.getText().toString().trim();
                    if (Double.parseDouble(totalPrice) == 0.0) {
                        ToastUtils.show(context, "价格不能为0");
                    }
                    else if (Double.parseDouble(totalPrice)>10000000000.0){
                        ToastUtils.show(context,"价格过大,请修改后提交");
                    }
                    else {
                        UserManager userManager = UserManager.getInstance(context);
                        BuyerAgainRequest request = new BuyerAgainRequest();
                        BuyerAgainRequest.OrderBean orderBean = new BuyerAgainRequest.OrderBean();
                        orderBean.setOrderId(orderData.orderId);
                        orderBean.setSupplierId(supplierId);
                        orderBean.setSupplierName(supplierName);
                        orderBean.setCompanyName(buyName);
                        orderBean.setTelephone(buyPhone);
                        orderBean.setCompanyAddress(address);
                        orderBean.setMsg(orderMarks);
                        orderBean.setIsOpenInvoice(openInvoice);
                        orderBean.setTotalPrice(totalPrice);
                        List<BuyerAgainRequest.OrderBean.OrderDetailsListBean> detailsListBeans = new ArrayList<>();
                        List<OrderChildPriceEntity> priceList = childAdapter.getPriceList();
                        // Index i is used across childOrderEvents, orderDetailsList, priceList and
                        // the goods details, so all of them must share one item order.
                        for (int i = 0; i < childOrderEvents.size(); i++) {
                            if (childOrderEvents.get(i).isCheck()) {
                                BuyerAgainRequest.OrderBean.OrderDetailsListBean mDetailsListBean = new BuyerAgainRequest.OrderBean.OrderDetailsListBean();
                                OrderResponseBean.ListDataBean.OrderDetailsListBean mListDataBean = orderDetailsList.get(i);
                                mDetailsListBean.setId(mListDataBean.id);
                                mDetailsListBean.setProductId(mListDataBean.productId);
                                // The earlier order's quantity is the default; it is replaced by
                                // the adapter's current number when that number passes the stock
                                // and MOQ check.
                                mDetailsListBean.setProductQuantity(mListDataBean.productQuantity);
                                OrderChildPriceEntity entity = priceList.get(i);
                                if (null != entity){
                                    //判断库存和moq
                                    if(UIUtils.checkStockAndMoq(orderData.orderDetailsList.get(i).productMsg, getGoodsStock(i), entity.getNumber(), getMoq(i))){
                                        mDetailsListBean.setProductQuantity(""+entity.getNumber());
                                    }
                                    else{
                                        return;
                                    }
                                }
                                detailsListBeans.add(mDetailsListBean);
                            }
                        }
                        orderBean.setOrderDetailsList(detailsListBeans);
                        request.setOrder(orderBean);
                        // The request, carrying the user's token, goes to PayActivity as a
                        // serializable extra under "payOrder"; this screen makes no network call
                        // to submit it.
                        request.setToken(userManager.getToken());
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("payOrder", request);
                        JumpUtils.startActivity(context, PayActivity.class, bundle);
                    }
                }
            }
        } else {
            ToastUtils.show(App.getContext(), "获取商品信息失败，无法提交商品");
        }
    }

    /**
     * Reads the stock of details entry i; an empty value gives 0, and any failure to reach or
     * parse it, such as an out-of-range index or non-numeric text, also gives 0.
     */
    public int getGoodsStock(int i) {
        int stock;
        try {
            String data = StringUtils.isEmpty(goodsDetails.getListData().get(i).getGoods().getGoodsstock()) ? "0" : goodsDetails.getListData().get(i).getGoods().getGoodsstock();
            stock = Integer.parseInt(data);
        } catch (Exception e) {
            stock = 0;
        }
        return stock;
    }

    /**
     * Works like getGoodsStock but reads only the first MOQ entry of item i; an empty value, a
     * missing list or entry, or unparseable text all give 0.
     */
    public int getMoq(int i) {
        int moq;
        try {
            String data = StringUtils.isEmpty(goodsDetails.getListData().get(i).getGoods_moqs().get(0).getMoqsum()) ? "0" : goodsDetails.getListData().get(i).getGoods_moqs().get(0).getMoqsum();
            moq = Integer.parseInt(data);
        } catch (Exception e) {
            moq = 0;
        }
        return moq;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initListener.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 更新商品数量
     */
    public void updateProductNumber(final TextView numberView,final TextView priceView,final OrderChildPriceEntity priceEntity,final int number) {
        // Expects loadData to have created loadingDialog.
        loadingDialog.showLoading();
        // The request carries one offer: the entry's id and the requested quantity as a string.
        SelectGoodsByofferBean bean = new SelectGoodsByofferBean();
        SelectGoodsByofferBean.OfferBean offerBean = new SelectGoodsByofferBean.OfferBean();
        offerBean.setId(priceEntity.getId());
        offerBean.setSum(String.valueOf(number));
        List<SelectGoodsByofferBean.OfferBean> offerBeen = new ArrayList<>();
        offerBeen.add(offerBean);
        bean.setOffer(offerBeen);
        HttpManager.getInstance().request(ApiManager.getApiService().selectGoodsByOffer(bean), new OnResultListener<GoodsByPriceBean>() {
            @Override
            public void onSuccess(GoodsByPriceBean response) {
                // On any success callback the new quantity is applied to both the view and the
                // entry, even when the response carries no usable price.
                loadingDialog.dismissSafely();
                numberView.setText("" + number);
                priceEntity.setNumber(number);
                // The price is replaced only for a code 0 response whose first entry has a
                // non-empty goodsprice; unitprice wins when present, e.g. goodsprice "10" with
                // unitprice "9.5" sets 9.5.
                if (response != null && response.getCode() == 0 && response.getListData() != null && response.getListData().size() > 0 && !StringUtils.isEmpty(response.getListData().get(0).getGoodsprice())) {//获取当前价格
                    GoodsByPriceBean bean = response;
                    String price = bean.getListData().get(0).getGoodsprice();
                    String unitPrice = bean.getListData().get(0).getUnitprice();
                    priceView.setText(StringUtils.isEmpty(unitPrice) ? price : unitPrice);
                    priceEntity.setPrice(StringUtils.isEmpty(unitPrice) ? price : unitPrice);
                }
                // Recomputes so the total, and later submitOrder, see the new number and price.
                refreshTotalPrice();
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure neither the shown quantity nor the entry changes.
                messageDialog.showFailure("编辑商品失败！");
                loadingDialog.dismissSafely();
            }

            @Override
            public void onNetError() {
                messageDialog.showFailure("编辑商品失败！");
                loadingDialog.dismissSafely();
            }
        });
    }
}
