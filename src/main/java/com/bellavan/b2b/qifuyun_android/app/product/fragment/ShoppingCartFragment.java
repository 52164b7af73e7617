/*
 * Shows the current user's shopping cart as a swipeable list where goods can be selected, have
 * their quantities changed, be deleted, or be sent on to order confirmation. initView builds the
 * list, wires the adapter's selection and quantity callbacks, and starts loadCartData.
 * loadCartData replaces goodsList with the server's items and hands the list to the adapter.
 * Selection lives in each item's mSelect flag and in the adapter. updatePrice and
 * updateSelectAllState recompute the total and the select-all icon from the adapter after each
 * change. Quantity changes and deletions go to the server as JSON bodies keyed by productId; a
 * deletion then reloads the whole cart, and coming back after settling reloads it once in
 * onResume.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ShoppingCartAddEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ShoppingCartDeleteGoodsEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ShoppingCartListEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ShoppingCartReduceEntity;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.main.BuyerMainTabActivity;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.product.RecyclerViewShoppingCartAdapter;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductDetailNewActivity;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.CommentOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.ShoppingCartActivity;
import com.bellavan.b2b.qifuyun_android.widget.cache.ACache;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseSupportFragment;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * < 说明 >
 * 我的购物车
 */

public class ShoppingCartFragment extends BaseSupportFragment implements View.OnClickListener, SwipeItemClickListener {
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mSwipeMenuRecyclerView;
    @BindView(R.id.img_all_goods)
    ImageView mSelectAllImg;
    @BindView(R.id.btn_select_goods)
    Button mGoToBuyBtn;
    @BindView(R.id.fl_data_error)
    FrameLayout mDataErrorFl;
    @BindView(R.id.tv_comment_order)
    TextView mCommentTv;
    @BindView(R.id.fl_select)
    FrameLayout mSelectAllFl;
    @BindView(R.id.tv_goods_price)
    TextView mPriceTv;
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    /**
     * Created on the first load and reused for every later load.
     */
    LoadingDialog loadingDialog;
    ACache cache;
    /**
     * Product ids whose selection is kept in cache; it is reloaded from cache before each read or
     * write.
     */
    List<String> selectedGoodsHistory;
    /**
     * Built once, when the fragment object is created, from the user id at that moment, so each
     * user's saved selection sits under its own key.
     */
    String selectCacheKey = "shopping_cart_select_" + UserManager.getInstance().getUserId();
    private boolean selectAll;
    /**
     * Set by settle and cleared by onResume, so the cart reloads once when the user comes back
     * from order confirmation.
     */
    private boolean needRefresh;
    /**
     * The single list the adapter is given. Positions from row clicks and swipe menus index into
     * it, so it must stay in step with what the adapter shows.
     */
    List<ShoppingCartListEntity.DataBean> goodsList = new ArrayList<>();
    protected RecyclerViewShoppingCartAdapter adapter;
    protected RecyclerView.LayoutManager layoutManager;
    protected RecyclerView.ItemDecoration itemDecoration;

    /**
     * While this is false, addToSelectHistory, removeFromSelectHistory and restoreSelection return
     * without reading or writing the cache.
     */
    private boolean historyEnabled = false;

