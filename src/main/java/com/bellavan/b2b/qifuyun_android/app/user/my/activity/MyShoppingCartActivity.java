/*
 * Shows the buyer's shopping cart grouped by supplier and runs every cart action from it. Each
 * time the screen resumes, loadShoppingCart fetches the cart, keeps the response in cartData and
 * hands its supplier list to ShoppingCartAdapter. The methods here change select flags on those
 * same beans and then call notifyDataSetChanged, so totals, quantity checks and submission all
 * read the state the list was given. The title action toggles between normal mode, where the
 * bottom button submits an order, and edit mode, where it deletes and a collect button appears.
 * Submitting first sends all quantities to the server, then passes a pruned copy holding only the
 * selected goods to AllCommentOrderActivity.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.EditShoppingCart;
import com.bellavan.b2b.qifuyun_android.app.bean.request.ShoppingCartBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.AddOrSubbtractProduct;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.DeleteOrCollectGoodsBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.DeleteSingleGoodsBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.AllCommentOrderBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.EditGoodsPriceBean;
import com.bellavan.b2b.qifuyun_android.app.dialog.MessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.main.BuyerMainTabActivity;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductDetailActivity;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.adapter.ShoppingCartAdapter;
import com.bellavan.b2b.qifuyun_android.app.utils.DecimalUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.MathTransformUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;

/**
 * 购物车
 */

public class MyShoppingCartActivity extends BaseAppcompatActivity {
    /**
     * Also stamped on the cart copy sent to the order screen through setCurrentActivity, so that
     * screen can tell the data came from here.
     */
    public static final String TAG = "MyShoppingCartActivity";

    /**
     * 购物车商品详情
     */
    public static final String EXTRA_SHOPPING_DETAILS = "SHOPPING_DETAULS";

