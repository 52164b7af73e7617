/*
 * Shows one product's detail screen. It reads the goods id, brand and starting tab from the
 * launching intent and requests the product detail. On success it builds three tab fragments
 * (goods, vehicle models, details) that all receive the same detail object. While the request
 * runs, or after it fails, the flDataError overlay covers the page, and tapping it retries the
 * load. onResume refreshes the cart badge from the server. Add-to-cart and buy-now both first
 * check stock and status on the loaded detail; then they either post the item with quantity 1 and
 * remember its id in a per-user cache, or pass a one-item JSON list to CommentOrderActivity.
 */
package com.bellavan.b2b.qifuyun_android.app.product.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.base.adapter.BaseFragmentPagerAdapter;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.RespProductDetailEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ShoppingCartAddEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ShoppingCartCountEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ShoppingCartListEntity;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.product.fragment.ProductBrandNewFragment;
import com.bellavan.b2b.qifuyun_android.app.product.fragment.ProductDetailNewFragment;
import com.bellavan.b2b.qifuyun_android.app.product.fragment.ProductMessageNewFragment;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.CommentOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.ShoppingCartActivity;
import com.bellavan.b2b.qifuyun_android.app.widget.view.BadgeView;
import com.bellavan.b2b.qifuyun_android.widget.cache.ACache;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.PhoneUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Description: 商品详情页: 商品, 车型, 详情
 */
