/*
 * Checkout screen that turns a JSON list of shopping-cart items, passed in the launching intent,
 * into an order submission. initData parses that list into goodsList, initAdapter hands it to the
 * list adapter, and fillViews prefills the buyer fields from UserManager and shows the total price
 * and item count. So goodsList has to be parsed before the adapter and totals read it. Submitting
 * validates the buyer fields and posts product ids with quantities. On success it drops those ids
 * from the per-user cached cart selection, opens PayActivity and posts OrderSubmitSuccEvent; stock
 * problems come back as an alert. The region picker reads a province/city/district tree from
 * cached JSON, or from the database on a background thread, and only updates the region label.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.ProvinceCityBean;
import com.bellavan.b2b.qifuyun_android.app.bean.event.OrderSubmitSuccEvent;
import com.bellavan.b2b.qifuyun_android.app.bean.request.SubmitShoppingCartOrderRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.request.WeixinOrderListBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.AllCommentOrderBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ShoppingCartListEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ShoppingCartOrderSubmitEntity;
import com.bellavan.b2b.qifuyun_android.app.db.manager.CitysDbManager;
import com.bellavan.b2b.qifuyun_android.app.demand.callback.OnOptionsSelectCallBack;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.SelectProvienceDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.order.activity.PayActivity;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.adapter.CommentOrderAdapter;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.cache.ACache;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.DeviceUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.SharedPreferencesUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CommentOrderActivity extends BaseAppcompatActivity implements View.OnClickListener {
    @BindView(R.id.lv_gooods_content)
    ListView lvGooodsContent;
    @BindView(R.id.btn_comment_order)
    TextView mCommitOrderTv;
    @BindView(R.id.tv_address)
    TextView mAddressTv;
    @BindView(R.id.tv_name_and_phone)
    TextView mNameAndPhoneTv;
    @BindView(R.id.iv_go_edit_address)
    ImageView mGoEditAddressIv;
    @BindView(R.id.rl_go_edit_address)
    RelativeLayout mGoEditAddressRl;
    @BindView(R.id.et_company_name_title)
    EditText mCompanyName;
    @BindView(R.id.tv_company_address)
    EditText mCompanyAddress;
    @BindView(R.id.tv_company_photo)
    EditText mCompanyPhoto;
    @BindView(R.id.tv_amount)
    TextView mAmountTv;
    @BindView(R.id.tv_goods_price)
    TextView mGoodsPrice;
    @BindView(R.id.tv_goods_price1)
    TextView mGoodsPrice1;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    private LoadingDialog loadingDialog;
    private Gson gson;
    private CommentOrderAdapter adapter;
    String companyName;
    /**
     * Cart items for this order; totals, quantity, adapter, request body and stock message are all
     * computed from this list.
     */
    ArrayList<ShoppingCartListEntity.DataBean> goodsList;
    Serializable serializableData;
    AllCommentOrderBean.DataBean commentOrderData;
    HttpManager httpManager = HttpManager.getInstance();
    ACache cache;
    /**
     * Product ids of the user's cached cart selection, loaded from ACache just before ordered
     * items are removed from it.
     */
    List<String> cartProductIds;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comment_order);
    }

    @Override
    protected void initData() {
        tvTitle.setText("");
        gson = new Gson();
        companyName = UserManager.getInstance(UIUtils.getAppContext()).getUserName();
        // Requires a bundle under Data whose goods entry is a JSON array of cart items; if the
        // string is missing, fromJson yields null and the size call below throws.
        Bundle bundleExtra = this.getIntent().getBundleExtra("Data");
        String dataStr = bundleExtra.getString("goods");
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds DataBean
        // elements instead of plain maps.
        Type type = new TypeToken<List<ShoppingCartListEntity.DataBean>>() {
        }.getType();
        goodsList = gson.fromJson(dataStr, type);
        Logger.d("" + goodsList.size() + ",dataStr=" + goodsList);

        loadingDialog = new LoadingDialog(this, "");
    }

    @Override
    protected void initAdapter() {
        // Items are set here, but the adapter is attached to the ListView only at the end of
        // fillViews.
        adapter = new CommentOrderAdapter(this);
        adapter.setItems(goodsList);
        // The address row is not in the @OnClick list, so it is wired here and handled by its own
        // case in onClick.
        mGoEditAddressRl.setOnClickListener(this);
    }

    @Override
    protected void fillViews() {
        String provinceName = UserManager.getInstance().getProvinceName();
        String cityName = UserManager.getInstance().getCityName();
        String countyName = UserManager.getInstance().getDistrictName();
        tvSelectCity.setText(provinceName + cityName + countyName);
        mCompanyName.setText(UserManager.getInstance(UIUtils.getAppContext()).getCompanyName());
        mCompanyAddress.setText(UserManager.getInstance(UIUtils.getAppContext()).getAddressDetail());
        mCompanyPhoto.setText(UserManager.getInstance(UIUtils.getAppContext()).getMobile());
        // The total is computed and rounded once and then shown in both price labels.
        String formatTotalPrice = formatPrice(calculateTotalPrice());
        mGoodsPrice.setText(formatTotalPrice + "");
        mGoodsPrice1.setText(formatTotalPrice + "");
        mAmountTv.setText(getTotalQuantity() + "");
        lvGooodsContent.setAdapter(adapter);
    }

    /**
     * Sums the parsed quantity strings, so quantities "2" and "3" give 5; an empty list gives 0
     * and a non-numeric quantity throws NumberFormatException.
     */
    private int getTotalQuantity() {
        int totalQuantity = 0;
        for (int i = 0; i < goodsList.size(); i++) {
            totalQuantity += Integer.parseInt(goodsList.get(i).getProductQuantity());
        }
        return totalQuantity;
    }

    /**
     * new BigDecimal(double) keeps the exact binary value of the price, so rounding to cents is
     * left to formatPrice.
     */
    private BigDecimal multiplyPrice(double price, int quantity) {
        BigDecimal bigDecimal = new BigDecimal(price);
        return bigDecimal.multiply(new BigDecimal(quantity));
    }

    /**
     * Recomputed from goodsList on every call. Example: price "12.5" × quantity 2 plus "3" × 1
     * adds 25 and 3 for a total of 28.0.
     */
    private double calculateTotalPrice() {
        BigDecimal totalPrice = new BigDecimal(0);
        for (int i = 0; i < goodsList.size(); i++) {
            String productPrice = goodsList.get(i).getProductPrice();
            String productQuantity = goodsList.get(i).getProductQuantity();
            BigDecimal bigDecimal = multiplyPrice(Double.valueOf(productPrice), Integer.parseInt(productQuantity));
            Logger.d(bigDecimal + ",productPrice=" + productPrice + ",productQuantity=" + productQuantity);
            totalPrice = totalPrice.add(bigDecimal);
        }
        Logger.d("" + totalPrice.doubleValue());
        return totalPrice.doubleValue();
    }

    @OnClick({R.id.btn_comment_order, R.id.rl_select_city, R.id.back_iv})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_comment_order:
                submitOrder();
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.rl_select_city:
                openCityPicker();
                break;
            case R.id.rl_go_edit_address:
                openCityPicker();
                break;
            default:break;
        }
    }

    /**
     * Opens the picker only when both storage permissions are held and external storage is
     * mounted. Otherwise it asks for permission with a rationale message, and the grant callback
     * repeats the mounted check.
     */
    private void openCityPicker() {
        PermissionsManager permissionsManager = PermissionsManager.getInstance();
        if (permissionsManager.checkPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            if (DeviceUtils.isExternalStorageMounted()) {
                loadCityData();
            } else {
                ToastUtils.show(App.getContext(), "");
            }
        } else {
            String message = "同城汽配 需要开启读取手机存储权限,部分功能正常使用 是否现在去开启";
            permissionsManager.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, message, new PermissionsResultAction() {
                @Override
                public void onPermissionGranted() {
                    if (DeviceUtils.isExternalStorageMounted()) {
                        loadCityData();
                    } else {
                        ToastUtils.show(App.getContext(), "");
                    }
                }

                @Override
                public void onPermissionDenied(String permission) {
                    ToastUtils.show(CommentOrderActivity.this.mContext, "请开启读取手机存储权限");
                }
            });

        }
    }

    /**
     * Hands the system's permission result to PermissionsManager, the object that issued the
     * request in openCityPicker.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().handleResult(permissions, grantResults);
    }

    /**
     * Rounds half up to two places, then converts back to a double, so trailing zeros drop.
     * Example: 3.456 gives "3.46", 2.5 gives "2.5" and 28 gives "28.0".
     */
    private String formatPrice(double price) {
        BigDecimal bigDecimal = new BigDecimal(price);
        return String.valueOf(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    /**
     * 用户信息校验
     *
     */
    private boolean validateUserInfo() {
        boolean isValid = false;
        String companyName = mCompanyName.getText().toString().trim();
        String companyAddress = mCompanyAddress.getText().toString().trim();
        String phone = mCompanyPhoto.getText().toString().trim();
        // Fields are trimmed first, so input made only of spaces counts as empty; the phone format
        // is checked only once all three fields are filled.
        if (StringUtils.isEmpty(companyName)
                || StringUtils.isEmpty(companyAddress)
                || StringUtils.isEmpty(phone)) {
            UIUtils.showToast("用户信息不能为空！");
        } else if (!StringUtils.isPhoneNumber(phone)) {
            UIUtils.showToast("请填入正确的手机号码");
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * 最大金额校验
     */
    private boolean isPriceWithinLimit() {
        boolean withinLimit = true;
        BigDecimal orderTotalPrice = new BigDecimal(calculateTotalPrice());
        // A total equal to the limit passes; only a strictly greater value shows the toast and
        // returns false.
        if (orderTotalPrice.doubleValue() > 100000000000d) {
            UIUtils.showToast("价格过大，请修改后提交！");
            withinLimit = false;
        }
        return withinLimit;
    }

    private void loadCityData() {
        // Cached tree JSON, kept under preference file user_other_message and key citys_json; when
        // present it is parsed on the main thread without the loading dialog.
        String strProvinceCity = SharedPreferencesUtils.getString(UIUtils.getAppContext(), "user_other_message", "citys_json");
        if (!StringUtils.isEmpty(strProvinceCity)) {
            ProvinceCityBean provinceCityBean = gson.fromJson(strProvinceCity, ProvinceCityBean.class);
            showCityPicker(provinceCityBean);
        } else {
            loadingDialog.showLoading();
            // no cached JSON yet: read the tree from the database and cache it
            Observable.create(new Observable.OnSubscribe<ProvinceCityBean>() {
                @Override
                public void call(Subscriber<? super ProvinceCityBean> subscriber) {
                    ProvinceCityBean provinceCityBean = CitysDbManager.getInstance().getTopProvinceCityTree();
                    subscriber.onNext(provinceCityBean);
                    subscriber.onCompleted();
                }
            })
            .subscribeOn(Schedulers.computation())
            .compose(this.bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<ProvinceCityBean>() {
                @Override
                public void call(ProvinceCityBean provinceCityBean) {
                    // Storing the tree before showing it means later openings take the cached
                    // branch above.
                    SharedPreferencesUtils.putString(UIUtils.getAppContext(), "user_other_message", "citys_json", gson.toJson(provinceCityBean));
                    loadingDialog.dismissSafely();
                    showCityPicker(provinceCityBean);
                }
            });
        }
    }

    /**
     * The three picker indexes are province, city within that province, and district within that
     * city; the tree's parallel lists must share that nesting for the lookups to hit.
     */
    private void showCityPicker(final ProvinceCityBean cityBean) {
        SelectProvienceDialog provienceDialog = new SelectProvienceDialog();
        provienceDialog.setProvinces(cityBean.getProvinces());
        provienceDialog.setCities(cityBean.getCitys());
        provienceDialog.setDistricts(cityBean.getCoustys());
        provienceDialog.setCallBack(new OnOptionsSelectCallBack() {
            @Override
            public void onOptionsSelected(int options1, int option2, int options3) {
                String provinceName = cityBean.getProvinces().get(options1).getAreaName();
                String cityName = cityBean.getCitys().get(options1).get(option2).getAreaName();
                String countyName ="";
                // Some cities have no districts, so the county part stays empty and the label
                // shows only province and city.
                if (cityBean.getCoustys().get(options1).get(option2).size()>0){
                    countyName= cityBean.getCoustys().get(options1).get(option2).get(options3).getAreaName();
                }
                tvSelectCity.setText(provinceName + cityName + countyName);
            }
        });
        provienceDialog.showDialog(getFragmentManager());
    }

    private void emptyHook() {
    }

    private void submitOrder() {
        // Validation runs before the loading dialog appears, so invalid input never shows or
        // leaves a spinner.
        if (!validateUserInfo()) {
            return;
        }

        loadingDialog.showLoading();
        SubmitShoppingCartOrderRequest request = new SubmitShoppingCartOrderRequest();
        request.companyName = mCompanyName.getText().toString().trim();
        request.companyAddress = mCompanyAddress.getText().toString().trim();
        request.telephone = mCompanyPhoto.getText().toString().trim();

        // Only product id and quantity go to the server; prices are not sent.
        ArrayList<SubmitShoppingCartOrderRequest.Product> products = new ArrayList<>();
        for (int i = 0; i < goodsList.size(); i++) {
            SubmitShoppingCartOrderRequest.Product product = new SubmitShoppingCartOrderRequest.Product();
            product.productId = goodsList.get(i).getProductId();
            product.productQuantity = goodsList.get(i).getProductQuantity();
            products.add(product);
        }

        request.orderDetailsList = products;

        Call<ShoppingCartOrderSubmitEntity> submitCall = ApiManager.getApiService().submitShoppingCartOrder(request);
        HttpManager.getInstance().enqueue(submitCall, new OnResultListener<ShoppingCartOrderSubmitEntity>() {
            @Override
            public void onSuccess(ShoppingCartOrderSubmitEntity result) {
                // Every callback path dismisses the loading dialog first.
                loadingDialog.dismissSafely();

                if (result == null) {
                    ToastUtils.show(getApplicationContext(), "");
                    return;
                }

                // Success needs both code 0 and data. The cart cache is cleaned before goToPay,
                // because goToPay finishes this activity.
                if (result.getCode() == 0 && result.getData() != null) {
                    removeOrderedGoodsFromCache();
                    goToPay(result.getData());
                } else if (result.getData() != null
                        && result.getData().getProductlist() != null
                        && result.getData().getProductlist().size() > 0) {
                    showAlert(buildStockMessage(result.getData().getProductlist()));
                } else {
                    Logger.i("");
                    ToastUtils.show(getApplicationContext(), "" + result.getError() + ":" + result.getMessage() + ")");
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                loadingDialog.dismissSafely();
                ToastUtils.show(getApplicationContext(), "" + errorMsg + ":" + code + ")");
            }

            @Override
            public void onNetError() {
                loadingDialog.dismissSafely();
                ToastUtils.show(getApplicationContext(), "");
            }
        });
    }

    /**
     * Example: cached ids [A, B, C] with A and C ordered leaves [B] stored under the per-user key.
     */
    private void removeOrderedGoodsFromCache() {

        // ACache is fetched lazily on the first successful order.
        if (cache == null) {
            cache = ACache.getInstance(getApplicationContext());
        }

        loadCachedProductIds();

        for (ShoppingCartListEntity.DataBean dataBean : goodsList) {
            // List.remove(Object) drops only the first equal id, and ids not in the cache are
            // ignored.
            cartProductIds.remove(dataBean.getProductId());
        }

        cache.put(cartPrefKey, (Serializable) cartProductIds);

    }

    /**
     * Field initializers run at construction, so the key uses the user id current when the
     * activity is created.
     */
    String cartPrefKey = "shopping_cart_select_" + UserManager.getInstance().getUserId();
    private void loadCachedProductIds() {
        // Unchecked cast of whatever is stored under the key; nothing stored gives an empty list,
        // so the removal loop still works.
        cartProductIds = (List<String>) cache.getObject(cartPrefKey);
        if (cartProductIds == null) {
            cartProductIds = new ArrayList<>();
        }
    }


    /**
     * Walks goodsList in cart order and, for each response entry with the same product id, appends
     * the name alone when status is "1". Otherwise it appends the name with the response's maximum
     * sellable stock. The fixed closing lines follow.
     */
    private String buildStockMessage(List<ShoppingCartOrderSubmitEntity.DataBean.ProductlistBean> products) {
        if (products == null || products.size() < 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (ShoppingCartListEntity.DataBean dataBean : goodsList) {
            for (ShoppingCartOrderSubmitEntity.DataBean.ProductlistBean product : products) {
                if (TextUtils.equals(dataBean.getProductId(), product.getProductId())) {
                    if (TextUtils.equals(product.getStatus(), "1")) {
                        builder.append("" + dataBean.getProductName() + "");
                    } else {
                        builder.append("" + dataBean.getProductName()
                                + " 最大可售库存为 "
                                + product.getGoodsStock() + "");
                    }
                }
            }
        }
        builder.append("\n")
                .append("您本次购买件数超过了库存量\n")
                .append("请修改商品数量后重新下单~");
        return builder.toString();
    }

    /**
     * One-button hint dialog whose button only hides it.
     */
    void showAlert(String message) {
        final AlertMessageDialog alertDialog = new AlertMessageDialog(this);
        alertDialog.showHint(message, "", new AlertMessageDialog.OnHiteClickListener() {
            @Override
            public void onClick() {
                alertDialog.hide();
            }
        });
        alertDialog.show();
    }


    /**
     * Hands PayActivity the token, order ids and parent order id, and a TotalPrice that is
     * recomputed locally from goodsList rather than taken from the response.
     */
    private void goToPay(ShoppingCartOrderSubmitEntity.DataBean dataBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("payOrder", new WeixinOrderListBean(UserManager.getInstance(UIUtils.getAppContext()).getToken(),dataBean.getOrderIdList(),dataBean.getParentOrderId()));
        double totalMoney = calculateTotalPrice();
        bundle.putString("TotalPrice", formatPrice(totalMoney));
        bundle.putBoolean("fromShoppingCart", true);
        JumpUtils.jumpTo(mActivity, PayActivity.class,bundle);
        loadingDialog.dismissSafely();
        // Posting the event notifies any EventBus subscribers; finish then removes this screen
        // from the back stack.
        EventBus.getDefault().post(new OrderSubmitSuccEvent());
        finish();
    }
}