    @BindView(R.id.back_iv)
    ImageView mBackIv;

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.action_tv)
    TextView actionTv;
    @BindView(R.id.bottom)
    RelativeLayout mBottomLayout;

    /**
     * 全选按钮
     */
    @BindView(R.id.btn_all_goods)
    TextView mBtnAllGoods;


    /**
     * 收藏按钮
     */
    @BindView(R.id.btn_collect)
    TextView btnCollect;
    /**
     * 下单/删除
     */
    @BindView(R.id.btn_comment_order)
    TextView mBtnCommentOrder;

    /**
     * 选中商品的单价总和
     */
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;

    /**
     * 合计价格标题
     */
    @BindView(R.id.tv_price_title)
    TextView mTvPriceTitle;


    @BindView(R.id.rlv_content)
    ListView mRlvContent;

    /** 数据异常 */
    @BindView(R.id.fl_data_error)
    FrameLayout flDataError;


    /**
     * Items picked for batch delete or collect. setItemsSelected only fills it in edit mode, and
     * it is cleared on resume, on mode switch, after deletes and when select-all is turned off.
     */
    private ArrayList<AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean.ShoppingItemListBean> selectedItems;
    /**
     * Reused buffer for the quantity sync in submitOrder; it is cleared before each fill so
     * entries from earlier submits never pile up.
     */
    private ArrayList<EditShoppingCart.ShoppingItemListBean> editItems;
    /**
     * 是否正常模式
     * true： 正常模式
     * false: 编辑模式
     */
    private boolean normalMode;
    /**
     * Last non-empty cart response. It is only replaced when the cart is loaded with forceUpdate,
     * and the adapter works on its supplier list, so pruning it in place changes what the list
     * shows.
     */
    private AllCommentOrderBean.DataBean cartData;

    /**
     * 是否全选
     */
    private boolean allSelected;

    /**
     * Created anew on every forced load, and null until the first successful one.
     */
    ShoppingCartAdapter adapter = null;
    private MessageDialog messageDialog;
    private LoadingDialog loadingDialog;
    /**
     * Starts out empty and is exposed through getSupplierList; no method shown here fills it.
     */
    private List<AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean> supplierList;

    private HttpManager httpManager;
    public ArrayList<AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean.ShoppingItemListBean> getSelectedItems() {
        return selectedItems;
    }

    public TextView getGoodsPriceView() {
        return mTvGoodsPrice;
    }

    public boolean isNormalMode() {
        return normalMode;
    }

    public List<AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean> getSupplierList() {
        return supplierList;
    }


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shopping_cart);
    }

    @Override
    protected void initViews() {
        // Both collections are created here, once per activity, so later code can clear them
        // without a null check; the clear calls right after creation have nothing to remove.
        allSelected = false;
        selectedItems = new ArrayList<>();
        selectedItems.clear();
        editItems = new ArrayList<>();
        supplierList = new ArrayList<>();
        editItems.clear();
        messageDialog = new MessageDialog();

        mBackIv.setVisibility(View.VISIBLE);
        actionTv.setVisibility(View.VISIBLE);
        actionTv.setText("编辑");
        // The screen always starts in normal mode, matching the "编辑" label set on the action text
        // above.
        normalMode = true;
        titleTv.setText("购物车");
        httpManager = HttpManager.getInstance();
        loadingDialog = new LoadingDialog(MyShoppingCartActivity.this, "请稍后……");
    }

    @Override
    protected void bindClickListeners() {

    }

    @Override
    protected void setupData() {

    }

    /**
     * 当activity可见时加载购物车数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Selection is not kept across pauses, because the forced reload below builds a new
        // adapter from fresh beans whose flags come from the server. The total, the select-all
        // flag and the select-all icon are reset so they match.
        mTvGoodsPrice.setText(String.valueOf(0.00));
        allSelected = false;
        selectedItems.clear();
        mBtnAllGoods.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_radio_normal, 0, 0, 0);
        // Shows the loading dialog and replaces cartData and the adapter when the response has at
        // least one supplier.
        loadShoppingCart(true);
    }

    /**
     * @param forceUpdate 为true时加载并展示购物车列表，
     *                    为false时只刷新合计金额
     */
    private void loadShoppingCart(boolean forceUpdate) {
        // Only a full load shows the spinner. The price-only path is started from toggleSelectAll,
        // which has already shown the dialog itself.
        if (forceUpdate) {
            loadingDialog.showLoading();
        }

        httpManager.request(
                ApiManager.getApiService().getShoppingCart(
                        new ShoppingCartBean()
                                .setToken(UserManager.getInstance(UIUtils.getContext()).getToken())
                ), new OnResultListener<AllCommentOrderBean>() {

                    @Override
                    public void onSuccess(AllCommentOrderBean bean) {
                        loadingDialog.dismissSafely();
                        // A response counts as usable only if it is non-null, has code 0 and has
                        // at least one supplier. An empty cart therefore takes the error-view
                        // branch below, whether or not the load was forced.
                        if (bean != null && 0 == bean.getCode() &&
                                bean.getData() != null &&
                                bean.getData().getShoppingItemSupplierList() != null &&
                                bean.getData().getShoppingItemSupplierList().size() > 0) {
                            if (forceUpdate) {
                                mBottomLayout.setVisibility(View.VISIBLE);
                                flDataError.setVisibility(View.GONE);
                                actionTv.setVisibility(View.VISIBLE);
                                cartData = bean.getData();
                                adapter = new ShoppingCartAdapter(MyShoppingCartActivity.this, R.layout.item_shopping_car, cartData.getShoppingItemSupplierList());
                                mRlvContent.setAdapter(adapter);
                            } else {
                                // The price-only path shows the server's totalPrice for the whole
                                // cart. It does not touch cartData, so select flags set locally
                                // are kept.
                                mTvGoodsPrice.setText(String.valueOf(bean.getData().getTotalPrice()));
                            }
                        } else {
                            flDataError.setVisibility(View.VISIBLE);
                            actionTv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        loadingDialog.dismissSafely();
                        if (forceUpdate) {
                            flDataError.setVisibility(View.VISIBLE);
                            actionTv.setVisibility(View.GONE);
                        } else {
                            // A failure on the price-only path keeps the current list on screen
                            // and just reports the error in a dialog.
                            messageDialog.showFailure("编辑商品失败！");
                        }
                    }

                    @Override
                    public void onNetError() {
                        loadingDialog.dismissSafely();
                        // The title action is hidden on a network error in both modes, so editing
                        // can't start without loaded data.
                        actionTv.setVisibility(View.GONE);
                        ToastUtils.show(UIUtils.getContext(), getString(R.string.net_null));
                    }
                });
    }

    /**
     * ButterKnife routes taps on all six views here; the case is picked by view id.
     */
    @OnClick({R.id.back_iv, R.id.action_tv,
            R.id.btn_all_goods, R.id.btn_collect, R.id.btn_comment_order,R.id.btn_select_goods})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back_iv:
                finish();
                break;
            case R.id.btn_select_goods:
                // Opens the main tab screen on its home page so the user can pick goods, then
                // closes the cart.
                Bundle bundle = new Bundle();
                bundle.putInt(BuyerMainTabActivity.EXTRA_PAGER, BuyerMainTabActivity.TAB_HOME);
                JumpUtils.startActivity(context,
                        BuyerMainTabActivity.class,
                        bundle);
                finish();
                break;

            case R.id.btn_all_goods:
                toggleSelectAll();
                break;
            case R.id.btn_collect:
                collectSelectedItems(view.getId());
                break;
            case R.id.btn_comment_order:
                // The same bottom button submits an order in normal mode and deletes the selected
                // items in edit mode. The mode flag decides which runs.
                if (normalMode) {
                    submitOrder();
                } else {
                    // The view id is passed along so executeCartAction can pick the matching
                    // success and failure messages.
                    deleteSelectedItems(view.getId());
                }
                break;
            case R.id.action_tv:
                toggleEditMode();
                break;
        }
    }

    /**
     * Sends the item ids of every entry in selectedItems in one delete request. With no cart
     * loaded it does nothing, and with an empty selection it only shows a toast.
     */
    private void deleteSelectedItems(int id) {
        //请求删除接口
        if (cartData != null) {
            if (selectedItems != null && selectedItems.size() > 0) {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < selectedItems.size(); i++) {
                    list.add(selectedItems.get(i).getItemId());
                }
                DeleteOrCollectGoodsBean bean = new DeleteOrCollectGoodsBean();
                bean.setToken(UserManager.getInstance().getToken());
                bean.setCartId(cartData.getCartId());
                bean.setItemIdDeleList(list);

                executeCartAction(ApiManager.getApiService().deleteCartGoods(bean), id);
            } else {
                ToastUtils.show(App.getContext(), "请选择删除商品！");
            }
        }
    }

    /**
     * Builds one collect entry per selected item, pairing the cart owner's user id with the item's
     * product id. For example, two selected items give two entries that share one customer id. The
     * cart itself is left unchanged.
     */
    private void collectSelectedItems(int id) {
        if (cartData != null) {
            if (selectedItems != null && selectedItems.size() > 0) {
                ArrayList<DeleteOrCollectGoodsBean.ListCollectGoodsBean> listCollectGoods = new ArrayList<>();
                for (int i = 0; i < selectedItems.size(); i++) {
                    DeleteOrCollectGoodsBean.ListCollectGoodsBean collect = new DeleteOrCollectGoodsBean.ListCollectGoodsBean();
                    collect.setCustomerId(cartData.getUserId());
                    collect.setGoodsId(selectedItems.get(i).getProductId());
                    listCollectGoods.add(collect);
                }

                DeleteOrCollectGoodsBean bean = new DeleteOrCollectGoodsBean();
                bean.setCustomerId(cartData.getUserId());
                bean.setListCollectGoods(listCollectGoods);
                executeCartAction(ApiManager.getApiService().collectGoods(bean), id);
            } else {
                ToastUtils.show(App.getContext(), "请选择收藏商品！");
            }
        }
    }

    /**
     * Shared runner for the batch delete and collect calls. The id tells the callbacks which
     * action ran, and only a successful delete changes the local cart.
     */
    private void executeCartAction(Call<BaseBean> call, final int id) {
        loadingDialog.showLoading();
        HttpManager.getInstance().enqueue(call, new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                loadingDialog.dismissSafely();
                if (bean != null && 0 == bean.getCode()) {
                    if (id == R.id.btn_collect) {
                        messageDialog.showSuccess("收藏成功！");
                    } else if (id == R.id.btn_comment_order) {
                        messageDialog.showSuccess("删除成功！");
                        //清空数据
                        selectedItems.clear();
                        // Removes the deleted beans from the list the adapter shows, so the screen
                        // updates without a reload. selectedItems is cleared first because it
                        // still points at those removed beans.
                        pruneCart(cartData, true);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (id == R.id.btn_collect) {
                        messageDialog.showFailure("收藏失败！");
                    } else if (id == R.id.btn_comment_order) {
                        messageDialog.showFailure("删除失败！");
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                loadingDialog.dismissSafely();
                if (id == R.id.btn_collect) {
                    messageDialog.showFailure("收藏失败！");
                } else if (id == R.id.btn_comment_order) {
                    messageDialog.showFailure("删除失败！");
                }
            }

            @Override
            public void onNetError() {
                loadingDialog.dismissSafely();
                ToastUtils.show(App.getContext(), "网络错误");
            }
        });
    }

    private void toggleEditMode() {
        // Does nothing until a cart with at least one supplier has loaded. resetSelection and the
        // adapter refresh below both need cartData and adapter to exist.
        if (cartData != null && cartData.getShoppingItemSupplierList() != null && cartData.getShoppingItemSupplierList().size() > 0) {
            // Checks the mode before flipping it. In normal mode the labels switch to the edit set
            // ("完成", "删除", collect shown, price hidden), and in edit mode they switch back.
            if (normalMode) {
                actionTv.setText("完成");
                mBtnCommentOrder.setText("删除");
                btnCollect.setVisibility(View.VISIBLE);
                mTvGoodsPrice.setVisibility(View.GONE);
                mTvPriceTitle.setVisibility(View.GONE);
            } else {
                actionTv.setText("编辑");
                btnCollect.setVisibility(View.GONE);
                mTvGoodsPrice.setVisibility(View.VISIBLE);
                mTvPriceTitle.setVisibility(View.VISIBLE);
                mBtnCommentOrder.setText("去结算");
            }
            // Selection is dropped on every switch, so items picked for an order never carry over
            // into a delete, and items picked for a delete never carry over into an order.
            resetSelection();
            selectedItems.clear();
            adapter.notifyDataSetChanged();
            // The flag flips only after the UI matches the new mode, because the branch above read
            // the old value.
            normalMode = !normalMode;
        }
    }

    /**
     * Clears every supplier and item flag in cartData and zeroes the total and the select-all
     * icon. It reads cartData without a null check, so callers must make sure a cart is loaded.
     */
    private void resetSelection() {
        mTvGoodsPrice.setText(String.valueOf(0.00));
        mBtnAllGoods.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_radio_normal, 0, 0, 0);
        allSelected = false;
        for (AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean supplierBean : cartData.getShoppingItemSupplierList()) {
            supplierBean.setSelect(false);
            for (AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean.ShoppingItemListBean itemBean : supplierBean.getShoppingItemList()) {
                itemBean.setSelect(false);
            }
        }
    }


    /**
     * 下单
     */

    private void navigateToOrder() {
        // Gson writes the cart out and reads it back as a new object tree, so the pruning below
        // changes only this copy. The list on screen and cartData stay as they are.
        if (cartData != null && cartData.getShoppingItemSupplierList() != null) {
            Gson gson = new Gson();
            String json = gson.toJson(cartData);
            AllCommentOrderBean.DataBean dataBean = gson.fromJson(json, AllCommentOrderBean.DataBean.class);

            // With updated false, pruneCart flips every flag first, so the copy keeps only the
            // items that were selected.
            pruneCart(dataBean, false);
            dataBean.setCurrentActivity(TAG);
            Bundle bundle = new Bundle();
            bundle.putSerializable(EXTRA_SHOPPING_DETAILS, dataBean);
            JumpUtils.startActivity(MyShoppingCartActivity.this, AllCommentOrderActivity.class, bundle);
        }
    }

    /**
     * Removes selected entries from the given cart in place. With updated true, the selected items
     * are dropped, and a supplier is dropped when it is selected and all of its items were
     * removed, which includes a supplier with an empty list. With updated false, each item and
     * supplier flag is inverted before the same test. For example, with items A (selected) and B
     * (not), B flips to selected and is removed, and A is kept with its flag now false.
     */
    private void pruneCart(AllCommentOrderBean.DataBean cartData, boolean updated) {
        Iterator<AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean> supplierIterator = cartData.getShoppingItemSupplierList().iterator();
        while (supplierIterator.hasNext()) {
            AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean supplier = supplierIterator.next();

            boolean allChildrenSelected = true;

            Iterator<AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean.ShoppingItemListBean> itemIterator = supplier.getShoppingItemList().iterator();
            while (itemIterator.hasNext()) {
                AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean.ShoppingItemListBean item = itemIterator.next();
                // The inversion happens before the removal test, so in order mode the test removes
                // the items that were not selected.
                if (!updated) {
                    item.setSelect(!item.isSelect());
                }
                if (item.isSelect()) {
                    // The iterator's remove is used so the list can shrink safely while it is
                    // being walked.
                    itemIterator.remove();
                } else {
                    // One kept item is enough to stop its supplier from being removed.
                    allChildrenSelected = false;
                }
            }

            if (!updated) {
                supplier.setSelect(!supplier.isSelect());
            }

            if (supplier.isSelect() && allChildrenSelected) {
                supplierIterator.remove();
            }
        }

        // When no supplier is left in the list this call worked on, the empty-state view is shown
        // and the title action is hidden.
        if (cartData.getShoppingItemSupplierList().size() <= 0) {
            showEmptyView();
        }
    }

    /**
     * Public so code outside this class can sync the select-all flag and icon when single items
     * are unticked. It does not change any item flags.
     */
    public void onAllGoodsUnchecked() {
        allSelected = false;
        mBtnAllGoods.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_radio_normal, 0, 0, 0);
    }

    /**
     * Sets only the flag and the pressed icon, leaving the item flags and the total unchanged.
     */
    public void onAllGoodsChecked() {
        allSelected = true;
        mBtnAllGoods.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_radio_pressed, 0, 0, 0);
    }

    /**
     * 全选逻辑
     */
    private void toggleSelectAll() {
        // The flag flips first, so the branch below acts on the new state.
        allSelected = !allSelected;
        if (allSelected) {
            loadingDialog.showLoading();
            // Selecting all shows the server's cart total instead of summing locally. The call
            // runs asynchronously, so the label changes after the local flags below are already
            // set.
            loadShoppingCart(false);
            mBtnAllGoods.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_radio_pressed, 0, 0, 0);
            setSuppliersSelected(true);
            setItemsSelected(true);
        } else {
            mTvGoodsPrice.setText(String.valueOf(0.00));
            mBtnAllGoods.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_radio_normal, 0, 0, 0);
            setSuppliersSelected(false);
            setItemsSelected(false);
            //全选取消 清空选中项
            selectedItems.clear();
        }
        // Refreshes the list so every row shows its new flag. It assumes a forced load has already
        // created the adapter.
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets the flag on every item in cartData. In edit mode, selecting also adds each item to
     * selectedItems, and contains() stops an item from being added twice. In normal mode only the
     * flags change, because the order flow reads the flags directly.
     */
    private void setItemsSelected(boolean select) {
        if (cartData != null && cartData.getShoppingItemSupplierList() != null) {
            for (int i = 0; i < cartData.getShoppingItemSupplierList().size(); i++) {
                for (int j = 0; j < cartData.getShoppingItemSupplierList().get(i).getShoppingItemList().size(); j++) {
                    cartData.getShoppingItemSupplierList().get(i).getShoppingItemList().get(j).setSelect(select);
                    if (select) {
                        if (!normalMode) {
                            if (!selectedItems.contains(cartData.getShoppingItemSupplierList().get(i).getShoppingItemList().get(j))) {
                                selectedItems.add(cartData.getShoppingItemSupplierList().get(i).getShoppingItemList().get(j));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sums price times quantity over the selected items only. The running total is kept as a
     * decimal string through DecimalUtils, then formatted to two decimals. For example, 12.5 × 2 =
     * 25, and adding 3.10 × 1 gives 28.1 before formatting.
     */
    private String calculateTotal(List<AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean> list) {
        String price = "0.0";
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getShoppingItemList().size(); j++) {
                AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean.ShoppingItemListBean itemBean = list.get(i).getShoppingItemList().get(j);
                if (itemBean.isSelect()) {
                    price = String.valueOf(
                            DecimalUtils.add(price,
                                    DecimalUtils.multiplyToPlainString(itemBean.getProductPrice(), itemBean.getProductQuantity())
                            ));
                }
            }
        }
        return DecimalUtils.formatTwoDecimals(price);
    }

    /**
     * Sets the flag on the supplier rows only; setItemsSelected handles their items.
     */
    private void setSuppliersSelected(boolean select) {
        if (cartData != null && cartData.getShoppingItemSupplierList() != null) {
            for (int i = 0; i < cartData.getShoppingItemSupplierList().size(); i++) {
                cartData.getShoppingItemSupplierList().get(i).setSelect(select);
            }
        }
    }

    /**
     * Sends the item's current quantity to the server, which returns the new unit price. On
     * success the row's price text, the bean's price and the cart total are all updated. Any reply
     * with a non-zero code or empty data counts as a failure and changes nothing.
     */
    public void editItemPrice(AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean.ShoppingItemListBean shoppingListBean, TextView textView) {
        loadingDialog.showLoading();
        AddOrSubbtractProduct addOrSubbtractProduct = new AddOrSubbtractProduct();
        AddOrSubbtractProduct.ShoppingItemBean itemBean = new AddOrSubbtractProduct.ShoppingItemBean();
        itemBean.setItemId(shoppingListBean.getItemId());
        itemBean.setProductId(shoppingListBean.getProductId());
        // The bean stores quantity as a string, so it is parsed to an int for the request.
        itemBean.setProductQuantity(Integer.parseInt(shoppingListBean.getProductQuantity()));

        addOrSubbtractProduct.setShoppingItem(itemBean);
        HttpManager.getInstance().request(
                ApiManager.getApiService().editGoodsQuantity(addOrSubbtractProduct),

                new OnResultListener<EditGoodsPriceBean>() {
                    @Override
                    public void onSuccess(EditGoodsPriceBean bean) {
                        loadingDialog.dismissSafely();
                        if (bean != null && 0 == bean.getCode() && !StringUtils.isEmpty(bean.getData())) {
                            messageDialog.showSuccess("编辑商品成功！");
                            textView.setText("￥"+bean.getData());
                            shoppingListBean.setProductPrice(bean.getData());
                            // The total is recomputed locally from the select flags, so it now
                            // uses the new price just stored on the bean.
                            mTvGoodsPrice.setText(calculateTotal(cartData.getShoppingItemSupplierList()));
                        }else{
                            messageDialog.showFailure("编辑商品失败！");
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        loadingDialog.dismissSafely();
                        messageDialog.showFailure("编辑商品失败！");
                    }

                    @Override
                    public void onNetError() {
                        loadingDialog.dismissSafely();
                        messageDialog.showFailure("编辑商品失败！");
                    }
                });
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // The label holds the local total of the selected goods. A total of zero or less stops the
        // submit before any check of the cart data.
        if (Double.valueOf(mTvGoodsPrice.getText().toString().trim()) <= 0) {
            UIUtils.showToast("请选择单价大于0的商品！");
        } else if (cartData != null &&
                !StringUtils.isEmpty(cartData.getUserId()) &&
                !StringUtils.isEmpty(cartData.getCartId()) &&
                cartData.getShoppingItemSupplierList() != null) {

            // Every selected item must reach its minimum order quantity before the cart is synced.
            if (!checkQuantityLimits()) {
                ToastUtils.show(App.getContext(), "购买商品不符合起订量要求!");
            } else {

                // Every item in the cart is sent, selected or not, so the server's quantities
                // match all edits made in the list before the order screen opens.
                editItems.clear();
                for (int i = 0; i < cartData.getShoppingItemSupplierList().size(); i++) {
                    for (int j = 0; j < cartData.getShoppingItemSupplierList().get(i).getShoppingItemList().size(); j++) {
                        editItems.add(new EditShoppingCart.ShoppingItemListBean()
                                .setItemId(cartData.getShoppingItemSupplierList().get(i).getShoppingItemList().get(j).getItemId())
                                .setProductQuantity(
                                        String.valueOf(cartData.getShoppingItemSupplierList().get(i).getShoppingItemList().get(j).getProductQuantity())
                                ));
                    }
                }
                //请求数量编辑
                loadingDialog.showLoading();
                loadingDialog.setMessage("正在提交中……");
                EditShoppingCart editShoppingCart = new EditShoppingCart()
                        .setCartId(cartData.getCartId())
                        .setToken(UserManager.getInstance(context).getToken())
                        .setItemIdDeleList(new ArrayList<String>())
                        .setShoppingItemList(editItems);

                httpManager.request(
                        ApiManager.getApiService().editShoppingCart(editShoppingCart),
                        new OnResultListener<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean bean) {
                                loadingDialog.dismissSafely();
                                if (bean != null) {
                                    switch (bean.getCode()) {
                                        case 0:
                                            // The order screen opens only after the server accepts
                                            // the quantities; any other code shows the server's
                                            // message and stays on the cart.
                                            navigateToOrder();
                                            break;
                                        default:
                                            UIUtils.showToast(bean.getMessage());
                                            break;
                                    }
                                }
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                loadingDialog.dismissSafely();
                                messageDialog.showFailure("提交失败！");
                            }

                            @Override
                            public void onNetError() {
                                loadingDialog.dismissSafely();
                                ToastUtils.show(UIUtils.getContext(), getString(R.string.net_null));
                            }
                        });
            }
        } else {
            UIUtils.showToast("商品信息不完善，请稍后再试！");
        }
    }

    /**
     * Returns false as soon as any selected item's quantity is below its moqsum; both values are
     * parsed with parseIntOrZero. The break leaves only the inner loop, but once the flag is false
     * it is never set back to true. For example, quantity 3 with moqsum 5 returns false.
     */
    private boolean checkQuantityLimits() {
        boolean flag = true;
        for (int i = 0; i < cartData.getShoppingItemSupplierList().size(); i++) {
            for (int j = 0; j < cartData.getShoppingItemSupplierList().get(i).getShoppingItemList().size(); j++) {
                AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean.ShoppingItemListBean shoppingListBean = cartData.getShoppingItemSupplierList().get(i).getShoppingItemList().get(j);
                if (shoppingListBean.isSelect()) {
                    if (MathTransformUtils.parseIntOrZero(shoppingListBean.getProductQuantity()) <
                            MathTransformUtils.parseIntOrZero(shoppingListBean.getMoqsum())) {
                        flag = false;
                        break;
                    }
                }
            }
        }
        return flag;
    }

    /**
     * 删除单个商品，成功后重新加载购物车
     */
    public void requestDeleteItem(AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean.ShoppingItemListBean item) {
        loadingDialog.showLoading();
        DeleteSingleGoodsBean bean = new DeleteSingleGoodsBean();
        // getCartId returns an empty string while no cart is loaded, so the request is still built
        // without a null check.
        bean.setCartId(getCartId());
        bean.setItemId(item.getItemId());
        bean.setToken(UserManager.getInstance().getToken());
        httpManager.request(ApiManager.getApiService().deleteSingleGoods(bean), new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                loadingDialog.dismissSafely();
                if (bean != null && 0 == bean.getCode()) {
                    messageDialog.showSuccess("删除成功！");
                    // After a single delete, all selection state is dropped and the whole cart is
                    // reloaded, rather than removing one bean locally as the batch delete does.
                    selectedItems.clear();
                    mTvGoodsPrice.setText(String.valueOf(0.00));
                    onAllGoodsUnchecked();
                    loadShoppingCart(true);
                } else {
                    messageDialog.showFailure("删除失败！");
                }
            }

            @Override
            public void onFailure(int code, String message) {
                loadingDialog.dismissSafely();
                messageDialog.showFailure("删除失败！");
            }

            @Override
            public void onNetError() {
                loadingDialog.dismissSafely();
                ToastUtils.show(App.getContext(), "网络错误");
            }
        });
    }

    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    public String getCartId() {
        // An empty string stands for "no cart loaded", so callers never receive null from here.
        return cartData == null ? "" : cartData.getCartId();
    }

    /**
     * Each view is checked for null before use, because pruneCart can call this at any point after
     * a request and the binding may no longer be there.
     */
    public void showEmptyView() {
        if (actionTv != null) {
            actionTv.setVisibility(View.GONE);
        }
        if (flDataError != null) {
            flDataError.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The product id is passed under the "id" extra key when opening the detail screen.
     */
    public void openProductDetail(AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean.ShoppingItemListBean bean) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("id", bean.getProductId());
        context.startActivity(intent);
    }
}
