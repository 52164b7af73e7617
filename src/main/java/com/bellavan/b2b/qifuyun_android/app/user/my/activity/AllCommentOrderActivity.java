/*
 * Shows an order-confirmation screen for goods passed in through the launching intent, pre-fills
 * the buyer's region, company name, address and phone from the logged-in user's profile, and
 * displays the summed price. On submit it checks a price ceiling and the form, then picks one of
 * three flows by the order's recorded source screen. The single-product and shopping-cart flows
 * only build a request bean and open the payment screen. The demand flow makes two chained server
 * calls, stores the first result in a shared field, and only then opens payment and closes itself.
 * The region field can also be changed through a province/city/district picker, whose tree is read
 * from a cached JSON string or, failing that, from the city database.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.ProvinceCityBean;
import com.bellavan.b2b.qifuyun_android.app.bean.event.OrderSubmitSuccEvent;
import com.bellavan.b2b.qifuyun_android.app.bean.request.CommentDemandOrderBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.CommentShoppingOrderBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.WeixinOrderListBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.CommentSingleOrderBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.DemandOrderRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.response.AllCommentOrderBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.CommentDemandOrderResult;
import com.bellavan.b2b.qifuyun_android.app.db.manager.CitysDbManager;
import com.bellavan.b2b.qifuyun_android.app.demand.callback.OnOptionsSelectCallBack;
import com.bellavan.b2b.qifuyun_android.app.dialog.SelectProvienceDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.manager.RxManager;
import com.bellavan.b2b.qifuyun_android.app.order.activity.PayActivity;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.adapter.ShoppingCommentOrderAdapter;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.DeviceUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.SharedPreferencesUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 描 述：提交订单
 */

public class AllCommentOrderActivity extends BaseAppcompatActivity {

    @BindView(R.id.lv_gooods_content)
    ListView lvGooodsContent;
    @BindView(R.id.btn_comment_order)
    TextView mCommitOrderTv;


