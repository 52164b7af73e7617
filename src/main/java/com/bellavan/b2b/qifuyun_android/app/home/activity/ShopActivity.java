/*
 * Shows a shop home screen: a header with a banner slider and a grid of shop categories, above a
 * two-column staggered list of hot goods that loads more pages as the user scrolls. Loading is a
 * chain: loadData creates a ShopModel with this activity as presenter and asks for photos, then
 * showShopPhotos asks for items, and showShopItems asks for the first page of hot goods. Later
 * pages come from loadHotShops, which calls the API directly and tracks pageIndex, hasMore and
 * loadingMore. Pull-to-refresh restarts the chain from the photos, and scrolling drives the title
 * bar's fade in updateTitleAlpha.
 */
package com.bellavan.b2b.qifuyun_android.app.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.base.WebViewActivity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.shop.QuickHotShopResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.shop.QuickShopPhotoResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.shop.ShopItemsResp;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.home.adapter.QuickHotShopAdapter;
import com.bellavan.b2b.qifuyun_android.app.home.adapter.ShopItemsAdapter;
import com.bellavan.b2b.qifuyun_android.app.home.model.ShopModel;
import com.bellavan.b2b.qifuyun_android.app.home.presenter.ShopPresenter;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductDetailActivity;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductListActivity;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomGridView;
import com.bellavan.b2b.qifuyun_android.app.widget.ptr.PtrUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.EndlessRecyclerOnScrollListener;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.ExStaggeredGridLayoutManager;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.HeaderSpanSizeLookup;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.RecyclerViewStateUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.footer.LoadingFooter;
import com.bellavan.b2b.qifuyun_android.app.widget.sliderimage.SliderLayout;
import com.bellavan.b2b.qifuyun_android.app.widget.sliderimage.SliderTypes.BaseSliderView;
import com.bellavan.b2b.qifuyun_android.app.widget.sliderimage.SliderTypes.TextSliderView;
import com.bellavan.b2b.qifuyun_android.app.widget.sliderimage.Tricks.ViewPagerEx;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.google.gson.JsonObject;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import retrofit2.Call;

public class ShopActivity extends BaseFragmentActivity implements ShopPresenter {

