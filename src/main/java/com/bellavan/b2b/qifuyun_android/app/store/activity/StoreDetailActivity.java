/*
 * Shows one store's page: header details taken from intent extras, a title strip (ListView) and a
 * six-span content grid that drill down through four levels, from the store's products to category
 * levels to product lists. The stage field records the current level. Title taps (onTitleSelected)
 * and grid taps (onContentItemSelected) change it, then start one of three requests whose
 * callbacks refill the shared titleList and contentList and hand them back to the adapters.
 * Replies for each level are cached in storeDetail, categoryEntity and subCategoryEntity, so
 * choosing the "-1" title item rebuilds the previous level from memory when those caches are
 * filled. Optional goodsCode01–03 extras are matched one per reply to drill down without user
 * taps. Separately, the screen reads and toggles whether the user has collected the store, and
 * offers chat and a phone call.
 */
package com.bellavan.b2b.qifuyun_android.app.store.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.StoreHomeBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.store.ResponLastPorductsEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.store.ResponStoreDetailEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.store.ResponStroeLevelEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.store.ResponUserCollectStore;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.im.util.ChatUtils;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductDetailActivity;
import com.bellavan.b2b.qifuyun_android.app.store.adapter.StoreContentAdapter;
import com.bellavan.b2b.qifuyun_android.app.store.adapter.StoreTitleAdapter;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.AppUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.PhoneUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Observable;

/**
* 店铺详情
* --------------------------------------
* 店铺内主要分为4级显示：
* 1. 店铺列表 - 店铺
* 2. 一级车型分组 - 一级车型
* 3. 二级车型分组 - 二级车型
* 4. 配件产品列表 - 配件品类
*/
public class StoreDetailActivity extends BaseAppcompatActivity{

    /**
     * The four values run from the store page down to product lists. Grid taps move one step
     * deeper and the "-1" title item moves one step back. Request callbacks, item spacing and the
     * back/all label each read the value current at that moment.
     */
    public static final int STAGE_STORE = 1;            // 店铺阶段
    public static final int STAGE_CATEGORY = 2;         // 一级车型阶段
    public static final int STAGE_SUBCATEGORY = 3;      // 二级车型阶段
    public static final int STAGE_PRODUCT = 4;          // 配件品类阶段

    @BindView(R.id.lv_title)ListView lvTitle;
    @BindView(R.id.rv_content) RecyclerView rvContent;
    @BindView(R.id.seller_name_tv) TextView sellerNameTv;//卖家
    @BindView(R.id.adress_tv) TextView adress_tv;//地址
    @BindView(R.id.pinpai_tv)TextView pinpaiTv;//品牌
    @BindView(R.id.zhuying_tv) TextView zhuyingTv;//主营
    @BindView(R.id.collect_iv)ImageView collect_iv;//收藏
    @BindView(R.id.store_logo)ImageView store_logo;

    private String sellerName;
    private String address;
    private String logoUrl;
    private String carBrandName;
    private String serverTag;
    private String imUserName;
    private String storeId;
    /**
     * Holds the last collect state known from the server. It picks the icon and decides which
     * collectState toggleCollect sends.
     */
    private boolean collected = false;

    private StoreTitleAdapter titleAdapter;
    private StoreContentAdapter contentAdapter;
    /**
     * Both lists are created once in initData and passed to the adapters. Later steps clear and
     * refill these same instances and pass them to the adapters again, so they must exist before
     * any load callback runs.
     */
    private ArrayList<StoreHomeBean> contentList;
    private List<StoreHomeBean> titleList;

    private int stage;                                // 当前列表页阶段
    private String lastSelectedCode;                  // 记录最近一次选择的列表页数据goodsCode，用来避免重复刷新列表数据
    private String pendingGoodsCode01;                // 跳转到届店铺详情后高亮的一级车型goodsCode
    private String pendingGoodsCode02;                // 跳转到届店铺详情后高亮的二级车型goodsCode
    private String pendingGoodsCode03;                // 跳转到届店铺详情后高亮的配件品类goodsCode

    private String selectedCategoryCode;              // 记录已选择的一级车型Code
    private String selectedSubCategoryCode;           // 记录已选择的二级车型Code
    private ResponStoreDetailEntity.ListDataBean storeDetail;// 记录店铺详情数据，内容区域显示为店铺产品时恢复数据使用
    private ResponStroeLevelEntity categoryEntity;    // 记录一级车型数据，列表页显示为配件品类时恢复数据使用
    private ResponStroeLevelEntity subCategoryEntity; // 记录二级车型数据，列表页显示为配件品类时恢复数据使用