    public static ShoppingCartFragment newInstance() {
        return new ShoppingCartFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected void initView(View rootView) {
        // The back arrow is shown, and finishes the activity, only when ShoppingCartActivity hosts
        // the cart; in any other host it is hidden.
        if (getActivity() instanceof ShoppingCartActivity) {
            mBackIv.setVisibility(View.VISIBLE);
            mBackIv.setOnClickListener(this);
        } else {
            mBackIv.setVisibility(View.GONE);
        }
        // All three come from overridable factory methods and must exist before the recycler view
        // receives them and before the adapter is attached.
        layoutManager = createLayoutManager();
        itemDecoration = createItemDecoration();
        adapter = createAdapter();
        mSwipeMenuRecyclerView.setLayoutManager(layoutManager);
        mSwipeMenuRecyclerView.addItemDecoration(itemDecoration);
        // Item点击监听。
        mSwipeMenuRecyclerView.setSwipeItemClickListener(this);
        // Item的菜单创建。
        mSwipeMenuRecyclerView.setSwipeMenuCreator(menuCreator);
        // 菜单点击监听。
        mSwipeMenuRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        mSwipeMenuRecyclerView.setAdapter(adapter);
        mGoToBuyBtn.setOnClickListener(this);
        mSelectAllFl.setOnClickListener(this);
        // Selection callbacks refresh the total and the select-all icon from the adapter. Quantity
        // callbacks send the new count to the server and recompute the total at once from the
        // items' current quantities, without waiting for the reply.
        adapter.setOnItemStateChangedListener(new RecyclerViewShoppingCartAdapter.OnShoppingCartItemStateChangedListener() {
            @Override
            public void onItemSelected(ShoppingCartListEntity.DataBean model) {
                updatePrice();
                updateSelectAllState();
                addToSelectHistory(model.getProductId());
            }

            @Override
            public void onItemDeselected(ShoppingCartListEntity.DataBean model) {
                updatePrice();
                updateSelectAllState();
                removeFromSelectHistory(model.getProductId());
            }

            @Override
            public void onItemQuantityIncreased(ShoppingCartListEntity.DataBean model, int quantity) {
                addGoodsQuantity(model, quantity);
                updatePrice();
            }

            @Override
            public void onItemQuantityDecreased(ShoppingCartListEntity.DataBean model, int quantity) {
                reduceGoodsQuantity(model, quantity);
                updatePrice();
            }
        });
        // The first load starts only after the adapter and its listeners are set, so the reply
        // finds the adapter ready.
        loadCartData();
        mCommentTv.setOnClickListener(this);
    }

    /**
     * Returns the footer to an unselected state before a fresh list is applied. This is the only
     * place cache is assigned, so the history helpers depend on a load having reached this method.
     */
    private void resetState() {
        cache = ACache.get(getContext());
        selectAll = false;
        mSelectAllImg.setImageResource(R.drawable.icon_radio_normal);
        mPriceTv.setText("0.00");
    }

    private void updateSelectAllState() {
        List<ShoppingCartListEntity.DataBean> selectedItems = adapter.getSelectedItems();
        List<ShoppingCartListEntity.DataBean> available = adapter.getAvailableItems();
        Logger.d("购物车 被选中的商品种类=" + selectedItems.size() + ",所有可被选中商品种类=" + available.size());
        // With three selectable items and three selected, the icon is checked. With no selectable
        // items, 0 == 0 still leaves it unchecked because of the non-zero test.
        if (selectedItems.size() == available.size() && selectedItems.size() != 0) {
            mSelectAllImg.setImageResource(R.drawable.xuanzhong);
            selectAll = true;
        } else {
            mSelectAllImg.setImageResource(R.drawable.icon_radio_normal);
            selectAll = false;
        }
    }

    private void updatePrice() {
        mPriceTv.setText(calculateTotalPrice());
    }

    /**
     * Sums price times quantity over the adapter's selected items. Both values are strings, so a
     * non-numeric price or quantity throws NumberFormatException here. For example, "19.9" x 2
     * plus "5" x 1 gives about 44.8, shown as "44.8".
     */
    private String calculateTotalPrice() {
        BigDecimal total = new BigDecimal(0);
        List<ShoppingCartListEntity.DataBean> selectedItems = adapter.getSelectedItems();
        BigDecimal subtotal;
        Logger.d("" + selectedItems.size());
        for (ShoppingCartListEntity.DataBean item : selectedItems) {
            String price = item.getProductPrice();
            String qty = item.getProductQuantity();
            subtotal = calcSubtotal(Double.valueOf(price), Integer.parseInt(qty));
            Logger.d("" + subtotal + ",productPrice=" + price + ",productQuantity=" + qty);
            total = total.add(subtotal);
        }
        Logger.d("" + total.doubleValue());
        return formatPrice(total.doubleValue());
    }

    private String formatPrice(double value) {
        // Rounds half up to two places, then converts back through double, so trailing zeros are
        // dropped. 44.80 shows as "44.8" and zero shows as "0.0", unlike the "0.00" set by
        // resetState.
        return String.valueOf(new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    private BigDecimal calcSubtotal(double price, int qty) {
        // new BigDecimal(double) keeps the binary value of the price, so 19.9 becomes 19.899999…;
        // the only rounding is the one in formatPrice.
        return new BigDecimal(price).multiply(new BigDecimal(qty));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTitleTv.setText("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // needRefresh is true on entry, so the toggle clears it, and later resumes skip the reload
        // until settle sets it again.
        if (needRefresh) {
            Logger.d("");
            loadCartData();
            needRefresh = !needRefresh;
        }
    }

    /**
     * Hides the empty view, shows the reused loading dialog and posts the user's token as a JSON
     * body. Every callback dismisses the dialog.
     */
    protected void loadCartData() {
        hideErrorView();
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext(), "");
        }
        loadingDialog.showLoading();
        JsonObject body = new JsonObject();
        body.addProperty("token", UserManager.getInstance().getToken());
        Call<ShoppingCartListEntity> call = ApiManager.getApiService().getShoppingCartList(body);
        HttpManager.getInstance().enqueue(call, new OnResultListener<ShoppingCartListEntity>() {
            @Override
            public void onSuccess(ShoppingCartListEntity response) {
                loadingDialog.dismissSafely();
                if (response != null) {
                    // A non-empty reply clears the old selection and list before copying in the
                    // new items. restoreSelection marks the mSelect flags before setItems, so the
                    // adapter receives the items already marked.
                    if (response.getData() != null && response.getData().size() > 0) {
                        resetState();
                        adapter.clearSelection();
                        goodsList.clear();
                        goodsList.addAll(response.getData());
                        restoreSelection();
                        adapter.setItems(goodsList);
                    } else {
                        // An empty cart leaves no line, selection or total of the goods it had.
                        resetState();
                        adapter.clearSelection();
                        goodsList.clear();
                        adapter.setItems(goodsList);
                        showErrorView();
                    }
                } else {
                    // A null response only shows the empty view; the previous list and selection
                    // stay in the adapter.
                    showErrorView();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure toasts the server code and message and leaves the current list
                // unchanged.
                ToastUtils.show(getContext(), "" + code + ":" + msg + ")");
                loadingDialog.dismissSafely();
                showErrorView();
            }

            @Override
            public void onNetError() {
                loadingDialog.dismissSafely();
                showErrorView();
            }
        });
    }

    void hideErrorView() {
        // The null check makes this do nothing when the view field is null.
        if (mDataErrorFl != null) {
            mDataErrorFl.setVisibility(View.GONE);
        }
    }

    public void showErrorView() {
        if (mDataErrorFl != null) {
            mDataErrorFl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Protected factories called once from initView; a subclass can override them to change how
     * the list is set up.
     */
    protected RecyclerViewShoppingCartAdapter createAdapter() {
        return new RecyclerViewShoppingCartAdapter(getContext());
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }


    protected RecyclerView.ItemDecoration createItemDecoration() {
        // Draws the gaps between rows in the bg_gray colour.
        return new DefaultItemDecoration(ContextCompat.getColor(getContext(), R.color.bg_gray), -1, 10);
    }

    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Every row gets the same single right-side delete action, dp_70 wide and as tall as
            // the row, whatever its viewType.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext()).setBackgroundColorResource(R.color.bg_new_red)
                    .setText("").setTextColor(Color.WHITE).setWidth(width).setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            rightMenu.addMenuItem(deleteItem);
        }
    };

    @Override
    public void onItemClick(View itemView, int position) {
        // Status "1" and "3" only show a toast. Any other status, null included, opens the product
        // detail with the product id and brand name.
        ShoppingCartListEntity.DataBean goods = goodsList.get(position);
        if (TextUtils.equals(goods.getStatus(), "1")) {
            ToastUtils.show(getContext(), "商品已下架,再看看别的商品吧");
        } else if (TextUtils.equals(goods.getStatus(), "3")) {
            ToastUtils.show(getContext(), "商品已售罄,再看看别的商品吧");
        } else {
            Intent intent = new Intent(mContext, ProductDetailNewActivity.class);
            intent.putExtra("goodsId", goodsList.get(position).getProductId());
            intent.putExtra("fitBrand", goodsList.get(position).getBrandName());
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                getActivity().finish();
                break;
            case R.id.tv_comment_order:
                settle();
                break;
            case R.id.fl_select:
                // When no item can be selected, the toggle is refused with a toast; a null list
                // skips this check.
                List<ShoppingCartListEntity.DataBean> available = adapter.getAvailableItems();
                if (available != null && available.size() == 0) {
                    ToastUtils.show(getContext(), "购物车中商品已全部下架(售罄)");
                    break;
                }
                // Flips the flag instead of recomputing it. Selecting marks items with status "0"
                // or "2" and unmarks the rest, so statuses 0, 1, 2 leave the first and third
                // selected; setItems then redraws and the total is recomputed.
                selectAll = !selectAll;
                adapter.selectAll(selectAll);
                if (selectAll) {
                    mSelectAllImg.setImageResource(R.drawable.xuanzhong);
                    for (ShoppingCartListEntity.DataBean model : goodsList) {
                        if (TextUtils.equals(model.getStatus(), "0") || TextUtils.equals(model.getStatus(), "2")) {
                            model.mSelect = true;
                        } else {
                            model.mSelect = false;
                        }
                    }
                } else {
                    mSelectAllImg.setImageResource(R.drawable.icon_radio_normal);
                    for (ShoppingCartListEntity.DataBean model : goodsList) {
                        model.mSelect = false;
                    }
                }
                adapter.setItems(goodsList);
                updatePrice();
                break;
            case R.id.btn_select_goods:
                // Outside ShoppingCartActivity the host must be a BuyerMainTabActivity, as the
                // cast requires; the user is sent to its first tab.
                if (getActivity() instanceof ShoppingCartActivity) {
                    getActivity().finish();
                } else {
                    ((BuyerMainTabActivity) getActivity()).switchTab(0);
                }
                break;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The cart is reloaded each time the fragment is shown again after being hidden.
        if (!hidden) {
            loadCartData();
        }
    }

    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the open menu first. Only the right-side menu, the one menuCreator fills,
            // deletes the item at that adapter position.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();

            // 执行删除操作。
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                deleteGoods(adapterPosition);
            }
        }
    };

    private void placeholder() {

    }


    private void deleteGoods(int position) {
        // The item is read before the request, so the id removed from history is the one that was
        // sent. On success the row is dropped locally and loadCartData then replaces the list from
        // the server; failures only toast.
        final ShoppingCartListEntity.DataBean goods = goodsList.get(position);
        JsonObject body = new JsonObject();
        body.addProperty("productId", goods.getProductId());
        Call<ShoppingCartDeleteGoodsEntity> call = ApiManager.getApiService().deleteShoppingCartGoods(body);
        HttpManager.getInstance().enqueue(call, new OnResultListener<ShoppingCartDeleteGoodsEntity>() {
            @Override
            public void onSuccess(ShoppingCartDeleteGoodsEntity response) {
                goodsList.remove(position);
                removeFromSelectHistory(goods.getProductId());
                adapter.setItems(goodsList);
                loadCartData();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.show(getContext(), "购物车操作失败:(" + msg + ":" + code + ")");
            }

            @Override
            public void onNetError() {
                ToastUtils.show(getContext(), "操作失败:网络错误");
            }
        });
    }


    /**
     * Sends the product id and the quantity passed by the adapter. Success only calls
     * refreshCartCount when BuyerMainTabActivity is the host; errors only toast and leave the
     * local quantity as it is.
     */
    private void reduceGoodsQuantity(final ShoppingCartListEntity.DataBean goods, int quantity) {
        JsonObject body = new JsonObject();
        body.addProperty("productId", goods.getProductId());
        body.addProperty("productQuantity", quantity);
        Call<ShoppingCartReduceEntity> call = ApiManager.getApiService().reduceShoppingCart(body);
        HttpManager.getInstance().enqueue(call, new OnResultListener<ShoppingCartReduceEntity>() {
            @Override
            public void onSuccess(ShoppingCartReduceEntity response) {
                if (getActivity() instanceof BuyerMainTabActivity) {
                    ((BuyerMainTabActivity) getActivity()).refreshCartCount();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.show(getContext(), "购物车操作失败:(" + msg + ":" + code + ")");
            }

            @Override
            public void onNetError() {
                ToastUtils.show(getContext(), "操作失败:网络错误");
            }
        });
    }

    /**
     * Same request shape as reduceGoodsQuantity, sent to addShoppingCart instead.
     */
    private void addGoodsQuantity(final ShoppingCartListEntity.DataBean goods, int quantity) {
        JsonObject body = new JsonObject();
        body.addProperty("productId", goods.getProductId());
        body.addProperty("productQuantity", quantity);
        Call<ShoppingCartAddEntity> call = ApiManager.getApiService().addShoppingCart(body);
        HttpManager.getInstance().enqueue(call, new OnResultListener<ShoppingCartAddEntity>() {
            @Override
            public void onSuccess(ShoppingCartAddEntity response) {
                if (getActivity() instanceof BuyerMainTabActivity) {
                    ((BuyerMainTabActivity) getActivity()).refreshCartCount();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.show(getContext(), "购物车操作失败:(" + msg + ":" + code + ")");
            }

            @Override
            public void onNetError() {
                ToastUtils.show(getContext(), "操作失败:网络错误");
            }
        });
    }

    /**
     * Needs at least one selected item. The selected items are serialized with Gson into the
     * "goods" string of a Bundle passed as the "Data" extra to CommentOrderActivity; needRefresh
     * makes the cart reload on return.
     */
    private void settle() {
        List<ShoppingCartListEntity.DataBean> selectedGoodsList = adapter.getSelectedItems();
        if (selectedGoodsList.size() == 0) {
            ToastUtils.show(getContext(), "亲,请选择至少一个商品结算哦~");
        } else {
            prepareSettlement(selectedGoodsList);
            needRefresh = true;
            String goods = new GsonBuilder().create().toJson(adapter.getSelectedItems());
            Logger.d("" + goods);
            Intent intent = new Intent(App.getContext(), CommentOrderActivity.class);
            Bundle data = new Bundle();
            data.putString("goods", goods);
            intent.putExtra("Data", data);
            startActivity(intent);
        }
    }

    /**
     * 结算前预处理
     */
    private void prepareSettlement(List<ShoppingCartListEntity.DataBean> selectedGoodsList) {

    }

    /**
     * Builds one message with each item's name and quantity, joined with no separator, then a
     * closing sentence saying the count bought exceeds stock.
     */
    private String buildStockWarning(List<ShoppingCartListEntity.DataBean> selectedGoodsList) {
        StringBuilder builder = new StringBuilder();
        for (ShoppingCartListEntity.DataBean goods : selectedGoodsList) {
            builder.append("" + goods.getProductName() + " 最大可售库存为 " + goods.getProductQuantity() + "");
        }
        builder.append("您本次购买件数超过了库存量,请修改商品数量后重新下单");
        return builder.toString();
    }

    /**
     * Shows msg in a hint dialog that hides itself when its button is pressed.
     */
    void showAlertMessage(String msg) {
        final AlertMessageDialog dialog = new AlertMessageDialog(getContext());
        dialog.showHint(msg, "", new AlertMessageDialog.OnHiteClickListener() {
            @Override
            public void onClick() {
                dialog.hide();
            }
        });
        dialog.show();
    }

    private void loadSelectHistory() {
        // Reads the list the add and remove helpers store, using an unchecked cast; a missing
        // entry becomes an empty list, so callers never see null.
        selectedGoodsHistory = (List<String>) cache.getAsObject(selectCacheKey);
        if (selectedGoodsHistory == null) {
            selectedGoodsHistory = new ArrayList<>();
        }
        Logger.d("购物车 : getSelectGoodsHistory=" + selectedGoodsHistory.size());
    }

    /**
     * Skips empty ids and ids already present, so each product id is stored at most once; the
     * whole list is rewritten on each addition.
     */
    private void addToSelectHistory(String goodsId) {
        if (isHistoryEnabled() && !StringUtils.isEmpty(goodsId)) {
            loadSelectHistory();
            if (!selectedGoodsHistory.contains(goodsId)) {
                selectedGoodsHistory.add(goodsId);
                cache.put(selectCacheKey, (Serializable) selectedGoodsHistory);
            }
        }
    }

    /**
     * Reloads the list, removes the id if present, and writes the list back even when nothing was
     * removed.
     */
    private void removeFromSelectHistory(String goodsId) {
        if (isHistoryEnabled() && !StringUtils.isEmpty(goodsId)) {
            loadSelectHistory();
            if (selectedGoodsHistory.contains(goodsId)) {
                selectedGoodsHistory.remove(goodsId);
            }
            cache.put(selectCacheKey, (Serializable) selectedGoodsHistory);
        }
    }

    /**
     * Only items with status "0" get their saved selection back, unlike select-all, which also
     * takes status "2". A saved id whose item now has status "2" stays unselected.
     */
    private void restoreSelection() {
        if (isHistoryEnabled()) {
            loadSelectHistory();
            for (String id : selectedGoodsHistory) {
                for (ShoppingCartListEntity.DataBean model : goodsList) {
                    if (TextUtils.equals(id, model.getProductId()) && TextUtils.equals(model.getStatus(), "0")) {
                        model.mSelect = true;
                    }
                }
            }
        }
    }

    /**
     * The one switch read by all three history helpers.
     */
    private boolean isHistoryEnabled() {
        return historyEnabled;
    }

}