    /**
     * Found by hand in the inflated header view rather than bound by ButterKnife, because the
     * header is not part of the activity layout.
     */
    SliderLayout sliderLayout;
    LinearLayout itemsLayout;
    private CustomGridView itemsGridView;
    private ShopModel model;
    private ShopItemsAdapter itemsAdapter;
    private LoadingDialog loadingDialog;
    private QuickHotShopAdapter hotShopAdapter;
    /**
     * Set only when a non-empty item list arrives; the category click handler looks up the tapped
     * position here, so it must match the list given to itemsAdapter.
     */
    private List<ShopItemsResp.ListDataBean> shopItems;
    private List<QuickShopPhotoResp.ListDataBean> photos;
    private HeaderAndFooterRecyclerViewAdapter headerAdapter;
    private ViewPagerEx.SimpleOnPageChangeListener pageChangeListener;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.iv_back_black)
    ImageView ivBackBlack;
    @BindView(R.id.search_text)
    TextView searchText;
    @BindView(R.id.search_ly)
    LinearLayout searchLy;
    @BindView(R.id.ll_search_black)
    LinearLayout llSearchBlack;
    @BindView(R.id.search_shop_title)
    LinearLayout searchTitle;
    @BindView(R.id.ptf_recycler_refresh)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.recycler_shop)
    RecyclerView recyclerView;
    /**
     * Scroll distance in pixels over which the title bar fades from fully transparent to fully
     * opaque white.
     */
    private int titleAlphaDistance = 100;
    /**
     * Sum of vertical scroll deltas since the list was last at its top, reset to 0 whenever the
     * top is reached.
     */
    private int scrollOffset = 0;
    private boolean hasMore = true;
    private boolean loadingMore;
    /**
     * Paging trigger: when the list nears its end it picks a footer state and may request the next
     * page of hot goods.
     */
    private EndlessRecyclerOnScrollListener scrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Skips the request while one is still in flight, so one page is never fetched twice.
            if (loadingMore) {
                return;
            }
            // With no first-page goods there is nothing to page after, so the footer is reset to
            // Normal and no request is sent.
            if (hotShopAdapter.getGoods().size() == 0) {
                RecyclerViewStateUtils.setFooterViewState(ShopActivity.this, recyclerView, pageSize, LoadingFooter.State.Normal, null);
            } else if (hasMore) {
                RecyclerViewStateUtils.setFooterViewState(ShopActivity.this, recyclerView, pageSize, LoadingFooter.State.Loading, null);
                loadHotShops(pageIndex);
            } else {
                // hasMore is false after an empty page, so the footer shows TheEnd without another
                // request.
                RecyclerViewStateUtils.setFooterViewState(ShopActivity.this, recyclerView, 0, LoadingFooter.State.TheEnd, null);
            }
        }
    };
    /**
     * Next page to request: page 1 comes through model.loadHotShops, so paging starts at 2, goes
     * up by one per non-empty page, and is reset to 2 on a fresh first page or an empty page.
     */
    private int pageIndex = 2;
    /**
     * Sent as the request's page size and handed to the footer utility while the list is at normal
     * or loading state.
     */
    private final int pageSize = 8;
    /**
     * Attached only to the footer shown by onFailure; a tap shows Loading again and re-requests
     * the same pageIndex.
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RecyclerViewStateUtils.setFooterState(recyclerView, LoadingFooter.State.Loading);
            loadNextPage();
        }
    };

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop);
    }

    @Override
    protected void initViews() {
        // 下拉刷新样式设置
        PtrUtils.init(context, mPtrFrame);

        // Shown before the first load and dismissed in showHotShops, the last step of the load
        // chain.
        loadingDialog = new LoadingDialog(context, "");
        loadingDialog.showLoading();
        hotShopAdapter = new QuickHotShopAdapter(context);
        // 添加Header
        View headerView = LayoutInflater.from(context).inflate(R.layout.layout_header_shop_gridview, null, false);
        itemsGridView = (CustomGridView) findView(headerView, R.id.gv_shop_items);
        sliderLayout = (SliderLayout) findView(headerView, R.id.slider);
        itemsLayout = (LinearLayout) findView(headerView, R.id.ll_shop_items);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Wraps the goods adapter so the inflated header sits above the goods as the first row.
        headerAdapter = new HeaderAndFooterRecyclerViewAdapter(hotShopAdapter);
        headerAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(headerAdapter);
        // The header lookup gets the same two-column count as the layout manager below.
        HeaderSpanSizeLookup lookup = new HeaderSpanSizeLookup(headerAdapter, 2);
        ExStaggeredGridLayoutManager manager = new ExStaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
        manager.setSpanSizeLookup(lookup);
        recyclerView.setLayoutManager(manager);
        recyclerView.addOnScrollListener(scrollListener);


        itemsAdapter = new ShopItemsAdapter(context);
        itemsGridView.setAdapter(itemsAdapter);
    }

    @Override
    protected void bindListeners() {
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh reruns the whole chain from the banner photos down to the first page
                // of hot goods.
                model.loadShopPhotos();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Lets the pull start only when the content cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

        itemsAdapter.setCallBackListener(new ShopItemsAdapter.OnItemCallBackListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes shopItems, the same list that was passed to
                // itemsAdapter.setItems.
                ShopItemsResp.ListDataBean bean = shopItems.get(position);
                if (null != bean) {
                    Intent intent = new Intent(context, ProductListActivity.class);
                    intent.putExtra("content",bean.getGoodsAssortmentId());
                    intent.putExtra("search_type", "quick_shop");
                    intent.putExtra("clickType", "1");
                    startActivity(intent);
                }
            }
        });
        hotShopAdapter.setListener(new QuickHotShopAdapter.OnItemCallBack() {
            @Override
            public void onItemClick(QuickHotShopResp.ListDataBean bean) {
                if (bean != null) {
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("id", bean.getGoodsId());
                    context.startActivity(intent);
                }
            }
        });
        scrollListener.setOnScrollAlphaTitleListener(new EndlessRecyclerOnScrollListener.OnScrollAlphaTitleListener() {
            @Override
            public void onScrollChanged(RecyclerView view, int dx, int dy) {
                // canScrollVertically(-1) is false only when the list cannot scroll up, meaning it
                // is at its top.
                boolean atTop = !view.canScrollVertically(-1);
                updateTitleAlpha(atTop, dx, dy);
            }
        });
    }

    @Override
    protected void loadData() {
        // Callbacks from the model arrive through the show* methods of this activity; the refresh
        // handler also uses this model, so it must exist before a pull can start.
        model = new ShopModel(this);
        model.loadShopPhotos();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showShopPhotos(List<QuickShopPhotoResp.ListDataBean> photos) {
        // Ends the pull-to-refresh animation as soon as the first step of the chain has answered.
        mPtrFrame.refreshComplete();
        // Starts the next step of the chain before the banners are built.
        model.loadShopItems();
        this.photos = photos;
        if (photos == null || photos.size() == 0) {
            // banners没图片时显示默认图
            setupBanners();
        } else {
            setupBanners();
        }
    }

    @Override
    public void showShopItems(List<ShopItemsResp.ListDataBean> items) {
        // Moves on to hot goods even when there are no items, so the chain always reaches
        // showHotShops.
        model.loadHotShops();
        // An empty or null list hides the whole category section and leaves shopItems as it was.
        if (items == null || items.size() == 0) {
            itemsLayout.setVisibility(View.GONE);
        } else {
            itemsLayout.setVisibility(View.VISIBLE);
            shopItems = items;
            // The grid's column count is worked out by the model from the list it was given.
            itemsGridView.setNumColumns(model.spanCountFor(items));
            itemsAdapter.setItems(items);
        }
    }

    @Override
    public void showHotShops(List<QuickHotShopResp.ListDataBean> list) {
        loadingDialog.dismissSafely();
        if (list == null || list.size() == 0) {

        } else {
            // setGoods replaces the goods, so paging starts over: if a user had paged to pageIndex
            // 5 and then refreshed, the next scroll asks for page 2 again.
            hotShopAdapter.setGoods(list);
            pageIndex = 2;
            hasMore = true;
        }
    }

    @OnClick({R.id.back_iv, R.id.iv_back_black,R.id.search_ly,R.id.ll_search_black})
    public void OnItemsClicker(View v) {
        switch (v.getId()) {
            case R.id.back_iv://回退
            case R.id.iv_back_black://回退
                finish();
                break;
            case R.id.search_ly://搜索
            case R.id.ll_search_black://搜索
                JumpUtils.jumpTo(context, ShopSearchActivity.class);
                break;
        }
    }

    /**
     * 填充轮播图数据
     */
    private void setupBanners() {
        // Clears earlier slides so a refresh does not add the banners a second time.
        sliderLayout.removeAllSliders();
        // With no photos a single slide shows the bundled banner drawable instead.
        if (photos == null || photos.size() == 0) {
            TextSliderView sliderView = new TextSliderView(context);
            sliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
            sliderView.setImageRes(R.drawable.banner);
            sliderView.setBundle(new Bundle());
            sliderLayout.addSlider(sliderView);
        } else {
            for (int i = 0; i < photos.size(); i++) {
                TextSliderView sliderView = new TextSliderView(context);
                sliderView.setScaleType(BaseSliderView.ScaleType.CenterCrop);
                // Copied into a final local so each slide's click listener reads its own photo.
                final int index = i;
                sliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {
                        // Only slides whose activity URL is non-empty open the web page; other
                        // taps do nothing.
                        if (!StringUtils.isEmpty(photos.get(index).getActivityurl()) ){
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("Title", photos.get(index).getTitle());
                            intent.putExtra("Url", photos.get(index).getActivityurl());
                            String cookies = "";
                            // A cookie is built only for a logged-in user whose user type is 1;
                            // everyone else gets an empty cookie string.
                            if (!UserManager.getInstance(context).isLogin()
                                    || UserManager.getInstance(context).getUserType() != 1) {

                            } else {
                                cookies = buildCookie();
                            }
                            intent.putExtra("flag", "myshop");
                                intent.putExtra("cookie",cookies);
                            context.startActivity(intent);
                        }

                    }
                });

                // A picture path without "http" is treated as relative and turned into a full URL
                // by ImagePathUtils; otherwise it is used as given.
                if (!photos.get(i).getActivitypic().contains("http") && !photos.get(i).getActivitypic().contains("https")) {
                    sliderView.setImageUrl(ImagePathUtils.getImageUrl(photos.get(i).getActivitypic()));
                } else {
                    sliderView.setImageUrl(photos.get(i).getActivitypic());
                }
                //增加一个尾部参数
                sliderView.setBundle(new Bundle());
                sliderLayout.addSlider(sliderView);
            }
        }
        //少于两张图时停止自动轮播
        if (photos == null || photos.size() < 2) {
            // A null list or one with 0 or 1 photos stops cycling, since at most one slide
            // exists.
            sliderLayout.stopAutoCycle();
        } else {
            // Two or more slides exist here, so auto-cycling has something to cycle through.
            sliderLayout.startAutoCycle();
        }
        //设置指示器位置
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        //设置轮播效果
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        //轮播滑动时禁用下拉刷新，避免触摸冲突
        if (pageChangeListener == null) {
            // The null check keeps this listener from being added again each time setupBanners
            // runs after a refresh.
            pageChangeListener = new ViewPagerEx.SimpleOnPageChangeListener() {

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Pull-to-refresh is enabled only while the pager reports state 0 and is
                    // disabled for any other state, so a swipe on the slider is not read as a
                    // pull.
                    mPtrFrame.setEnabled(state == 0);
                }
            };
            sliderLayout.addOnPageChangeListener(pageChangeListener);
        }
    }

    /**
     * Builds the web-view cookie as "userInfo=" followed by a JSON object with cartId and token;
     * cartId is filled only when UserManager reports user type one, otherwise it is sent as an
     * empty string.
     */
    private String buildCookie() {
        JsonObject data = new JsonObject();
        String cartId = "";
        if (UserManager.getInstance().isUserTypeOne()) {
            cartId = UserManager.getInstance().getCartId();
        }
        data.addProperty("cartId", cartId);
        String token = UserManager.getInstance().getToken();
        data.addProperty("token", token);
        return "userInfo=" + data.toString();
    }

    /**
     * 调节头部状态栏透明度
     */
    public void updateTitleAlpha(boolean atTop, int dx, int dy) {
        // dy is added to a running total because the listener gets only deltas; reaching the top
        // resets the total so rounding drift cannot leave the bar half-faded.
        scrollOffset = scrollOffset + dy;
        if (atTop) {
            scrollOffset = 0;
        }
        if (scrollOffset <= 0) {
            searchTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
            backIv.setVisibility(View.VISIBLE);
            ivBackBlack.setVisibility(View.GONE);
            searchLy.setVisibility(View.VISIBLE);
            llSearchBlack.setVisibility(View.GONE);
        } else if (scrollOffset > 0 && scrollOffset <= titleAlphaDistance) {
            // The fraction of titleAlphaDistance scrolled sets the alpha: an offset of 40 gives 40
            // / 100 = 0.4 and alpha (int)(255 * 0.4) = 102.
            float percent = (float) scrollOffset / titleAlphaDistance;
            int alpha = (int) (255 * percent);
            searchTitle.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
            // Once the bar starts to fill with white, the dark back and search views replace the
            // light ones.
            backIv.setVisibility(View.GONE);
            ivBackBlack.setVisibility(View.VISIBLE);
            searchLy.setVisibility(View.GONE);
            llSearchBlack.setVisibility(View.VISIBLE);
        } else if (scrollOffset > titleAlphaDistance) {
            backIv.setVisibility(View.GONE);
            ivBackBlack.setVisibility(View.VISIBLE);
            searchLy.setVisibility(View.GONE);
            llSearchBlack.setVisibility(View.VISIBLE);
            searchTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
        } else {
            searchTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }

    /**
     * Posts page and pageSize as JSON and sets loadingMore so the scroll listener does not send a
     * second request; every callback clears it again.
     */
    private void loadHotShops(int page) {
        loadingMore = true;
        JsonObject data = new JsonObject();
        data.addProperty("page", page);
        data.addProperty("pageSize", pageSize);
        Call<QuickHotShopResp> call = ApiManager.getApiService().getQuickHotShops(data);
        HttpManager.getInstance().enqueue(call, new OnResultListener<QuickHotShopResp>() {

            @Override
            public void onSuccess(QuickHotShopResp response) {
                loadingMore = false;
                // Only a non-null response with code 0 is read as a page of goods; any other code
                // shows the error footer.
                if (response != null && response.getCode() == 0) {
                    List<QuickHotShopResp.ListDataBean> list = response.getListData();
                    if (list != null && list.size() > 0) {
                        // The page number advances only when goods arrive, so a failed request is
                        // retried with the same page.
                        pageIndex = pageIndex + 1;
                        RecyclerViewStateUtils.setFooterViewState(ShopActivity.this, recyclerView, 0, LoadingFooter.State.Normal, null);
                        // 有新的数据则把状态设置会Normal，如果没有更多数据则设置为TheEnd
                        hotShopAdapter.addGoods(list);
                        hasMore = true;
                    } else {
                        // An empty page marks the end: hasMore becomes false, so later scrolls
                        // show TheEnd without a request, and pageIndex goes back to 2.
                        pageIndex = 2;
                        hasMore = false;
                        RecyclerViewStateUtils.setFooterViewState(ShopActivity.this, recyclerView, 0, LoadingFooter.State.TheEnd, null);
                    }
                } else {
                    // A response with a non-zero code shows the error footer without a retry
                    // listener.
                    RecyclerViewStateUtils.setFooterViewState(ShopActivity.this, recyclerView, 0, LoadingFooter.State.NetWorkError, null);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                loadingMore = false;
                // A request failure shows the error footer with retryListener, so a tap asks for
                // the same page again.
                RecyclerViewStateUtils.setFooterViewState(ShopActivity.this, recyclerView, 0, LoadingFooter.State.NetWorkError, retryListener);
            }

            @Override
            public void onNetError() {
                loadingMore = false;
                RecyclerViewStateUtils.setFooterViewState(ShopActivity.this, recyclerView, 0, LoadingFooter.State.NetWorkError, null);
            }
        });
    }

    /**
     * Requests the page held in pageIndex, which already points past the last page loaded.
     */
    private void loadNextPage() {
        loadHotShops(pageIndex);
    }

    @Override
    public void onPause() {
        super.onPause();
        // sliderLayout is set only in initViews, so the null check covers a pause before it is
        // built; auto-cycling is stopped while the screen is not visible.
        if (sliderLayout != null) {
            sliderLayout.stopAutoCycle();
        }
    }
}
