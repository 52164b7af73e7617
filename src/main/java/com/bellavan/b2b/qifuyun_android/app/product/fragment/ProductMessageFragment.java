/*
 * Shows the body of a product detail page. It hosts a title child fragment and a content child
 * fragment inside a vertical slide layout, above a bottom bar for favouriting, opening the cart,
 * adding to the cart, and buying or asking for a quote. The host activity stores a page state and
 * the product through setRequestParams, and initData then shows content, an error with retry, or a
 * plain error. With content shown, updateUiState and bindProductData read productDetail, set up
 * the bar and stock, and attach the children. The purchase dialog's confirm either posts an
 * add-to-cart request or builds a one-supplier, one-item order for the order confirm screen; the
 * collected flag and the cart badge are shared by the favourite and cart requests.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.AllCommentOrderBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ReqAddShoppingCartEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ResponAddShoppingCartEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ResponCollectEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ResponProductDetailEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ResponShoppingCartNum;
import com.bellavan.b2b.qifuyun_android.app.dialog.MessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.ProductDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.im.util.ChatUtils;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.order.utils.RequestStateUtils;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductDetailActivity;
import com.bellavan.b2b.qifuyun_android.app.product.fragment.child.ProductMessageContentFragment;
import com.bellavan.b2b.qifuyun_android.app.product.fragment.child.ProductMessageTitleFragment;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.AllCommentOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyShoppingCartActivity;
import com.bellavan.b2b.qifuyun_android.app.utils.AnimUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.MathTransformUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.vertical.VerticalSlide;
import com.bellavan.b2b.qifuyun_android.app.widget.view.BadgeView;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseSupportFragment;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ProductMessageFragment extends BaseSupportFragment {

    public static final String TAG = "ProductMessageFragment";

    @BindView(R.id.dragLayout) VerticalSlide dragLayout;//拖曳布局
    @BindView(R.id.add_gouwuche_tv) TextView addGouwucheTv;//加入购物车
    @BindView(R.id.buy_tv) TextView buyTv;//购买
    @BindView(R.id.bottom_ly) View bottom_ly;
    /**
     * Cart count badge; any count above 99 is written as "99+" by both cart requests.
     */
    @BindView(R.id.cart_num) BadgeView cart_num;
    @BindView(R.id.fl_root) FrameLayout flRoot;
    @BindView(R.id.rl_content) RelativeLayout rlContent;
    @BindView(R.id.shoucang_img) ImageView shoucang_img;//收藏图片

    /**
     * Mirrors the server's favourite state. loadCollectState sets it, and toggleCollect flips it
     * only after a successful request. When true, the next toggle sends collectState "1",
     * otherwise "0".
     */
    private boolean collected = false;//收藏状态

    /**
     * Returns null until bindProductData has created the title child.
     */
    public ProductMessageTitleFragment getTitleFragment() {
        return titleFragment;
    }

    private ProductMessageTitleFragment titleFragment;
    private ProductMessageContentFragment contentFragment;
    /**
     * Supplied by setRequestParams and may be null. After the dialog confirms, the chosen quantity
     * is read from it through getPurchaseNum.
     */
    private ResponProductDetailEntity.ListDataBean productDetail;
    private RequestStateUtils requestStateUtils;
    /**
     * Chooses what initData shows: 1 is content, 2 is an error detail with retry, 3 is error view
     * 2. Any other value, including the default 0, leaves the views untouched.
     */
    private int state;
    private String errorMessage;
    LoadingDialog loadingDialog;
    private MessageDialog messageDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_product_message_product;
    }

    @Override
    protected void initViews(View rootView) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Built here rather than at field creation because flRoot and rlContent are bound views
        // that exist only once the layout is inflated.
        requestStateUtils = new RequestStateUtils(flRoot, rlContent);
        loadingDialog = new LoadingDialog(getActivity(), "请稍等");
        messageDialog = new MessageDialog();
        if (state == 1) {
            requestStateUtils.showContent();
            if (productDetail != null) {
                updateUiState();
                bindProductData(productDetail);
            }
        } else if (state == 2) {
            // Retry asks the host to reload the detail. The cast assumes the host is a
            // ProductDetailActivity; any other host throws ClassCastException on tap.
            requestStateUtils.showErrorDetail(1, errorMessage, "", false);
            requestStateUtils.setErrorOperate(new RequestStateUtils.OnClickErrorOperate() {
                @Override
                public void onOperate() {
                    ((ProductDetailActivity) activity).loadProductDetail();
                }
            });
        } else if (state == 3) {
            requestStateUtils.showError(2);
        }
    }

    @OnClick({R.id.select_ly, R.id.shoppingchar_ly, R.id.add_gouwuche_tv, R.id.buy_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_ly://收藏
                toggleCollect();
                break;
            case R.id.shoppingchar_ly://购物车
                startActivity(new Intent(App.getContext(), MyShoppingCartActivity.class));
                break;
            case R.id.add_gouwuche_tv://添加商品到购物车
                // Adding requires a loaded product and stock above 0. The buy path checks stock
                // later, in the dialog's quantity validation.
                if (checkProductLoaded() && checkStock()) {
                    showPurchaseDialog(R.id.add_gouwuche_tv);
                }
                break;
            case R.id.buy_tv://立即购买
                if (checkProductLoaded()) {
                    // The label set in bindProductData decides the action: "立即购买" opens the
                    // dialog, and "询价" (bargaining products, with the cart button hidden) opens a
                    // chat with the seller instead.
                    if (buyTv.getText().toString().equals("立即购买")) {
                        showPurchaseDialog(R.id.buy_tv);
                    } else if (buyTv.getText().toString().equals("询价")) {
                        contactSeller();
                    }
                }

                break;
        }
    }

    /**
     * 显示选择属性、数量的弹窗(添加购物车和立即购买)
     */
    private void showPurchaseDialog(int type) {
        // A product without a readable first ascription gets the sentinel type and is refused
        // before any dialog opens.
        if (ERROR_PRODUCT_TYPE.equals(getProductType())) {
            ToastUtils.show(App.getContext(), "此商品缺失信息，不能购买!");
        } else {
            final ProductDialog dialog = new ProductDialog(getActivity());
            dialog.setGoodsBean(productDetail);
            dialog.setPosition(type);
            dialog.setTitleFragment(titleFragment);
            dialog.setConfirmListener(new ProductDialog.OnConfirmOperateListen() {
                @Override
                public void onConfirm(int id) {
                    // The dialog reports which button confirmed. The add-to-cart id closes it and
                    // posts the cart request; any other id takes the buy path.
                    if (id == addGouwucheTv.getId()) {
                        dialog.dismiss();
                        addToCart();
                    } else {
                        // On invalid quantity against stock and minimum order quantity the dialog
                        // stays open. The empty check comes first, so parseDouble only sees
                        // non-empty price text, and a zero price blocks the order.
                        if (UIUtils.isPurchaseNumValid("商品",
                                stock,
                                productDetail.getPurchaseNum(),
                                getMinOrderQuantity())) {

                            dialog.dismiss();
                            if (StringUtils.isEmpty(productDetail.getGoodsPrice())
                                    || Double.parseDouble(productDetail.getGoodsPrice()) == 0) {
                                ToastUtils.show(App.getContext(), "商品价格为0不能购买");
                            } else {
                                goToOrderConfirm();
                            }
                        }
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Parses the moqsum of the first minimum-order entry. Any exception, such as a null or empty
     * list or non-numeric text, yields 0; for example "10" gives 10 and an empty list gives 0.
     */
    private int getMinOrderQuantity() {
        int minOrderQuantity = 0;
        try {
            minOrderQuantity = Integer.parseInt(productDetail.getGoods_moq().get(0).getMoqsum());
        } catch (Exception e) {
            //ignore that exception
        }
        return minOrderQuantity;
    }

    /**
     * 检查库存
     */
    private boolean checkStock() {
        boolean inStock = false;
        // stock starts at 0, so this fails until bindProductData has read a positive goodsStock.
        if (stock <= 0) {
            ToastUtils.show(App.getContext(), "商品库存不足");
        } else {
            inStock = true;
        }
        return inStock;
    }

    /**
     * 和供应商聊天
     */
    public void contactSeller() {
        // Uses the first picture's name, or an empty string when the product has no pictures.
        String pic = "";
        if (productDetail.getGoodsPICId() != null && productDetail.getGoodsPICId().size() > 0) {
            pic = productDetail.getGoodsPICId().get(0).getPicName();
        }
        ChatUtils.startGoodsChat(activity,
                productDetail.getGoodsName(),
                productDetail.getUserPhone(),
                pic,
                productDetail.getCompanyID(),
                productDetail.getGoodsId());
    }

    /**
     * Key for the order bean inside the bundle, which itself travels as the intent extra "Data".
     */
    public static final String SHOPPING_DETAILS_KEY = "SHOPPING_DETAULS";
    /**
     * Sentinel returned by getProductType when the first ascription can't be read.
     */
    private static final String ERROR_PRODUCT_TYPE = "PRODUCT_TYPE_ERROR";

    /**
     * 进入订单确认界面
     */
    private void goToOrderConfirm() {
        // Builds a nested order for the confirm screen: one cart bean holding one supplier entry
        // holding one item, with the quantity and total repeated at each level.
        Intent intent = new Intent(App.getContext(), AllCommentOrderActivity.class);
        Bundle bundle = new Bundle();
        AllCommentOrderBean.DataBean shoppingCartBean = new AllCommentOrderBean.DataBean();
        shoppingCartBean.setCartId(UserManager.getInstance(App.getContext()).getCartId());
        shoppingCartBean.setUserId(UserManager.getInstance(App.getContext()).getUserId() + "");
        shoppingCartBean.setProductCount(String.valueOf(productDetail.getPurchaseNum()));
        // Records this fragment's name as the order's source.
        shoppingCartBean.setCurrentActivity("ProductMessageFragment");

        // An empty price string becomes 0 instead of throwing. The item carries this unit price,
        // both totals the unit price times the quantity.
        double goodsPrice = 0;
        if (!StringUtils.isEmpty(productDetail.getGoodsPrice())) {
            goodsPrice = Double.parseDouble(productDetail.getGoodsPrice());
        }
        // BigDecimal.valueOf works from the double's shortest decimal text, so the product has no
        // binary noise. For example, price 0.1 times 3 gives 0.3, where plain doubles give
        // 0.30000000000000004; price 12.5 times 3 gives 37.5.
        double totalPrice = BigDecimal.valueOf(goodsPrice).multiply(BigDecimal.valueOf(productDetail.getPurchaseNum())).doubleValue();
        shoppingCartBean.setTotalPrice(String.valueOf(totalPrice));
        List<AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean> shoppingItemSupplierList = new ArrayList<>();
        AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean shoppingItemSupplierList1 = new AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean();
        shoppingItemSupplierList1.setSupplierId(productDetail.getCompanyID());
        shoppingItemSupplierList1.setSupplierName(productDetail.getStoreName());
        shoppingItemSupplierList1.setProductCount(String.valueOf(productDetail.getPurchaseNum()));
        shoppingItemSupplierList1.setTotalPrice(totalPrice + "");

        List<AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean.ShoppingItemListBean> shoppingItemList = new ArrayList<>();
        AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean.ShoppingItemListBean shoppingItemList1 = new AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean.ShoppingItemListBean();
        shoppingItemList1.setItemId("0");
        shoppingItemList1.setCartId(UserManager.getInstance(App.getContext()).getCartId());
        shoppingItemList1.setProductId(productDetail.getGoodsId());
        List<ResponProductDetailEntity.ListDataBean.GoodsPICIdBean> pics = productDetail.getGoodsPICId();
        String pic = "";
        if (pics != null && pics.size() > 0) {
            pic = pics.get(0).getPicName();
        }
        shoppingItemList1.setProductImg(pic);

        shoppingItemList1.setOem(productDetail.getOem());
        shoppingItemList1.setProductName(productDetail.getGoodsName());
        shoppingItemList1.setProductType(getProductType());
        // Only reached after showPurchaseDialog saw getProductType read a first ascription entry
        // without throwing. An unknown code gives an empty type name.
        shoppingItemList1.setProductTypeName(getAscriptionTypeName(productDetail.getAscription().get(0).getGoodsAscription()));
        shoppingItemList1.setSelect(false);
        shoppingItemList1.setEditSum(true);
        shoppingItemList1.setSupplierId(productDetail.getCompanyID());
        shoppingItemList1.setSupplierName(productDetail.getStoreName());
        shoppingItemList1.setProductPrice(String.valueOf(goodsPrice));
        shoppingItemList1.setProductQuantity(String.valueOf(productDetail.getPurchaseNum()));
        shoppingItemList.add(shoppingItemList1);

        shoppingItemSupplierList1.setShoppingItemList(shoppingItemList);
        shoppingItemSupplierList.add(shoppingItemSupplierList1);

        shoppingCartBean.setShoppingItemSupplierList(shoppingItemSupplierList);
        bundle.putSerializable(SHOPPING_DETAILS_KEY, shoppingCartBean);
        intent.putExtra("Data", bundle);
        startActivity(intent);
    }

    /**
     * Returns the first ascription's code. Any exception, such as a null or empty list, gives
     * ERROR_PRODUCT_TYPE, while a null code is returned as is.
     */
    private String getProductType() {
        String productType = ERROR_PRODUCT_TYPE;
        try {
            productType = productDetail.getAscription().get(0).getGoodsAscription();
        } catch (Exception e) {
            //ignore that exception
        }

        return productType;
    }

    /**
     * An empty price makes this return silently and a zero price shows a toast; only a non-zero
     * price builds and posts the request.
     */
    private void addToCart() {

        if (!StringUtils.isEmpty(productDetail.getGoodsPrice())) {
            if (Double.parseDouble(productDetail.getGoodsPrice()) == 0) {
                ToastUtils.show(App.getContext(), "商品价格为0不能添加购物车");
            } else {
                ReqAddShoppingCartEntity reqAddShoppingCartEntity = new ReqAddShoppingCartEntity();
                reqAddShoppingCartEntity.setUserId(UserManager.getInstance(App.getContext()).getUserId() + "");
                reqAddShoppingCartEntity.setToken(UserManager.getInstance(App.getContext()).getToken());
                ReqAddShoppingCartEntity.ShoppingItemBean shoppingItemBean = new ReqAddShoppingCartEntity.ShoppingItemBean();

                shoppingItemBean.setCartId(UserManager.getInstance(App.getContext()).getCartId());
                shoppingItemBean.setProductId(productDetail.getGoodsId());
                String img = productDetail.getGoodsPICId() != null && productDetail.getGoodsPICId().size() > 0 ? productDetail.getGoodsPICId().get(0).getPicName() : "";
                shoppingItemBean.setProductImg(img);
                shoppingItemBean.setProductName(productDetail.getGoodsName());
                shoppingItemBean.setProductPrice(productDetail.getGoodsPrice());
                shoppingItemBean.setProductQuantity(productDetail.getPurchaseNum() + "");
                List<ResponProductDetailEntity.ListDataBean.AscriptionBean> ascription = productDetail.getAscription();
                String productTypeName = "";
                // Type and type name are set only when a first ascription with a non-empty code
                // exists; otherwise the type is left unset and the name is "".
                if (ascription != null && ascription.size() > 0 && !StringUtils.isEmpty(ascription.get(0).getGoodsAscription())) {
                    shoppingItemBean.setProductType(ascription.get(0).getGoodsAscription());
                    productTypeName = getAscriptionTypeName(ascription.get(0).getGoodsAscription());
                }
                shoppingItemBean.setUnits(productDetail.getUnits());
                shoppingItemBean.setOem(productDetail.getOem());

                shoppingItemBean.setBrandId(productDetail.getBrandId());
                shoppingItemBean.setBrandName(productDetail.getBrandname());
                shoppingItemBean.setProductTypeName(productTypeName);
                shoppingItemBean.setSupplierId(productDetail.getCompanyID());
                shoppingItemBean.setSupplierName(productDetail.getStoreName());
                reqAddShoppingCartEntity.setShoppingItem(shoppingItemBean);

                // Each of the three callbacks dismisses this loading dialog. This request is not
                // bound to the fragment lifecycle, unlike the two load requests.
                loadingDialog.showLoading();
                Observable<ResponAddShoppingCartEntity> observable = ApiManager.getApiService().addShoppingCart(reqAddShoppingCartEntity);
                HttpManager.getInstance().request(observable, new OnResultListener<ResponAddShoppingCartEntity>() {
                    @Override
                    public void onSuccess(ResponAddShoppingCartEntity responAddShoppingCartEntity) {
                        loadingDialog.dismissSafely();
                        // Success needs code 0 and non-empty data, and the data is the new cart
                        // count. Every other response is shown as the quantity limit message.
                        if (responAddShoppingCartEntity != null && responAddShoppingCartEntity.getCode() == 0 && !StringUtils.isEmpty(responAddShoppingCartEntity.getData()) && responAddShoppingCartEntity.getData().length() > 0) {
                            cart_num.setText(MathTransformUtils.parseIntOrZero(responAddShoppingCartEntity.getData())>99 ? "99+" : responAddShoppingCartEntity.getData());
                            messageDialog.showSuccess("添加购物车成功");
                        } else {
                            messageDialog.showFailure("该商品购物车添加数量已达上限!");
                        }

                    }

                    @Override
                    public void onFailure(int code, String message) {
                        loadingDialog.dismissSafely();
                        messageDialog.showFailure(message);

                    }

                    @Override
                    public void onNetError() {
                        loadingDialog.dismissSafely();
                        ToastUtils.show(App.getContext(), "网络错误");
                    }
                });
            }
        }
    }


    /**
     * 收藏和取消收藏
     */
    private void toggleCollect() {
        // Does nothing until the product is loaded. The request carries the current state: "1" to
        // cancel an existing favourite, "0" to add one.
        if (productDetail != null) {
            JsonObject object = new JsonObject();
            object.addProperty("customerId", String.valueOf(UserManager.getInstance(App.getContext()).getUserId()));
            object.addProperty("goodsId", productDetail.getGoodsId());
            if (collected) {  //取消收藏
                object.addProperty("collectState", "1");
            } else {
                object.addProperty("collectState", "0");
            }
            object.addProperty("token", UserManager.getInstance(App.getContext()).getToken());

            loadingDialog.showLoading();
            Observable<BaseBean> baseBeanObservable = ApiManager.getApiService().collectGoods(object);
            HttpManager.getInstance().request(baseBeanObservable, new OnResultListener<BaseBean>() {
                @Override
                public void onSuccess(BaseBean entity) {
                    loadingDialog.dismissSafely();
                    // Only a true result flips the flag, icon and message; a false result leaves
                    // everything unchanged and shows nothing.
                    if (entity.isResult()) {
                        if (collected) {
                            collected = false;
                            shoucang_img.setBackgroundResource(R.drawable.shoucang);
                            messageDialog.showSuccess("取消成功");

                        } else {
                            collected = true;
                            shoucang_img.setBackgroundResource(R.drawable.shoucandianjie);
                            messageDialog.showSuccess("收藏成功");
                        }
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    loadingDialog.dismissSafely();
                    ToastUtils.show(App.getContext(), message);
                }

                @Override
                public void onNetError() {
                    loadingDialog.dismissSafely();
                    ToastUtils.show(App.getContext(), "网络错误");
                }
            });
        }
    }

    /**
     * 更新 UI 状态
     */
    private void updateUiState() {
        // The icon comes from the cached flag first, and the server's answer may replace it once
        // loadCollectState returns.
        if (collected) {
            shoucang_img.setBackgroundResource(R.drawable.shoucandianjie);
        } else {
            shoucang_img.setBackgroundResource(R.drawable.shoucang);
        }

        // The bottom bar is visible only for user type 1. Favourite and cart counts are then
        // fetched only for a logged-in type-one user.
        if (UserManager.getInstance(App.getContext()).getUserType() == 1) {
            bottom_ly.setVisibility(View.VISIBLE);
        } else {
            bottom_ly.setVisibility(View.GONE);
        }
        if (UserManager.getInstance().isUserTypeOne() && UserManager.getInstance().isLogin()) {
            loadCollectState();
            loadShoppingCartNum();
        }
    }

    /**
     * 查询用户购物车的商品类数量
     */
    private void loadShoppingCartNum() {
        String token = UserManager.getInstance(App.getContext()).getToken();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", token);
        loadingDialog.showLoading();
        Observable<ResponShoppingCartNum> observable = ApiManager.getApiService().getShoppingCartNum(jsonObject);
        // bindToLifecycle (RxLifecycle) ends the request at the matching lifecycle event, so no
        // callback reaches the views after the fragment is gone.
        observable = observable.compose(this.<ResponShoppingCartNum>bindToLifecycle());
        HttpManager.getInstance().request(observable, new OnResultListener<ResponShoppingCartNum>() {
            @Override
            public void onSuccess(ResponShoppingCartNum responShoppingCartNum) {
                loadingDialog.dismissSafely();
                // Any response without code 0 and a non-empty count resets the badge to "0"
                // instead of keeping the old value.
                if (responShoppingCartNum != null && responShoppingCartNum.getCode() == 0 && !StringUtils.isEmpty(responShoppingCartNum.getData()) && responShoppingCartNum.getData().length() > 0) {

                    // 购物车数量超过99时显示99+
                    cart_num.setText(MathTransformUtils.parseIntOrZero(responShoppingCartNum.getData())>99 ? "99+" : responShoppingCartNum.getData());
                } else {
                    cart_num.setText("0");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                loadingDialog.dismissSafely();
                ToastUtils.show(App.getContext(), message);

            }

            @Override
            public void onNetError() {
                loadingDialog.dismissSafely();
                ToastUtils.show(App.getContext(), "网络错误");
            }
        });
    }

    /**
     * 获取当前商品的收藏状态
     */
    private void loadCollectState() {
        // Runs without a loading dialog. The response code alone decides the state: 0 means not
        // collected, and any other code means collected.
        if (productDetail != null) {
            JsonObject object = new JsonObject();
            object.addProperty("customerId", UserManager.getInstance(App.getContext()).getUserId());
            object.addProperty("goodsId", productDetail.getGoodsId());
            object.addProperty("token", UserManager.getInstance(App.getContext()).getToken());
            Observable<ResponCollectEntity> observable = ApiManager.getApiService().getCollectState(object);
            observable = observable.compose(this.<ResponCollectEntity>bindToLifecycle());
            HttpManager.getInstance().request(observable, new OnResultListener<ResponCollectEntity>() {
                @Override
                public void onSuccess(ResponCollectEntity entity) {
                    if (entity.getCode() == 0) {
                        collected = false;
                        shoucang_img.setBackgroundResource(R.drawable.shoucang);
                    } else {
                        collected = true;
                        shoucang_img.setBackgroundResource(R.drawable.shoucandianjie);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    ToastUtils.show(App.getContext(), message);

                }

                @Override
                public void onNetError() {
                    ToastUtils.show(App.getContext(), "网络错误");
                }
            });
        }
    }

    /**
     * 商品信息加载
     */
    private void bindProductData(ResponProductDetailEntity.ListDataBean dataBean) {
        // A bargaining value of "1" turns the bar into inquiry mode. Stock is updated only when
        // goodsStock is non-empty, so it otherwise keeps its previous value, 0 at first.
        if (dataBean != null) {
            if (dataBean.getBargaining().equals("1")) {
                addGouwucheTv.setVisibility(View.GONE);
                buyTv.setText("询价");
            } else {
                addGouwucheTv.setVisibility(View.VISIBLE);
                buyTv.setText("立即购买");
            }
            if (!StringUtils.isEmpty(dataBean.getGoodsStock())) {
                stock = MathTransformUtils.parseIntOrZero(dataBean.getGoodsStock());
            }

            // Each child is created once, with the bean in its arguments under "title_data" or
            // "content_data". Later calls reuse these children, so they keep the first bean's
            // arguments.
            if (titleFragment == null) {
                titleFragment = new ProductMessageTitleFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("title_data", dataBean);
                titleFragment.setArguments(bundle);
            }
            if (contentFragment == null) {
                contentFragment = new ProductMessageContentFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("content_data", dataBean);
                contentFragment.setArguments(bundle);
            }

            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.product_title, titleFragment);
            // Moving to the next page reloads the content's goods details, slides in the host's
            // detail message view and slides the tab layout out. Moving back reverses both; the
            // casts again assume a ProductDetailActivity host.
            dragLayout.setOnShowNextPageListener(new VerticalSlide.OnShowNextPageListener() {
                @Override
                public void onShowNextPage() {
                    if (contentFragment != null) {
                        contentFragment.reloadGoodsDetails();
                    }
                    AnimUtils.translateFromOrigin(((ProductDetailActivity) activity).getDetailMsgView(), 1, 0);
                    ((ProductDetailActivity) activity).getDetailMsgView().setVisibility(View.VISIBLE);

                    AnimUtils.translateFromOrigin(((ProductDetailActivity) activity).getTabLayout(), 0, -1);
                    ((ProductDetailActivity) activity).getTabLayout().setVisibility(View.GONE);
                }

                @Override
                public void onShowPreviousPage() {
                    AnimUtils.translateFromOrigin(((ProductDetailActivity) activity).getTabLayout(), -1, 0);
                    ((ProductDetailActivity) activity).getTabLayout().setVisibility(View.VISIBLE);

                    AnimUtils.translateFromOrigin(((ProductDetailActivity) activity).getDetailMsgView(), 0, 1);
                    ((ProductDetailActivity) activity).getDetailMsgView().setVisibility(View.GONE);
                }
            });

            transaction.replace(R.id.product_content, contentFragment);
            // Both child replacements go through this single transaction.
            transaction.commit();
        }
    }

    /**
     * 设置页面状态
     */
    public void setRequestParams(int state, String errorMessage, ResponProductDetailEntity.ListDataBean productDetail) {
        this.productDetail = productDetail;
        this.errorMessage = errorMessage;
        this.state = state;

    }

    /**
     * 获取商品归属类型名称
     */
    private String getAscriptionTypeName(String ascription) {
        // Maps codes "1" to "4" to their names, and any other code gives "". A null argument
        // throws NullPointerException, as a switch on a null String does.
        String name = "";
        switch (ascription) {
            case "1"://原厂件
                name = "原厂件";
                break;
            case "2"://同质件
                name = "同质件";
                break;
            case "3"://品牌件
                name = "品牌件";
                break;
            case "4"://普通件
                name = "普通件";
                break;
        }
        return name;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // requestStateUtils is null if initData never ran.
        if (requestStateUtils != null) {
            requestStateUtils.release();
        }
    }

    /**
     * Acts only once both children exist and the layout is bound. It selects the content's goods
     * details tab, slides to the top page, and when that finishes scrolls the title child to its
     * top.
     */
    public void scrollToTop() {
        if (titleFragment != null && contentFragment != null && dragLayout != null) {
            contentFragment.selectGoodsDetailsTab();
            dragLayout.goTop(new VerticalSlide.OnGoTopListener() {
                @Override
                public void onGoTop() {
                    titleFragment.scrollToTop();
                }
            });
        }

    }

    /**
     * Set from goodsStock in bindProductData and checked by checkStock and the dialog's quantity
     * validation.
     */
    private int stock;

    /**
     * 检查商品信息是否已加载
     */
    private boolean checkProductLoaded() {
        // Shows a toast and returns false while productDetail is null, which guards every path
        // that reads it.
        boolean loaded = true;
        if (productDetail == null) {
            ToastUtils.show(App.getContext(), "获取商品信息失败");
            loaded = false;
        }
        return loaded;
    }
}