    @BindView(R.id.tv_company_address)
    EditText mCompanyAddress;
    @BindView(R.id.et_company_name_title)
    EditText mCompanyName;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.tv_company_photo)
    EditText mCompanyPhoto;

    @BindView(R.id.tv_goods_price)
    TextView mGoodsPrice;
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;

    /**
     * Source data for the whole screen: suppliers, each with its items, plus the source-screen
     * marker, cart id, user id, totals and the demand request. It is read by the adapter, the
     * price sum and every submit flow.
     */
    AllCommentOrderBean.DataBean orderData;
    private Gson gson;
    /**
     * Cached once in initData and used only by the shopping-cart flow. The demand flow reads the
     * name from UserManager again when it submits.
     */
    private String userName;
    private LoadingDialog loadingDialog;
    private ShoppingCommentOrderAdapter adapter;
    /**
     * Holds the demand request taken out of the outgoing bean, so that the second call can send it
     * once the first call returns an order id.
     */
    private DemandOrderRequest demandOrderRequest;
    private CommentDemandOrderBean demandOrder;
    /**
     * First entry of the demand-order response, set only on the success path of
     * requestDemandOrder. finishOrderSubmit reads its order ids and total, and jumpToPay forwards
     * whatever value it holds.
     */
    private CommentDemandOrderResult.DataBean commentResult;

    public AllCommentOrderBean.DataBean getOrderData() {
        return orderData;
    }

    @Override
    protected void initContentView(Bundle bundle) {
        setContentView(R.layout.activity_shopping_comment_order);
    }

    @Override
    protected void initData() {
        tvTitle.setText("提交订单");
        gson = new Gson();
        // The plain user name goes into each cart order. Other profile fields are fetched again
        // from UserManager when needed.
        userName = UserManager.getInstance(UIUtils.getContext()).getUserName();
        // initAdapter and fillViews read orderData without a null check, so it must be set here. A
        // missing "Data" bundle throws.
        orderData = (AllCommentOrderBean.DataBean) getIntent().getBundleExtra("Data").getSerializable(MyShoppingCartActivity.EXTRA_SHOPPING_DETAILS);
        loadingDialog = new LoadingDialog(this, "请稍候……");
    }

    @Override
    protected void initAdapter() {
        // Every supplier group of the order is shown, whether or not its items are marked
        // selected, so the list matches the total from calculateTotalPrice.
        adapter = new ShoppingCommentOrderAdapter(this,orderData.getShoppingItemSupplierList(),R.layout.item_shopping_comment_order);
    }

    @Override
    protected void fillViews() {
        // Province, city and district names are joined with no separator. The same joined text is
        // what the picker callback writes and what the demand flow puts in front of the detail
        // address.
        String mProvinceName = UserManager.getInstance().getProvinceName();
        String mCityName = UserManager.getInstance().getCityName();
        String mDistrictName = UserManager.getInstance().getDistrictName();
        tvSelectCity.setText(mProvinceName + mCityName +mDistrictName);
        mCompanyName.setText(UserManager.getInstance(UIUtils.getContext()).getCompanyName());
        mCompanyAddress.setText(UserManager.getInstance(UIUtils.getContext()).getAddressDetail());
        mCompanyPhoto.setText(UserManager.getInstance(UIUtils.getContext()).getMobile());
        // Sums all items of all suppliers. A price or quantity that does not parse throws here,
        // before the screen is shown.
        double totalPrice = calculateTotalPrice();
        mGoodsPrice.setText("合计:¥"+formatPrice(totalPrice));
        lvGooodsContent.setAdapter(adapter);
    }

    /**
     * Builds the BigDecimal from the double itself, so it carries the double's exact binary value.
     * For example 0.1 becomes a long fraction slightly above 0.1. The effect goes away when the
     * sum is turned back into a double.
     */
    private BigDecimal multiplyPrice(double productPrice, int productQuantity) {
        BigDecimal bigDecimalPrice = new BigDecimal(productPrice);
        BigDecimal bigQuantity = new BigDecimal(productQuantity);
        return bigDecimalPrice.multiply(bigQuantity);

    }

    /**
     * Nested loop over suppliers and then their items, adding price × quantity with no filter on
     * selection. For example, items (12.5, "3") and (10, "2") give 37.5 + 20 = 57.5. Prices go
     * through Double.valueOf and quantities through Integer.parseInt, so an empty or non-numeric
     * quantity throws NumberFormatException.
     */
    private double calculateTotalPrice() {
        BigDecimal totalPrice = new BigDecimal(0);
        for (int i = 0; i < orderData.getShoppingItemSupplierList().size(); i++) {
            for (int j = 0; j < orderData.getShoppingItemSupplierList().get(i).getShoppingItemList().size(); j++) {
                BigDecimal multiply = multiplyPrice(Double.valueOf(orderData.getShoppingItemSupplierList().get(i).getShoppingItemList().get(j).getProductPrice()), Integer.parseInt(orderData.getShoppingItemSupplierList().get(i).getShoppingItemList().get(j).getProductQuantity()));
                totalPrice = totalPrice.add(multiply);
            }
        }
        return totalPrice.doubleValue();
    }

    /**
     * Back closes the screen, the region row opens the picker, and the submit button runs the
     * checks and then the flow for the order's source.
     */
    @OnClick({R.id.back_iv, R.id.btn_comment_order, R.id.rl_select_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.rl_select_city:
                selectCity();
                break;
            case R.id.btn_comment_order:
                // The price limit is checked before the form, so an over-limit order shows only
                // the price toast, even when the form is also incomplete.
                if (checkPriceLimit()) {
                    if (validateCompanyInfo()) {
                        // The source marker decides the flow. A value that matches none of the
                        // three names does nothing, with no toast.
                        if ("ProductMessageFragment".equals(orderData.getCurrentActivity())) {
                            submitSingleOrder();
                        } else if (MyShoppingCartActivity.TAG.equals(orderData.getCurrentActivity())) {
                            submitShoppingOrder();
                        } else if ("DemandDetailsActivity".equals(orderData.getCurrentActivity())) {
                            submitDemandOrder();
                        }
                    }

                }
                break;
        }
    }

    /**
     * Reading the city tree needs storage permission and mounted external storage. The mount check
     * runs both when permission is already held and when it is granted through the prompt.
     */
    private void selectCity() {
        if (PermissionsManager.getInstance().hasPermissions(this, new String[]{Manifest
                .permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            if (DeviceUtils.isExternalStorageMounted()) {
                loadCities();
            } else {
                ToastUtils.show(App.getContext(), "请插入内存卡！");
            }

        } else {
            // The prompt's result comes back through onRequestPermissionsResult, which passes it
            // on to PermissionsManager so that onGranted or onDenied runs.
            PermissionsManager.getInstance().requestPermissions(this, new String[]{Manifest
                            .permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                            .READ_EXTERNAL_STORAGE}, "易行车品 需要开启读取手机存储权限,部分功能正常使用 是否现在去开启",
                    new PermissionsResultAction() {
                        @Override
                        public void onGranted() {
                            if (DeviceUtils.isExternalStorageMounted()) {
                                loadCities();
                            } else {
                                ToastUtils.show(App.getContext(), "请插入内存卡！");
                            }
                        }

                        @Override
                        public void onDenied(String permission) {
                            ToastUtils.show(mContext, "请开启读取手机存储权限");
                        }
                    });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwards every permission result to PermissionsManager. Without this call the callbacks
        // given to requestPermissions would never run.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }


    /**
     * Builds the demand-order bean from the first supplier only, and only from items marked
     * selected. It then hands the bean to requestDemandOrder, which starts the two-step server
     * submission.
     */
    private void submitDemandOrder() {
        if (orderData != null) {
            // A demand order belongs to a single supplier. An empty supplier list throws
            // IndexOutOfBoundsException here.
            AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean supplier = orderData.getShoppingItemSupplierList().get(0);
            CommentDemandOrderBean commentDemandOrderBean = new CommentDemandOrderBean();
            commentDemandOrderBean.setDemandOrderRequest(orderData.getDemandOrderRequest());
            CommentDemandOrderBean.OrderBean order = new CommentDemandOrderBean.OrderBean();
            List<CommentDemandOrderBean.OrderBean.OrderDetailsListBean> orderDetailsList = new ArrayList<>();
            for (int i = 0; i < supplier.getShoppingItemList().size(); i++) {
                AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean.ShoppingItemListBean itemBean = supplier.getShoppingItemList().get(i);
                // Items that are not selected are left out of the request, even though
                // calculateTotalPrice counted them for the price check and the displayed total.
                if (itemBean.isSelect()) {
                    CommentDemandOrderBean.OrderBean.OrderDetailsListBean orderDetails = new CommentDemandOrderBean.OrderBean.OrderDetailsListBean();
                    orderDetails.setOem(itemBean.getOem());
                    // The readable type label is derived here from the type code, whereas the cart
                    // and single flows copy the item's own type name.
                    orderDetails.setProductTypeName(productTypeToName(itemBean.getProductType()));
                    orderDetails.setProductQuantity(itemBean.getProductQuantity());
                    orderDetails.setProductMsg(itemBean.getProductName());
                    orderDetails.setProductPrice(itemBean.getProductPrice());
                    orderDetails.setProductType(itemBean.getProductType());
                    orderDetails.setBrandName(itemBean.getBrandName());
                    orderDetails.setRemark(itemBean.getRemark());
                    orderDetails.setProductId(itemBean.getProductId());
                    orderDetailsList.add(orderDetails);
                }
            }
            order.setOrderDetailsList(orderDetailsList);
            order.setQuotationId(supplier.getNeedId());//询价单Id
            order.setResponseId(supplier.getResponseId());//响应Id
            order.setSupplierName(supplier.getSupplierName());//供应商名称
            order.setIsOpenInvoice(supplier.getIsOpenInvoice());//是否已开发票
            order.setSupplierId(supplier.getSupplierId());//供应商Id
            order.setUserId(String.valueOf(UserManager.getInstance(UIUtils.getContext()).getUserId()));//用户Id
            // Uses the total carried in orderData, not the recomputed sum of the items.
            order.setTotalPrice(orderData.getTotalPrice());//总价
            order.setUserName(UserManager.getInstance(UIUtils.getContext()).getUserName());
            order.setMsg(supplier.getMsg());
            order.setInvoiceHeader(mCompanyName.getText().toString().trim());
            order.setCompanyName(mCompanyName.getText().toString().trim());
            // Only this flow puts the picked region text in front of the detail address. The cart
            // and single flows send the detail address alone.
            order.setCompanyAddress(tvSelectCity.getText().toString().trim()
                    + mCompanyAddress.getText().toString().trim());
            order.setTelephone(mCompanyPhoto.getText().toString().trim());
            commentDemandOrderBean.setOrder(order);
            requestDemandOrder(commentDemandOrderBean);
        }

    }

    /**
     * Maps type codes "1" to "4" to fixed labels. Any other code gives an empty string, and a null
     * code throws NullPointerException because the switch is on a String.
     */
    private String productTypeToName(String productType) {
        String name = "";
        switch (productType) {
            case "1":
                name = "原厂件";
                break;

            case "2":
                name = "其他";
                break;

            case "3":
                name = "品牌件";
                break;

            case "4":
                name = "拆车件";
                break;
        }
        return name;
    }

    /**
     * All three fields must be non-empty after trimming, and the phone must pass
     * StringUtils.isMobileNumber. Each failure shows its own toast and returns false.
     */
    private boolean validateCompanyInfo() {
        boolean result = false;
        String companyName = mCompanyName.getText().toString().trim();
        String companyAddress = mCompanyAddress.getText().toString().trim();
        String companyPhoto = mCompanyPhoto.getText().toString().trim();
        if (!StringUtils.isEmpty(companyName) && !StringUtils.isEmpty(companyAddress) && !StringUtils.isEmpty
                (companyPhoto)) {
            if (StringUtils.isMobileNumber(companyPhoto)) {
                result = true;
            } else {
                UIUtils.showToast("请填入正确的手机号码");
            }
        } else {
            UIUtils.showToast("用户信息不能为空！");
        }
        return result;
    }

    /**
     * Rejects a total above 100000000000 with a toast. A total exactly equal to that value still
     * passes, because the comparison is strict.
     */
    private boolean checkPriceLimit() {
        boolean result = true;
        double totalPrice = calculateTotalPrice();
        if (totalPrice > 100000000000d) {
            result = false;
            UIUtils.showToast("价格过大，请修改后提交！");
        }
        return result;
    }

    /**
     * 描述 加载城市
     */

    private void loadCities() {
        // The city tree is cached as JSON in the "user_other_message" preferences under
        // "citys_json". When the cache is filled, the database is not read again. Gson is created
        // in initData, so this method depends on initData having run.
        String citesJson = SharedPreferencesUtils.getString(UIUtils.getContext(),
                "user_other_message", "citys_json");
        if (!StringUtils.isEmpty(citesJson)) {
            final ProvinceCityBean provinceCityBean = gson.fromJson(citesJson, ProvinceCityBean.class);
            showCityPicker(provinceCityBean);
        } else {
            loadingDialog.showLoading();
            // The database query runs on the computation scheduler and its result is delivered on
            // the main thread, so the preference write and the picker both happen on the UI
            // thread. bindLifecycle ties the stream to the activity.
            Observable.create(new Observable.OnSubscribe<ProvinceCityBean>() {
                                  @Override
                                  public void call(Subscriber<? super ProvinceCityBean> subscriber) {
                                      subscriber.onNext(CitysDbManager.getInstance().getTopProvinceCityTree());
                                      subscriber.onCompleted();
                                  }
                              }
            ).subscribeOn(Schedulers.computation())
                    .compose(bindLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ProvinceCityBean>() {
                        @Override
                        public void call(final ProvinceCityBean provinceCityBean) {
                            // Saves the tree before showing the picker, so later picks take the
                            // faster cached path.
                            SharedPreferencesUtils.putString(UIUtils.getContext(),
                                    "user_other_message", "citys_json", gson.toJson(provinceCityBean));
                            loadingDialog.dismissSafely();
                            showCityPicker(provinceCityBean);
                        }
                    });

        }
    }

    /**
     * The picker gets three parallel structures: a province list, cities indexed by province, and
     * districts indexed by province and then city. The callback reads them with the same indices.
     */
    private void showCityPicker(final ProvinceCityBean provinceCityBean) {
        final SelectProvienceDialog provienceDialog = new SelectProvienceDialog();
        provienceDialog.setProvinces(provinceCityBean.getProvinces());
        provienceDialog.setCities(provinceCityBean.getCitys());
        provienceDialog.setDistricts(provinceCityBean.getCoustys());
        provienceDialog.setCallBack(new OnOptionsSelectCallBack() {
            @Override
            public void onOptionsSelected(int options1, int options2, int options3) {
                String provinceName, cityName, districtName;
                provinceName = provinceCityBean.getProvinces().get(options1).getAreaName();
                cityName = provinceCityBean.getCitys().get(options1).get(options2).getAreaName();
                // Some cities have no districts. In that case options3 is ignored and the district
                // part is empty. For example, picks (0,1,2) read provinces[0], citys[0][1] and,
                // when non-empty, coustys[0][1][2].
                districtName = (provinceCityBean.getCoustys().get(options1).get(options2).size()) > 0 ? provinceCityBean.getCoustys()
                        .get(options1).get(options2).get(options3).getAreaName() : "";
                tvSelectCity.setText(provinceName + cityName + districtName);
            }
        });
        provienceDialog.showDialog(getFragmentManager());
    }


    /**
     * 描述 提交购物车订单
     */
    private void submitShoppingOrder() {
        // Builds one order per supplier. They all share the cart id, user id, cached user name and
        // the form's company fields. Each order takes its own message, invoice flag, product count
        // and total from its supplier. Nothing is sent to the server here: the bean goes straight
        // to the payment screen.
        if (orderData != null) {
            ArrayList<CommentShoppingOrderBean.OrderListBean> orderList = new ArrayList<>();
            List<AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean> supplierList = orderData
                    .getShoppingItemSupplierList();
            for (int i = 0; i < supplierList.size(); i++) {
                CommentShoppingOrderBean.OrderListBean orderBean = new CommentShoppingOrderBean
                        .OrderListBean();
                orderBean.setMsg(supplierList.get(i).getMsg());
                orderBean.setCartId(orderData.getCartId());
                orderBean.setCompanyName(mCompanyName.getText().toString().trim());
                orderBean.setCompanyAddress(mCompanyAddress.getText().toString().trim());
                orderBean.setTelephone(mCompanyPhoto.getText().toString().trim());
                orderBean.setInvoiceHeader(mCompanyName.getText().toString().trim());
                orderBean.setIsOpenInvoice(supplierList.get(i).getIsOpenInvoice());
                orderBean.setProductCount(supplierList.get(i).getProductCount());
                orderBean.setSupplierId(supplierList.get(i).getSupplierId());
                orderBean.setSupplierName(supplierList.get(i).getSupplierName());
                orderBean.setTotalPrice(supplierList.get(i).getTotalPrice());
                orderBean.setUserId(orderData.getUserId());
                orderBean.setUserName(userName);
                List<CommentShoppingOrderBean.OrderListBean.OrderDetailsListBean>
                        orderDetailsList = buildOrderDetails(supplierList.get(i)
                        .getShoppingItemList());
                orderBean.setOrderDetailsList(orderDetailsList);
                orderList.add(orderBean);
            }
            CommentShoppingOrderBean commentShoppingOrderBean = new CommentShoppingOrderBean();
            commentShoppingOrderBean.setOrderList(orderList);
            // The token is set once on the wrapper, not on each per-supplier order.
            commentShoppingOrderBean.setToken(UserManager.getInstance(App.getContext()).getToken
                    ());
            jumpToPay(commentShoppingOrderBean);
        }

    }

    /**
     * Both non-demand flows pass their request bean under "payOrder". "payOrder2" carries
     * commentResult, which only the demand flow's first step ever sets.
     */
    private void jumpToPay(Serializable object) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("payOrder", object);
        bundle.putSerializable("payOrder2", commentResult);
        JumpUtils.startActivity(mActivity, PayActivity.class, bundle);
    }

    /**
     * 描述 构建订单详情
     */
    private List<CommentShoppingOrderBean.OrderListBean.OrderDetailsListBean>
    buildOrderDetails(List<AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean
            .ShoppingItemListBean> shoppingItemList) {
        // Copies every item of a supplier, selected or not, into a cart detail. Price and quantity
        // are passed on as strings, and the product name goes into the message field.
        ArrayList<CommentShoppingOrderBean.OrderListBean.OrderDetailsListBean> orderDetailsList
                = new ArrayList<>();
        for (int i = 0; i < shoppingItemList.size(); i++) {
            CommentShoppingOrderBean.OrderListBean.OrderDetailsListBean detailsListBean = new
                    CommentShoppingOrderBean.OrderListBean.OrderDetailsListBean();
            detailsListBean.setItemId(shoppingItemList.get(i).getItemId());
            detailsListBean.setProductId(shoppingItemList.get(i).getProductId());
            detailsListBean.setProductImg(shoppingItemList.get(i).getProductImg());
            detailsListBean.setProductMsg(shoppingItemList.get(i).getProductName());
            detailsListBean.setProductPrice(String.valueOf(shoppingItemList.get(i).getProductPrice
                    ()));
            detailsListBean.setProductQuantity(String.valueOf(shoppingItemList.get(i)
                    .getProductQuantity()));
            detailsListBean.setProductType(shoppingItemList.get(i).getProductType());
            detailsListBean.setProductTypeName(shoppingItemList.get(i).getProductTypeName());
            orderDetailsList.add(detailsListBean);
        }
        return orderDetailsList;
    }

    /**
     * Like the demand flow, it uses only the first supplier, but it takes all of its items. Price
     * and quantity are converted to numbers, so a bad quantity string throws at this point.
     */
    private void submitSingleOrder() {
        if (orderData != null) {
            AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean supplier = orderData
                    .getShoppingItemSupplierList().get(0);
            List<CommentSingleOrderBean.OrderBean.OrderDetailsListBean> orderDetailsList = new
                    ArrayList<>();
            for (int i = 0; i < supplier.getShoppingItemList().size(); i++) {
                CommentSingleOrderBean.OrderBean.OrderDetailsListBean orderDetailsListBean =
                        new CommentSingleOrderBean.OrderBean.OrderDetailsListBean();
                orderDetailsListBean.setProductId(supplier.getShoppingItemList().get(i)
                        .getProductId());
                orderDetailsListBean.setProductMsg(supplier.getShoppingItemList().get(i)
                        .getProductName());
                orderDetailsListBean.setProductType(supplier.getShoppingItemList().get(i)
                        .getProductType());
                orderDetailsListBean.setProductTypeName(supplier.getShoppingItemList().get(i)
                        .getProductTypeName());
                orderDetailsListBean.setOem(supplier.getShoppingItemList().get(i).getOem());
                orderDetailsListBean.setProductPrice(Double.valueOf(supplier.getShoppingItemList().get(i)
                        .getProductPrice()));
                orderDetailsListBean.setProductImg(supplier.getShoppingItemList().get(i)
                        .getProductImg());
                orderDetailsListBean.setProductQuantity(Integer.parseInt(supplier
                        .getShoppingItemList().get(i).getProductQuantity()));
                orderDetailsList.add(orderDetailsListBean);
            }
            CommentSingleOrderBean.OrderBean orderBean = new CommentSingleOrderBean.OrderBean();
            orderBean.setSupplierId(supplier.getSupplierId());
            orderBean.setSupplierName(supplier.getSupplierName());
            // The total is recomputed over all suppliers and written without rounding, for example
            // "37.5", unlike the two-decimal text shown on screen.
            orderBean.setTotalPrice(String.valueOf(calculateTotalPrice()));
            orderBean.setMsg(supplier.getMsg());
            orderBean.setIsOpenInvoice(supplier.getIsOpenInvoice());
            orderBean.setInvoiceHeader(mCompanyName.getText().toString().trim());
            orderBean.setCompanyName(mCompanyName.getText().toString().trim());
            orderBean.setCompanyAddress(mCompanyAddress.getText().toString().trim());
            orderBean.setTelephone(mCompanyPhoto.getText().toString().trim());
            orderBean.setOrderDetailsList(orderDetailsList);
            CommentSingleOrderBean commentSingleOrderBean = new CommentSingleOrderBean();
            commentSingleOrderBean.setToken(UserManager.getInstance(App.getContext()).getToken());
            commentSingleOrderBean.setOrder(orderBean);
            jumpToPay(commentSingleOrderBean);

        }
    }

    /**
     * Rounds half-up to two places and goes back through a double, so trailing zeros are lost. For
     * example, 57.5 shows as "57.5" and 10 shows as "10.0". 19.999 rounds to 20.00 and shows as
     * "20.0".
     */
    private String formatPrice(double price) {
        BigDecimal priceBigDecimal = new BigDecimal(price);
        BigDecimal roundedPrice = priceBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return String.valueOf(roundedPrice.doubleValue());
    }

    /**
     * Step one of the demand flow. The embedded demand request is taken out and kept in a field
     * before the bean is sent, so the server receives the order without it. A null request leaves
     * the previously stored one in place.
     */
    private void requestDemandOrder(CommentDemandOrderBean commentDemandOrderBean) {
        loadingDialog.showLoading();
        DemandOrderRequest temp = commentDemandOrderBean.getDemandOrderRequest();
        if (temp != null) {
            demandOrderRequest = temp;
        }
        demandOrder = commentDemandOrderBean;
        // From here on, the bean passed in no longer holds its demand request. Step two reads only
        // the stored field.
        commentDemandOrderBean.setDemandOrderRequest(null);
        ApiManager.getApiService()
                .submitDemandOrder(commentDemandOrderBean)
                .compose(bindLifecycle())
                .compose(RxManager.applySchedulers())
                .flatMap(new Func1<CommentDemandOrderResult, Observable<List<CommentDemandOrderResult.DataBean>>>() {
                    @Override
                    public Observable<List<CommentDemandOrderResult.DataBean>> call(CommentDemandOrderResult commentDemandOrderResult) {
                        // A response counts as success only when it is non-null, has code 0 and
                        // has a non-empty data list. Anything else becomes an error carrying the
                        // server message, or a default text when that message is empty.
                        if (commentDemandOrderResult != null && commentDemandOrderResult.getCode() == 0 && commentDemandOrderResult.getData() != null && commentDemandOrderResult.getData().size() > 0) {
                            return Observable.just(commentDemandOrderResult.getData());
                        } else {
                            return Observable.error(new Throwable(commentDemandOrderResult != null && !StringUtils.isEmpty(commentDemandOrderResult.getMessage()) ? commentDemandOrderResult.getMessage() : "提交订单失败！"));
                        }
                    }
                })
                .subscribe(new Action1<List<CommentDemandOrderResult.DataBean>>() {
                    @Override
                    public void call(List<CommentDemandOrderResult.DataBean> dataBeans) {
                        Logger.d("Order:订单提交第一步：成功");
                        // The first result is stored before step two starts, because
                        // finishOrderSubmit reads it only after the second call has succeeded.
                        commentResult = dataBeans.get(0);
                        confirmDemandOrder(dataBeans, demandOrderRequest);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Guarded by a null check because the error can arrive after the view is
                        // gone. The button is made clickable again so the user can retry.
                        if (mCommitOrderTv != null)
                            mCommitOrderTv.setClickable(true);
                        loadingDialog.dismissSafely();
                        ToastUtils.show(App.getContext(), throwable.getMessage());
                    }
                });
    }

    /**
     * Step two. It tags the stored demand request with the order id returned by step one and sends
     * it. Only when that call succeeds does the screen move on to payment.
     */
    private void confirmDemandOrder(List<CommentDemandOrderResult.DataBean> dataBeans, DemandOrderRequest demandOrderRequest) {
        CommentDemandOrderResult.DataBean dataBean = dataBeans.get(0);

        // With no order id there is nothing to link the demand request to, so the loading dialog
        // is closed and a generic error is shown instead of making the second call.
        if (!StringUtils.isEmpty(dataBean.getOrderId())) {
            demandOrderRequest.setOrderId(dataBean.getOrderId());
            ApiManager.getApiService()
                    .submitDemandRequest(demandOrderRequest)
                    .compose(bindLifecycle())
                    .compose(RxManager.applySchedulers())
                    .flatMap(new Func1<BaseBean, Observable<BaseBean>>() {
                        @Override
                        public Observable<BaseBean> call(BaseBean baseBean) {
                            // Same rule as step one: a null response or a non-zero code fails,
                            // using the server message when it is present.
                            if (baseBean != null && baseBean.getCode() == 0) {
                                return Observable.just(baseBean);
                            } else {
                                return Observable.error(new Throwable(baseBean != null && !StringUtils.isEmpty(baseBean.getMessage()) ? baseBean.getMessage() : "提交订单失败！"));
                            }
                        }
                    })
                    .subscribe(new Action1<BaseBean>() {
                        @Override
                        public void call(BaseBean baseBean) {
                            Logger.d("Order:订单提交第二步：成功");
                            finishOrderSubmit();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // On failure the order from step one already exists on the server. The
                            // user only sees the message and a clickable button again.
                            loadingDialog.dismissSafely();
                            ToastUtils.show(App.getContext(), throwable.getMessage());
                            if (mCommitOrderTv != null)
                                mCommitOrderTv.setClickable(true);
                        }
                    });
        } else {
            loadingDialog.dismissSafely();
            ToastUtils.show(mContext, "订单异常");
        }
    }

    /**
     * Opens payment for the single order created in step one, dismisses the dialog, broadcasts the
     * success event and finishes this screen. All values come from commentResult, so this must
     * only run after step one has succeeded.
     */
    private void finishOrderSubmit() {
        ArrayList<String> list = new ArrayList<>();
        list.add(commentResult.getOrderId());
        Bundle bundle = new Bundle();
        // The payment bean holds the token, a one-element list with the new order id, and the
        // parent order id. The total is passed as text, separately from the bean.
        bundle.putSerializable("payOrder", new WeixinOrderListBean(UserManager.getInstance(UIUtils.getContext()).getToken(), list,commentResult.getParentOrderId()));
        bundle.putString("TotalPrice", String.valueOf(commentResult.getTotalPrice()));
        bundle.putBoolean("fromComment", true);
        JumpUtils.startActivity(mActivity, PayActivity.class, bundle);
        loadingDialog.dismissSafely();
        // Posted through the default EventBus so that other screens subscribed to
        // OrderSubmitSuccEvent are told the order went through. This screen then closes itself.
        EventBus.getDefault().post(new OrderSubmitSuccEvent());
        finish();
    }
}