    LoadingDialog loadingDialog;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_seller_detail);
    }

    @Override
    protected void initViews() {
        // Extras are read first because the header below uses them, and storeId is sent with every
        // request.
        readIntentExtras();

        // Starting at the store level makes the first back/all item read "所有" and be preselected.
        stage =STAGE_STORE;

        // Every loader except loadCollectState shows and dismisses this dialog, so it has to exist
        // before they run.
        loadingDialog = new LoadingDialog(context,null);

        DisplayImageView.displayImage(context,store_logo, ImagePathUtils.getImageUrl(logoUrl));
        sellerNameTv.setText(sellerName);
        adress_tv.setText(address);
        pinpaiTv.setText(carBrandName);
        zhuyingTv.setText(serverTag);
    }

    @Override
    protected void initData() {
        contentList = new ArrayList<>();
        titleList = new ArrayList<>();

        // The content adapter is only created in initListeners, yet the store-detail reply writes
        // to it, so it must be in place before that reply arrives.
        titleAdapter = new StoreTitleAdapter(App.getContext(), R.layout.item_store_title, titleList);
        lvTitle.setAdapter(titleAdapter);

        /**
         * 加载收藏信息
         */
        loadCollectState();

        /**
         * 加载店铺信息
         */
        loadStoreDetail();
    }

    /**
     * 从intent中获取参数：
     * 1. 店铺id：用来加载店铺数据
     * 2. 店铺Logo
     * 3. 主营品牌名称
     * 4. 主营服务标签
     */
    private void readIntentExtras() {
        // Each field is null when the caller did not supply that extra. The three goodsCode values
        // are optional and are consumed later by the load callbacks.
        storeId = getIntent().getStringExtra("storeId");
        logoUrl = getIntent().getStringExtra("storeLogo");
        carBrandName = getIntent().getStringExtra("storeCarBrandName");
        serverTag = getIntent().getStringExtra("storeServerTag");

        sellerName = getIntent().getStringExtra("sellerNameTv");
        address = getIntent().getStringExtra("adress");

        imUserName = getIntent().getStringExtra("imNeedUserName");

        // 当需要在店铺详情页显示具体车型或者配件品类时，会读取以下参数
        pendingGoodsCode01 = getIntent().getStringExtra("goodsCode01");
        pendingGoodsCode02 = getIntent().getStringExtra("goodsCode02");
        pendingGoodsCode03 = getIntent().getStringExtra("goodsCode03");
    }

    @Override
    protected void initListeners() {
        lvTitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's id is turned into a string and used as a goods code. The title
                // adapter's item ids therefore have to equal each item's goodsId, with the leading
                // item giving -1.
                onTitleSelected(String.valueOf(id));
            }
        });
        rvContent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Offsets depend on both the child's adapter position and the current stage, so a
                // stage change alters spacing for items laid out afterwards.
                int childPosition = parent.getChildAdapterPosition(view);
                applyItemOffsets(outRect, childPosition);
            }
        });
        // The decoration is added before the adapter. The click listener below is the only route
        // from grid taps into the stage handling.
        rvContent.setLayoutManager(new GridLayoutManager(App.getContext(), 6, GridLayoutManager.VERTICAL, false));
        contentAdapter = new StoreContentAdapter();
        rvContent.setAdapter(contentAdapter);
        contentAdapter.setItemClickListener(new StoreContentAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(ArrayList<StoreHomeBean> data, String id) {
                onContentItemSelected(data, id);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the icon from the cached flag only; no request is made here.
        if (collected) {
            collect_iv.setBackgroundResource(R.drawable.shoucandianjie);
        } else {
            collect_iv.setBackgroundResource(R.drawable.shoucang);
        }
    }

    /**
     * 加载店铺详细信息
     */
    private void loadStoreDetail() {
        // Resetting stage before the reply makes showStoreDetail build the "所有" item as selected.
        // It also makes a pending goodsCode01 tap be handled as a store-level selection.
        stage =STAGE_STORE;

        loadingDialog.showLoadingWithMessage("请稍等..");

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("storeId",storeId);
        jsonObject.addProperty("token",UserManager.getInstance(context).getToken());

        Call<ResponStoreDetailEntity> call = ApiManager.getApiService().getStoreDetail(jsonObject);
        HttpManager.getInstance().enqueue(call, new OnResultListener<ResponStoreDetailEntity>() {
            @Override
            public void onSuccess(ResponStoreDetailEntity responStoreDetailEntity) {
                loadingDialog.dismissSafely();
                // Only code 0 with at least one entry is shown, and only the first entry is used.
                // Any other reply just closes the dialog and leaves both lists as they were.
                if (responStoreDetailEntity!=null){
                     if (responStoreDetailEntity.getCode()==0){
                         if (responStoreDetailEntity.getListData()!=null && responStoreDetailEntity.getListData().size()>0){
                             ResponStoreDetailEntity.ListDataBean listDataBeen = responStoreDetailEntity.getListData().get(0);
                             // Cached so that stepping back from the first category level can
                             // redraw the store page without another request.
                             storeDetail = listDataBeen;
                             showStoreDetail(listDataBeen);

                             // The pending code is applied only if it is among the titles just
                             // built, then cleared so it fires once; if absent it stays set and is
                             // checked again on the next successful store load. Example: with
                             // goodsCode01 "A" present in the titles, onTitleSelected("A") moves
                             // to stage 2 and requests A's children.
                             if (!StringUtils.isEmpty(pendingGoodsCode01)) {
                                 if (containsGoods(titleList, pendingGoodsCode01)) {
                                     onTitleSelected(pendingGoodsCode01);
                                     pendingGoodsCode01 = null;
                                 }
                             }
                         }
                     }
                }
            }

            @Override
            public void onFailure(int resultCode, String resultMsg) {
                loadingDialog.dismissSafely();
                ToastUtils.showToast(context,resultMsg);
            }

            @Override
            public void onNetError() {
                loadingDialog.dismissSafely();
                ToastUtils.showToast(context,"网络错误");
            }
        });

    }

    /**
     * 加载下一级别分类
     */
    private void loadCategories(String goodsCode) {
        // The request key depends on the stage the caller set just before. Stage 2 sends
        // goodsCode01, stage 3 sends goodsCode02, and any other stage sends neither. The page is
        // fixed at 0, so only the first page is fetched.
        JsonObject jsonObject = new JsonObject();
        if (stage==STAGE_CATEGORY) {
            jsonObject.addProperty("goodsCode01", goodsCode);
        }
        if (stage==STAGE_SUBCATEGORY) {
            jsonObject.addProperty("goodsCode02", goodsCode);
        }

        jsonObject.addProperty("storeId",storeId);
        jsonObject.addProperty("page", 0);
        jsonObject.addProperty("token",UserManager.getInstance(context).getToken());

        loadingDialog.showLoadingWithMessage("获取分类");
        Observable<ResponStroeLevelEntity> observable = ApiManager.getApiService().getStoreLevel(jsonObject);
        HttpManager.getInstance().request(observable, new OnResultListener<ResponStroeLevelEntity>() {
            @Override
            public void onSuccess(ResponStroeLevelEntity responStroeLevelEntity) {
                loadingDialog.dismissSafely();
                if (responStroeLevelEntity!=null && responStroeLevelEntity.getListData()!=null){
                    // The reply is drawn into the grid first. The stage read when the reply
                    // arrives, not when it was sent, then decides which cache it fills and which
                    // pending code to try.
                    showCategoryContent(responStroeLevelEntity);
                    if (stage == STAGE_CATEGORY) {
                        categoryEntity = responStroeLevelEntity;                        // 记录当前的一级车型数据以便内容区域显示为具体产品时恢复
                        ArrayList<StoreHomeBean> data = convertCategories(responStroeLevelEntity.getListData());
                        // A match makes onContentItemSelected advance to stage 3 and request that
                        // item's children, and that reply then tries goodsCode03 the same way. The
                        // pending code is cleared only once it has matched.
                        if (!StringUtils.isEmpty(pendingGoodsCode02)) {
                            if (containsGoods(data, pendingGoodsCode02)) {
                                onContentItemSelected(data, pendingGoodsCode02);
                                pendingGoodsCode02 = null;
                            }
                        }
                    }
                    if (stage == STAGE_SUBCATEGORY) {
                        subCategoryEntity = responStroeLevelEntity;                     // 记录当前的二级车型数据以便内容区域显示为具体产品时恢复
                        ArrayList<StoreHomeBean> data = convertCategories(responStroeLevelEntity.getListData());
                        // Last automatic step: a match moves to stage 4 and loads that category's
                        // products.
                        if (!StringUtils.isEmpty(pendingGoodsCode03)) {
                            if (containsGoods(data, pendingGoodsCode03)) {
                                onContentItemSelected(data, pendingGoodsCode03);
                                pendingGoodsCode03 = null;
                            }
                        }
                    }
                }

            }

            @Override
            public void onFailure(int resultCode, String resultMsg) {
                loadingDialog.dismissSafely();
                ToastUtils.showToast(context,resultMsg);
            }

            @Override
            public void onNetError() {
                loadingDialog.dismissSafely();
                ToastUtils.showToast(context,"网络错误");
            }
        });
    }


    /**
     * 加载配件品类下的商品列表
     */
    private void loadProducts(String goodsCode) {
        JsonObject jsonObject = new JsonObject();
        // Always sends goodsCode03 with page 0, whatever the current stage.
        jsonObject.addProperty("goodsCode03",goodsCode);
        jsonObject.addProperty("storeId",storeId);
        jsonObject.addProperty("page", 0);
        jsonObject.addProperty("token",UserManager.getInstance(context).getToken());

        loadingDialog.showLoadingWithMessage("获取商品列表");
        Observable<ResponLastPorductsEntity> observable = ApiManager.getApiService().getStoreProducts(jsonObject);
        HttpManager.getInstance().request(observable, new OnResultListener<ResponLastPorductsEntity>() {
            @Override
            public void onSuccess(ResponLastPorductsEntity responLastPorductsEntity) {
                loadingDialog.dismissSafely();
                // A failed response leaves the previous content list on screen.
                if (responLastPorductsEntity!=null && responLastPorductsEntity.getCode()==0){
                    // Clearing before the optional add means an empty result shows an empty grid
                    // rather than the previous level's items.
                    contentList.clear();
                    if (responLastPorductsEntity.getListData()!=null && responLastPorductsEntity.getListData().size()>0){

                    contentList.addAll(convertProducts(responLastPorductsEntity.getListData()));
                    }
                    contentAdapter.setData(stage, contentList);
                }
            }

            @Override
            public void onFailure(int resultCode, String resultMsg) {
                loadingDialog.dismissSafely();
                ToastUtils.showToast(context,resultMsg);
            }

            @Override
            public void onNetError() {
                loadingDialog.dismissSafely();
                ToastUtils.showToast(context,"网络错误");

            }
        });

    }


    /**
     * 加载收藏信息
     */
    private void loadCollectState(){
        // No loading dialog is shown and failures are ignored. After an error, collected keeps its
        // previous value and the icon is unchanged.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("customerId", UserManager.getInstance(context).getUserId());
        jsonObject.addProperty("storeId", storeId);
        jsonObject.addProperty("token", UserManager.getInstance(context).getToken());

        Observable<ResponUserCollectStore> observable = ApiManager.getApiService().getUserCollectStore(jsonObject);
        HttpManager.getInstance().request(observable, new OnResultListener<ResponUserCollectStore>() {
            @Override
            public void onSuccess(ResponUserCollectStore responUserCollectStore) {
                if (responUserCollectStore!=null){
                    if (responUserCollectStore.getCode()==0){
                        // The store counts as collected when listData is non-empty or, failing
                        // that, when the message equals "已收藏". A non-zero code is judged by the
                        // message alone. Example: code 0, empty list and message "已收藏" give
                        // collected true.
                        if (responUserCollectStore.getListData()!=null && responUserCollectStore.getListData().size()>0){
                            collected =true;
                            collect_iv.setBackgroundResource(R.drawable.shoucandianjie);
                        }else {
                            if (StringUtils.isEqual("已收藏", responUserCollectStore.getMessage())) {
                                collected =true;
                                collect_iv.setBackgroundResource(R.drawable.shoucandianjie);
                            } else {
                                collected =false;
                                collect_iv.setBackgroundResource(R.drawable.shoucang);
                            }
                        }
                    }else {
                        if (StringUtils.isEqual("已收藏", responUserCollectStore.getMessage())) {
                            collected =true;
                            collect_iv.setBackgroundResource(R.drawable.shoucandianjie);
                        } else {
                            collected =false;
                            collect_iv.setBackgroundResource(R.drawable.shoucang);
                        }
                    }

                }
            }

            @Override
            public void onFailure(int resultCode, String resultMsg) {
            }

            @Override
            public void onNetError() {
            }
        });


    }

    /**
     * 配置内容栏的间距
     */
    private void applyItemOffsets(Rect outRect, int position) {
        // In both category stages, even positions get no left gap and odd ones get 2dp, so
        // position 3 gets a 2dp left gap. Every item in those stages gets a 2dp bottom gap. Stage
        // 4 adds only a 1dp bottom gap, and the store stage sets nothing.
        if (stage == STAGE_CATEGORY || stage == STAGE_SUBCATEGORY) {
            if (position%2 == 0) {
                outRect.left = 0;
            } else {
                outRect.left = AppUtils.dip2px(App.getContext(), 2);
            }
            outRect.bottom = AppUtils.dip2px(App.getContext(), 2);
        }
        if (stage == STAGE_PRODUCT) {
            outRect.bottom = AppUtils.dip2px(App.getContext(), 1);
        }
    }

    /**
     * 处理内容区域单击响应
     * 1. 店铺列表/配件品类点击后跳转到具体产品详情页
     * 2. 车型列表(一级/二级车型)单击后根据当前列表页stage和选择项goodsCode加载下一级别列表
     * 3. 根据当前列表页stage和选择项goodsCode同时刷新顶部标题栏
     */
    private void onContentItemSelected(ArrayList<StoreHomeBean> data, String id) {
        // Stage is advanced before loading so that loadCategories picks the right request key and
        // the callback files the reply at the new level. The titles are then replaced by the
        // tapped level's items with the tapped id highlighted. Example: at stage 2, tapping X
        // moves to stage 3, sends goodsCode02=X, and the titles become "返回上一级" plus the stage-2
        // items with X selected.
        switch (stage) {
            case STAGE_CATEGORY:
                stage = STAGE_SUBCATEGORY;
                loadCategories(id);
                showSubCategoryList(data, id);
                // Only the 2→3 step records a code here; the 3→4 step leaves
                // selectedSubCategoryCode untouched.
                selectedSubCategoryCode = id;
                break;
            case STAGE_SUBCATEGORY:
                stage = STAGE_PRODUCT;
                loadProducts(id);
                showSubCategoryList(data, id);
                break;
            // At the store page and at stage 4 the grid items are products. A tap opens the
            // product detail screen with the item id as the "id" extra and leaves the stage
            // unchanged.
            case STAGE_STORE:
            case STAGE_PRODUCT:
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("id", id);
                context.startActivity(intent);
                break;
        }
    }

    /**
     * 处理顶部标题栏单击响应
     */
    private void onTitleSelected(String code) {
        // The highlight is updated against the current title list first, before any branch below
        // returns early or rebuilds the list.
        updateTitleSelection(code);                                     // 刷新当前标题列表
        switch (stage) {
            case STAGE_STORE:
                // At the store page "-1" is the already selected "所有" item, so nothing happens and
                // lastSelectedCode keeps its old value.
                if (!"-1".equals(code)) {                               // 店铺列表页-返回显示一级车型列表
                    // Moving to stage 2 keeps the current first-level titles; only the grid is
                    // filled with the children.
                    stage = STAGE_CATEGORY;
                    loadCategories(code);
                    selectedCategoryCode = code;                        // 记录已选择的一级车型Code
                } else {
                    return;
                }
                break;
            case STAGE_CATEGORY:
                if ("-1".equals(code)) {                                // 一级车型列表页-返回显示店铺商品列表
                    stage = STAGE_STORE;
                    if (storeDetail != null) {                       // 一级车型列表页点击返回时，复原店铺详情数据
                        showStoreDetail(storeDetail);
                    } else {
                        loadStoreDetail();
                    }
                } else {
                    // lastSelectedCode is non-null here: stages 2–4 are only reached after a pass
                    // through this method that ended by setting it. Tapping the same title again
                    // is ignored. A different one stays at stage 2 and reloads with goodsCode01.
                    if (!lastSelectedCode.equals(code)) {               // 一级车型列表页-显示二级车型列表
                        loadCategories(code);
                        selectedCategoryCode = code;                    // 记录已选择的一级车型Code
                    } else {
                        return;
                    }
                }
                break;
            case STAGE_SUBCATEGORY:
                if ("-1".equals(code)) {                                // 二级车型列表页-返回显示一级车型列表
                    stage = STAGE_CATEGORY;
                    // Restoring needs two caches: storeDetail's goods types become the titles and
                    // categoryEntity becomes the content. If either is missing, the whole page is
                    // reloaded from the store level. The back item built inside refreshContent
                    // reads "所有" because stage is already 2.
                    if (categoryEntity != null && storeDetail != null) {// 二级车型列表页点击返回时，复原一级车型数据
                        refreshContent(convertGoodsTypes(storeDetail.getListGoodsType()),
                                convertCategories(categoryEntity.getListData()),
                                selectedCategoryCode);
                    } else {
                        loadStoreDetail();
                    }
                } else {
                    // A different title at stage 3 reloads with goodsCode02 and stays at the same
                    // stage.
                    if (!lastSelectedCode.equals(code)) {               // 二级车型列表页-显示配件品类列表
                        loadCategories(code);
                        selectedSubCategoryCode = code;
                    } else {
                        return;
                    }
                }
                break;
            case STAGE_PRODUCT:
                if ("-1".equals(code)) {                                // 配件品类列表页-返回显示二级车型列表
                    stage = STAGE_SUBCATEGORY;
                    // Titles come from the cached stage-2 reply and content from the cached
                    // stage-3 reply. The back item reads "返回上一级" because stage is already 3.
                    if (categoryEntity != null && subCategoryEntity != null) {  // 配件品类列表页点击返回时，复原二级车型数据
                        refreshContent(convertCategories(categoryEntity.getListData()),
                                convertCategories(subCategoryEntity.getListData()),
                                selectedSubCategoryCode);
                    } else {
                        loadStoreDetail();
                    }
                } else {
                    // A different title at stage 4 loads that code's products.
                    if (!lastSelectedCode.equals(code)) {               // 配件品类-显示配件品类列表
                        loadProducts(code);
                    } else {
                        return;
                    }
                }
                break;
        }
        // Reached only when the tap changed something, so an ignored repeat keeps the previous
        // value. Grid taps never update it; only title taps do.
        lastSelectedCode = code;
    }

    /**
     * 判断goodsCode是否包含在数据列表当中
     */
    private boolean containsGoods(List<StoreHomeBean> data, String goodsCode) {
        // A linear scan that calls equals on each item's goodsId, so every item needs a non-null
        // goodsId. An empty list returns false.
        boolean contains = false;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getGoodsId().equals(goodsCode)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * 刷新内容列表
     * @param title            顶部标题栏数据
     * @param content          刷新后的内容区域数据
     * @param selectedCode     刷新后的当前选择项数据
     */
    private void refreshContent(ArrayList<StoreHomeBean> title,
                                ArrayList<StoreHomeBean> content,
                                String selectedCode) {
        // The back/all item is inserted at index 0 after the titles, so it always leads. Its label
        // follows the stage the caller already set.
        titleList.clear();
        titleList.addAll(title);
        titleList.add(0, createBackOrAllItem());
        // Selection is applied after the insert, and the call also hands the list to the title
        // adapter. setData then redraws the grid for the current stage.
        updateTitleSelection(selectedCode);

        contentList.clear();
        contentList.addAll(content);
        contentAdapter.setData(stage, contentList);
    }

    /**
     * 显示店铺下所有产品信息
     */
    private void showStoreDetail(ResponStoreDetailEntity.ListDataBean data) {
        // The title strip is rebuilt only when the store has goods types. The grid is rebuilt only
        // when there is at least one hot or recommended product. Otherwise whatever those lists
        // held stays on screen.
        if (data.getListGoodsType().size() > 0) {   //商品分类非空
            titleList.clear();
            titleList.addAll(convertGoodsTypes(data.getListGoodsType())); // 显示一级车型导航
            titleList.add(0, createBackOrAllItem());

            titleAdapter.setGoodsList(titleList);
        }

        if (data.getHotGoods().size() > 0 || data.getRecommendGoods().size() > 0) {
            // 显示热销商品、推荐商品
            contentList.clear();
            contentList.addAll(convertHotAndRecommend(data.getHotGoods(), data.getRecommendGoods()));

            // Hot items come first, so the two counts mark where the sections split. Example: 3
            // hot and 2 recommended fill positions 0–2 and 3–4.
            contentAdapter.setDataWithSections(STAGE_STORE,
                    contentList,
                    data.getHotGoods().size(),
                    data.getRecommendGoods().size());

        }
    }

    /**
     * 显示返回上一级及同级车品牌列表
     * @param subCategory 上一级车品牌
     * @param code        上一级车品牌goodsCode
     */
    private void showSubCategoryList(ArrayList<StoreHomeBean> subCategory, String code) {
        // Unlike refreshContent, this leaves the grid untouched; the request started by the caller
        // fills it. Because the caller already advanced stage, the leading item reads "返回上一级".
        titleList.clear();
        titleList.add(createBackOrAllItem());
        titleList.addAll(subCategory);
        updateTitleSelection(code);
    }

    /**
     * 显示一级/二级车型内容
     */
    private void showCategoryContent(ResponStroeLevelEntity entity) {
        // The current level's reply replaces the grid, converted to id/name pairs.
        contentList.clear();
        contentList.addAll(convertCategories(entity.getListData()));
        contentAdapter.setData(stage, contentList);
    }

    /**
     * 转换店铺下所有产品goodType数据为页面列表数据结构
     */
    private ArrayList<StoreHomeBean> convertGoodsTypes(List<ResponStoreDetailEntity.ListDataBean.ListGoodsTypeBean> list) {
        // Only the assortment id and name are carried over. convertCategories does the same
        // mapping for the level replies.
        ArrayList<StoreHomeBean> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            StoreHomeBean dto = new StoreHomeBean();
            dto.setGoodsId(list.get(i).getGoodsAssortmentId());
            dto.setGoodsName(list.get(i).getGoodsAssortmentName());
            data.add(dto);
        }
        return data;
    }

    /**
     * 转换车品牌数据为页面列表数据结构
     */
    private ArrayList<StoreHomeBean> convertCategories(List<ResponStroeLevelEntity.ListDataBean> list) {
        ArrayList<StoreHomeBean> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            StoreHomeBean dto = new StoreHomeBean();
            dto.setGoodsId(list.get(i).getGoodsAssortmentId());
            dto.setGoodsName(list.get(i).getGoodsAssortmentName());
            data.add(dto);
        }
        return data;
    }

    /**
     * 转换具体产品数据为页面列表数据结构
     */
    private ArrayList<StoreHomeBean> convertProducts(List<ResponLastPorductsEntity.ListDataBean> list) {
        // Product rows carry price, OEM, stock and sales but no picture name, unlike the
        // hot/recommend conversion.
        ArrayList<StoreHomeBean> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            StoreHomeBean dto = new StoreHomeBean();
            dto.setGoodsId(list.get(i).getGoodsId());
            dto.setGoodsName(list.get(i).getGoodsName());
            dto.setOem(list.get(i).getOem());
            dto.setGoodsPrice(list.get(i).getGoodsPrice());
            dto.setGoodsStock(list.get(i).getGoodsStock());
            dto.setSales(list.get(i).getSales());
            data.add(dto);
        }
        return data;
    }

    /**
     * 转换热销商品/推荐商品数据，
     * 热销商品放在前面，推荐商品放在后面
     */
    private ArrayList<StoreHomeBean> convertHotAndRecommend(List<ResponStoreDetailEntity.ListDataBean.HotGoodsBean> hotList,
                                                            List<ResponStoreDetailEntity.ListDataBean.RecommendGoodsBean> recommendList) {
        // The picture name is taken from the first getGoodsPICId entry when that list is present
        // and non-empty; otherwise it stays unset.
        ArrayList<StoreHomeBean> data = new ArrayList<>();
        for (int i = 0; i < hotList.size(); i++) {
            StoreHomeBean dto = new StoreHomeBean();
            dto.setGoodsId(hotList.get(i).getGoodsId());
            dto.setGoodsName(hotList.get(i).getGoodsName());
            dto.setGoodsPrice(hotList.get(i).getGoodsPrice());
            dto.setOem(hotList.get(i).getOem());
            dto.setGoodsStock(hotList.get(i).getGoodsStock());
            dto.setSales(hotList.get(i).getSales());
            if (hotList.get(i).getGoodsPICId()!=null&&hotList.get(i).getGoodsPICId().size()>0){
                dto.setGoodsPicName(hotList.get(i).getGoodsPICId().get(0).getPicName());
            }
            data.add(dto);
        }
        for (int i = 0; i < recommendList.size(); i++) {
            StoreHomeBean dto = new StoreHomeBean();
            dto.setGoodsId(recommendList.get(i).getGoodsId());
            dto.setGoodsName(recommendList.get(i).getGoodsName());
            dto.setGoodsPrice(recommendList.get(i).getGoodsPrice());
            dto.setOem(recommendList.get(i).getOem());
            dto.setGoodsStock(recommendList.get(i).getGoodsStock());
            dto.setSales(recommendList.get(i).getSales());
            if (recommendList.get(i).getGoodsPICId()!=null&&recommendList.get(i).getGoodsPICId().size()>0){
                dto.setGoodsPicName(recommendList.get(i).getGoodsPICId().get(0).getPicName());
            }
            data.add(dto);
        }
        return data;
    }

    /**
     * 创建第一个返回或者所有选项标签
     * 1. 店铺列表页点击  -> 显示"所有"，且默认高亮
     * 2. 一级车型列表页  -> 显示"所有"
     * 3. 二级车型列表页  -> 显示"返回上一级"
     * 4. 配件品类列表页  -> 显示"返回上一级"
     */
    private StoreHomeBean createBackOrAllItem() {
        StoreHomeBean backOrAllItem = new StoreHomeBean();
        // onTitleSelected treats "-1" as the all/back marker, so no real goods code may be "-1".
        backOrAllItem.setGoodsId("-1");
        // Stages 1 and 2 get "所有", which is preselected only at stage 1. Stages 3 and 4 get
        // "返回上一级". Callers must set stage before calling.
        if (stage==STAGE_STORE||stage==STAGE_CATEGORY){
            backOrAllItem.setGoodsName("所有");
            if (stage==STAGE_STORE){
                backOrAllItem.setSelect(true);
            }
        }else {
            backOrAllItem.setGoodsName("返回上一级");
        }
        return backOrAllItem;
    }

    /**
     * 刷新当前标题列表，更新选择标籤数据
     */
    private void updateTitleSelection(String code) {
        // Every flag is cleared, then each item whose goodsId equals code is set, so duplicates
        // all highlight and an unmatched code highlights nothing. code must be non-null because it
        // is the receiver of equals.
        if (titleList != null)
        for (int i = 0; i < titleList.size(); i++) {
            titleList.get(i).setSelect(false);
            if (code.equals(titleList.get(i).getGoodsId())) {
                titleList.get(i).setSelect(true);
            }
        }
        if (titleAdapter != null) {
            titleAdapter.setGoodsList(titleList);
        }
    }



    /**
     * Bound by ButterKnife to four header views.
     */
    @OnClick({R.id.back_iv,R.id.collect_iv,R.id.mg_iv,R.id.phone_iv})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.back_iv:
                finish();
                break;
            case R.id.collect_iv:
                toggleCollect();
                break;
            case R.id.mg_iv:
                // Chat is opened with the seller name, logo, store id and IM user name that came
                // from the intent.
                ChatUtils.startStoreChat(context, sellerName,logoUrl, storeId,imUserName);
                break;
           case R.id.phone_iv:
                // The confirmation dialog appears only after the permission is granted; a denial
                // only shows a toast.
                PermissionsManager.getInstance().requestPermission(this, Manifest.permission.CALL_PHONE, "示例应用 需要开启拨打电话权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        new AlertMessageDialog(activity).showWarn("是否拨打客服电话\n010-12345678","取消","确定",new AlertMessageDialog.OnWarnClickListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                PhoneUtils.callPhone(activity, "01012345678");
                            }
                        });

                    }

                    @Override
                    public void onDenied(String permission) {
                        ToastUtils.showToast(activity,"请开启拨打电话权限");

                    }
                });
                break;
        }
    }

    /**
     * 切换收藏状态
     */
    private void toggleCollect(){
        // Sends collectState "1" when the store is currently collected and "0" otherwise.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("customerId", UserManager.getInstance(context).getUserId());
        jsonObject.addProperty("storeId", storeId);
        if (collected){
            jsonObject.addProperty("collectState", "1");
        }else {
            jsonObject.addProperty("collectState", "0");
        }
        jsonObject.addProperty("token", UserManager.getInstance(context).getToken());

        // The same loading text is shown whether the request adds or removes the collection.
        loadingDialog.showLoadingWithMessage("正在添加收藏");
        Observable<BaseBean> observable = ApiManager.getApiService().collectStore(jsonObject);
        HttpManager.getInstance().request(observable, new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                loadingDialog.dismissSafely();
                // The local flag and icon flip only when isResult is true, so a rejected request
                // leaves the state unchanged.
                if (baseBean.isResult()){
                    if (collected){//取消收藏
                        collected =false;
                        collect_iv.setBackgroundResource(R.drawable.shoucang);
                    }else {//加入收藏
                        collected =true;
                        collect_iv.setBackgroundResource(R.drawable.shoucandianjie);
                    }
                }
            }

            @Override
            public void onFailure(int resultCode, String resultMsg) {
                loadingDialog.dismissSafely();
                ToastUtils.showToast(context,resultMsg);

            }

            @Override
            public void onNetError() {
                loadingDialog.dismissSafely();
                ToastUtils.showToast(context,"网络错误");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed on to PermissionsManager, the same manager the phone branch requested
        // the permission through.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