public class ProductDetailNewActivity extends BaseFragmentActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.vp_tablayout)
    ViewPager vpTablayout;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.shoucang_img)
    ImageView shoucangImg;
    @BindView(R.id.select_ly)
    LinearLayout selectLy;
    /**
     * Cart badge; loadCartCount writes its text and hides it whenever that text ends up as "0".
     */
    @BindView(R.id.cart_num)
    BadgeView cartNum;
    @BindView(R.id.shoppingchar_ly)
    LinearLayout shoppingcharLy;
    @BindView(R.id.add_gouwuche_tv)
    TextView addGouwucheTv;
    @BindView(R.id.buy_tv)
    TextView buyTv;
    @BindView(R.id.bottom_ly)
    LinearLayout bottomLy;

    /**
     * Created only in initFragments, after the detail has loaded, so these stay null until the
     * first successful request.
     */
    private BaseFragmentPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    private CharSequence[] tabTitles;

    /**
     * Tab to open once the fragments exist, taken from "taber" in the intent's "Data" bundle: 0
     * goods, 1 vehicle models, 2 details.
     */
    private int initialTab = 0;
    private int myAsTab = 0;
    private String searchText = "";

    @BindView(R.id.fl_root)
    RelativeLayout flRoot;
    @BindView(R.id.iv_error_net)
    ImageView ivErrorNet;
    @BindView(R.id.iv_error_data_null)
    ImageView ivErrorDataNull;
    @BindView(R.id.rl_error_status)
    RelativeLayout rlErrorStatus;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.tv_error_btn)
    TextView tvErrorBtn;
    @BindView(R.id.rl_reset_load)
    RelativeLayout rlResetLoad;
    /**
     * Full-page overlay: visible from initView until a detail load succeeds, and again after any
     * failure; a tap on it reruns loadProductDetail.
     */
    @BindView(R.id.fl_data_error)
    FrameLayout flDataError;
    private ProductMessageNewFragment messageFragment;
    private ProductBrandNewFragment brandFragment;
    private ProductDetailNewFragment detailFragment;
    private LoadingDialog loadingDialog;
    /**
     * Sent as the only property of the detail request; getStringExtra returns null when the extra
     * is absent, which replaces this default.
     */
    private String goodsId = "";
    private String fitBrand = "";
    /**
     * Set only by a successful loadProductDetail; checkProductAvailable, addToCart and buyNow all
     * read it.
     */
    private RespProductDetailEntity.DataBean productDetail;
    /**
     * Product ids added to the cart from this screen, reread from cache under cartSelectKey before
     * each update.
     */
    List<String> cartSelectList;
    ACache cache;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_product_message_product);
    }

    @Override
    protected void initView() {
        // The overlay hides the content while the first request runs; the retry area stays hidden
        // until showErrorState reveals it.
        flDataError.setVisibility(View.VISIBLE);
        rlResetLoad.setVisibility(View.GONE);

        goodsId = getIntent().getStringExtra("goodsId");
        fitBrand = getIntent().getStringExtra("fitBrand");
        loadingDialog = new LoadingDialog(ProductDetailNewActivity.this, "请稍候……");
    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Tab and search values come from a nested Bundle under "Data", unlike goodsId and
            // fitBrand, which are top-level extras; a missing bundle keeps the defaults.
            Bundle bundle = intent.getBundleExtra("Data");
            if (bundle != null) {
                initialTab = bundle.getInt("taber", 0);
                myAsTab = bundle.getInt("myAsTaber", 0);
                searchText = bundle.getString("searchText");
            }
        }
    }

    @Override
    protected void initData() {
        // The cache must exist before any add-to-cart succeeds, because rememberCartSelection
        // writes to it.
        cache = ACache.get(context);

        loadProductDetail();
    }

    /**
     * Each fragment gets its own Bundle carrying the same detail object under "productInfo" plus
     * fitBrand, so all three tabs render from one server response. The order of fragments.add
     * fixes the tab indexes 0 to 2 that initialTab refers to, and must match the order of
     * tabTitles.
     */
    protected void initFragments(RespProductDetailEntity.DataBean data) {
        fragments = new ArrayList<>();

        //商品
        messageFragment = new ProductMessageNewFragment();
        Bundle bun1 = new Bundle();
        bun1.putSerializable("productInfo", data);
        bun1.putString("fitBrand", fitBrand);
        messageFragment.setArguments(bun1);

        //车型
        brandFragment = new ProductBrandNewFragment();
        Bundle bun2 = new Bundle();
        bun2.putSerializable("productInfo", data);
        bun2.putString("fitBrand", fitBrand);
        brandFragment.setArguments(bun2);

        //详情
        detailFragment = new ProductDetailNewFragment();
        Bundle bun3 = new Bundle();
        bun3.putSerializable("productInfo", data);
        bun3.putString("fitBrand", fitBrand);
        detailFragment.setArguments(bun3);

        fragments.add(messageFragment);
        fragments.add(brandFragment);
        fragments.add(detailFragment);
        tabTitles = new CharSequence[]{"商品", "车型", "详情"};
        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);

        //adapter
        vpTablayout.setOffscreenPageLimit(1);
        vpTablayout.setAdapter(pagerAdapter);
        // The later limit of 3 is the one left in effect; with three pages it keeps every fragment
        // alive while switching tabs.
        vpTablayout.setOffscreenPageLimit(3);
        tablayout.setupWithViewPager(vpTablayout);

        // Values above 2 are passed on as they are, and ViewPager clamps them to the last page; 0
        // or less opens the goods tab.
        if (initialTab > 0) {
            vpTablayout.setCurrentItem(initialTab);
        } else {
            vpTablayout.setCurrentItem(0);
        }
        vpTablayout.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                vpTablayout.setCurrentItem(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, so the badge picks up items added elsewhere, such as
        // on the cart page.
        loadCartCount();


    }

    /**
     * 获取商品购物车数量
     */
    private void loadCartCount() {
        JsonObject object = new JsonObject();
        Call<ShoppingCartCountEntity> call = ApiManager.getApiService().getShoppingCartCount(object);
        HttpManager.getInstance().enqueue(call, new OnResultListener<ShoppingCartCountEntity>() {
            @Override
            public void onSuccess(ShoppingCartCountEntity response) {
                // Code 0 means success. A count of four or more characters, for example "1234", is
                // shown as "999"; null or "" becomes "0"; "12" is shown as is.
                if (response.getCode() == 0) {
                    String cartCount = response.getData();
                    if (cartCount != null && cartCount.length() >= 4) {
                        cartNum.setText("999");
                    } else {
                        cartNum.setText(TextUtils.isEmpty(cartCount) ? "0" : cartCount);
                    }

                } else {
                    cartNum.setText("0");
                }


                // Visibility follows the final text, so both a non-zero response code and an empty
                // count end up hiding the badge.
                if (TextUtils.equals(cartNum.getText(), "0")) {
                    cartNum.setVisibility(View.GONE);
                } else {
                    cartNum.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(int errCode, String msg) {
                cartNum.setVisibility(View.GONE);
            }

            @Override
            public void onNetError() {
                cartNum.setVisibility(View.GONE);
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 获取详情 包含 商品粗略信息
     */
    public void loadProductDetail() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("goodsId", goodsId);
        loadingDialog.showLoading();

        Call<RespProductDetailEntity> productDetailCall = ApiManager.getApiService().getProductDetail(jsonObject);
        HttpManager.getInstance().enqueue(productDetailCall, new OnResultListener<RespProductDetailEntity>() {
            @Override
            public void onSuccess(RespProductDetailEntity response) {
                dismissLoading();

                // Success needs result true, code 0 and non-null data; anything else shows the
                // load-failed message on the overlay.
                if (response.isResult() && response.getCode() == 0 && response != null && response.getData() != null) {
                    //加载成功 初始fragment
                    flDataError.setVisibility(View.GONE);

                    // Stored before initFragments so the cart and buy actions can read it.
                    productDetail = response.getData();
                    initFragments(productDetail);
                } else {
                    //加载失败
                    showErrorState(2);
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
                dismissLoading();

                //加载失败
                showErrorState(2);
            }

            @Override
            public void onNetError() {
                dismissLoading();

                //没有网络
                showErrorState(3);
            }
        });
    }

    private void dismissLoading() {
        loadingDialog.dismissSafely();
    }

    /**
     * 显示相应错误状态
     *
     * @param type 2:加载失败 3:没有网络
     */
    private void showErrorState(int type) {
        flDataError.setVisibility(View.VISIBLE);
        rlResetLoad.setVisibility(View.VISIBLE);

        switch (type) {
            case 1:
                tvErrorMsg.setVisibility(View.VISIBLE);
                break;
            case 2://加载失败
                tvErrorMsg.setText("很抱歉,加载失败");
                break;
            case 3://没有网络
                ivErrorNet.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("没有网络哦~");
                break;
        }


    }


    /**
     * One handler for all six clickable views, chosen by view id; the bindings call it with the
     * tapped view.
     */
    @OnClick({R.id.fl_data_error, R.id.back_iv, R.id.select_ly, R.id.shoppingchar_ly, R.id.add_gouwuche_tv, R.id.buy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_data_error:
                loadProductDetail();
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.select_ly://拨打客服电话
                showServiceCallDialog();
                break;
            case R.id.shoppingchar_ly: //访问 购物车页
                openShoppingCart();
                break;
            case R.id.add_gouwuche_tv: //加入购物车
                addToCart();
                break;
            case R.id.buy_tv: //立即购买, 跳转到 结算
                buyNow();
                break;
        }
    }

    /**
     * 显示拨打客服电话Dialog
     */
    private void showServiceCallDialog() {
        new AlertMessageDialog(context)
                .showWarn("是否拨打客服电话\n010-55501234", "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        //申请权限
                        PermissionsManager.getInstance().requestPermission(ProductDetailNewActivity.this, Manifest.permission.CALL_PHONE, "示例应用 需要开启拨打电话权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                                PhoneUtils.callPhone(ProductDetailNewActivity.this.context, "01055501234");
                            }

                            @Override
                            public void onDenied(String permission) {
                                ToastUtils.show(ProductDetailNewActivity.this.context, "请开启拨打电话权限");
                            }
                        });

                    }
                });
    }

    //开启购物车页
    private void openShoppingCart() {
        ShoppingCartActivity.start(this);
    }

    /**
     * 加入购物车
     */
    private void addToCart() {
        if (!checkProductAvailable()) {
            return;
        }

        loadingDialog.showLoading();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("productId", productDetail.getGoodsId());
        jsonObject.addProperty("productQuantity", "1");

        Call<ShoppingCartAddEntity> productDetailCall = ApiManager.getApiService().addShoppingCart(jsonObject);
        HttpManager.getInstance().enqueue(productDetailCall, new OnResultListener<ShoppingCartAddEntity>() {
            @Override
            public void onSuccess(ShoppingCartAddEntity response) {
                dismissLoading();

                ToastUtils.show(getApplicationContext(), "加入成功");
                loadCartCount();
                rememberCartSelection(productDetail.getGoodsId());
            }

            @Override
            public void onFailure(int errCode, String msg) {
                dismissLoading();

                ToastUtils.show(getApplicationContext(), "购物车操作失败:(" + msg + ":" + errCode + ")");
            }

            @Override
            public void onNetError() {
                dismissLoading();

                ToastUtils.show(getApplicationContext(), "操作失败:网络错误");
            }
        });
    }

    //解析缓存中的购物车
    private void loadCartSelection() {
        // The cache hands back a plain Object; a missing entry yields null, which is replaced by
        // an empty list so callers can add to it.
        cartSelectList = (List<String>) cache.getAsObject(cartSelectKey);
        if (cartSelectList == null) {
            cartSelectList = new ArrayList<>();
        }
    }

    /**
     * Built when the activity object is created, so the key holds the user id current at that
     * moment and each user keeps a separate stored list.
     */
    String cartSelectKey = "shopping_cart_select_" + UserManager.getInstance().getUserId();

    /**
     * Empty ids are ignored. The list is reread from cache on each call and written back only when
     * the id is new, so adding the same product twice stores it once.
     */
    private void rememberCartSelection(String id) {
        if (StringUtils.isEmpty(id)) {
            return;
        }
        loadCartSelection();

        if (!cartSelectList.contains(id)) {
            cartSelectList.add(id);
            cache.put(cartSelectKey, (Serializable) cartSelectList);
        }
    }

    /**
     * 立即购买
     */
    private void buyNow() {
        if (!checkProductAvailable()) {
            return;
        }

        //创建商品JSONArray
        Gson gson = new GsonBuilder().create();
        List<ShoppingCartListEntity.DataBean> goodsList = new ArrayList<>();

        ShoppingCartListEntity.DataBean goods = new ShoppingCartListEntity.DataBean();

        goods.setProductName(productDetail.getGoodsName());
        goods.setProductPrice(productDetail.getCommodityPrice());
        goods.setProductId(productDetail.getGoodsId());
        goods.setProductTypeName(getAutoPartsQualityName(productDetail.getAutoPartsQuality()));
        goods.setProductQuantity("1");

        List<RespProductDetailEntity.DataBean.GoodsPicturesBean> imageList = productDetail.getGoodsPictures();
        if (imageList != null && imageList.size() > 0 && imageList.get(0) != null) {
            goods.setProductImg(imageList.get(0).getPicUrl());
            Logger.d("other 商品详情,增加图片:" + goods.getProductImg());
        }

        goodsList.add(goods);
        String goodsJsonArray = gson.toJson(goodsList);


        Intent intent = new Intent(getApplicationContext(),CommentOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("goods", goodsJsonArray);
        intent.putExtra("Data", bundle);
        startActivity(intent);
    }

    /**
     * Stock "0" is checked first, so an out-of-stock item reports low stock whatever its status.
     * Otherwise status "1" reports delisted and "3" reports sold out. Any other status, null
     * included, passes, and each rejection shows a toast and returns false.
     */
    private boolean checkProductAvailable() {
        boolean ok = false;

        Logger.d("商品详情 mDataBean.getGoodStatus()=" + productDetail.getGoodStatus() + ",mDataBean.getGoodsStock()=" + productDetail.getGoodsStock());

        if (TextUtils.equals(productDetail.getGoodsStock(), "0")) {
            ToastUtils.show(getApplicationContext(), "当前商品库存不足~");

        } else {
            if (TextUtils.equals(productDetail.getGoodStatus(), "1")) {
                ToastUtils.show(getApplicationContext(), "当前商品已下架~");

            } else if (TextUtils.equals(productDetail.getGoodStatus(), "3")) {
                ToastUtils.show(getApplicationContext(), "当前商品库存已售罄~");

            } else {
                ok = true;
            }
        }

        return ok;
    }

    /**
     * 0:原厂件,1:品牌件,2:拆车件,3:其他
     */
    private String getAutoPartsQualityName(String autoPartsQuality) {
        String typeName = "";
        switch (autoPartsQuality) {
            case "0":
                typeName = "原厂件";
                break;
            case "1":
                typeName = "品牌件";
                break;
            case "2":
                typeName = "拆车件";
                break;
            case "3":
                typeName = "其他";
                break;
        }
        return typeName;
    }

}
