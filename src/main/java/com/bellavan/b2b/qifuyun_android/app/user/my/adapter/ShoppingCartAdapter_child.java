/*
 * Shows the goods of one store group as swipe-to-delete rows and handles each row's select,
 * quantity and delete actions. Each row is a SlideView wrapping item_comment_order; its private
 * ViewHolder is made once per row view and stores the position the row shows now, which the row's
 * long-lived slide and delete listeners read. Select taps update the item flag, the activity's
 * selected list and the price view's total, then sync the store flag and ask the parent adapter to
 * redraw. Quantity changes are capped at 999 and by stock, then passed to the activity's
 * editItemPrice. Delete posts a request to the API and, on success, removes the item, or the whole
 * group when it was the last, and adjusts the selection and total.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.DeleteSingleGoodsBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.AllCommentOrderBean;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.MessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.manager.RxManager;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.MathTransformUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.slidedelete.SlideView;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;

import java.math.BigDecimal;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class ShoppingCartAdapter_child extends BaseAdapter {
    private AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean supplier;  // 当前店铺分组
    /**
     * Gives access to the activity, the group list and the one open slide row shared by all
     * groups.
     */
    private ShoppingCartAdapter parentAdapter;
    /**
     * A dialog of this child adapter's own, used for the stock failure messages.
     */
    private MessageDialog messageDialog;
    private LoadingDialog loadingDialog;
    /**
     * Index of this group in the parent's list as of the parent's bind; used to remove the group
     * when its last item is deleted.
     */
    private int groupPosition;

    public ShoppingCartAdapter_child(AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean
                                             supplier, ShoppingCartAdapter adapter, int groupPosition) {
        this.supplier = supplier;
        this.parentAdapter = adapter;
        this.messageDialog = new MessageDialog();
        this.groupPosition = groupPosition;
        // The loading dialog is the activity's, shown and dismissed around the delete request.
        this.loadingDialog = parentAdapter.getActivity().getLoadingDialog();
    }

    @Override
    public int getCount() {
        // Rows are the store's items; an empty item list gives no rows.
        return supplier.getShoppingItemList().size();
    }

    @Override
    public Object getItem(int position) {
        return supplier.getShoppingItemList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row arrives as convertView and is reused whole, with its holder and
        // listeners.
        SlideView slideView = (SlideView) convertView;
        ViewHolder viewHolder = null;

        if (slideView == null) {
            slideView = new SlideView(UIUtils.getContext());
            // The mode is read only when the row is first created. A recycled row keeps the mode
            // it was built with.
            slideView.setmIsEdit(parentAdapter.getActivity().isNormalMode());
            slideView.setContentView(UIUtils.inflate(R.layout.item_comment_order));
            // 初始化一个ViewHolder
            viewHolder = new ViewHolder(slideView);
            // The listeners are made once per row view, so they read the position the row shows
            // now, which getView sets on each bind.
            final ViewHolder holder = viewHolder;
            // Slide state changes go through the parent so that only one row across all groups
            // stays open at a time.
            slideView.setOnTouchClearState(new SlideView.OnTouchClearState() {
                @Override
                public void onStateChanged(SlideView slideView, int state) {
                    // 已展开的view不是当前view时 将其收起
                    if (parentAdapter.getCurrentSlideView() != null && parentAdapter
                            .getCurrentSlideView() != slideView) {
                        parentAdapter.getCurrentSlideView().shrink();
                    }

                    if (state == 12) // 当view打开时
                    {
                        // Recording this row lets the next row that moves shrink it.
                        parentAdapter.setCurrentSlideView(slideView);
                    }
                }

                // Hands the row's current item to the activity's requestDeleteItem; the delete
                // button below runs its own request instead.
                @Override
                public void onDeleteRequested() {
                    //item点击删除 事件处理
                    parentAdapter.getActivity().requestDeleteItem(supplier.getShoppingItemList().get(holder.position));
                }
            });
            // 按钮点击事件处理
            slideView.getDelBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (parentAdapter != null && supplier != null) {
                        // Item and index are taken at tap time, and the success callback removes
                        // by that index later.
                        final int itemPosition = holder.position;
                        final AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean.ShoppingItemListBean deleted =
                                supplier.getShoppingItemList().get(itemPosition);
                        // The loading dialog stays up until either the success or the error
                        // callback dismisses it.
                        loadingDialog.showLoading();
                        DeleteSingleGoodsBean bean = new DeleteSingleGoodsBean();
                        bean.setCartId(parentAdapter.getActivity().getCartId());
                        bean.setItemId(deleted.getItemId());
                        bean.setToken(UserManager.getInstance().getToken());
                        // The request carries the activity's cart id, the item id and the user
                        // token; the call is bound to the activity's lifecycle and given the app's
                        // schedulers.
                        ApiManager.getApiService().deleteSingleGoods(bean)
                                .compose(parentAdapter.getActivity().bindToLifecycle())
                                .compose(RxManager.<BaseBean>applySchedulers())
                                .flatMap(new Func1<BaseBean, Observable<BaseBean>>() {
                                    @Override
                                    public Observable<BaseBean> call(BaseBean baseBean) {
                                        return checkDeleteResult(baseBean);
                                    }

                                    // Only a non-null reply with code 0 passes on; any other reply
                                    // becomes an error carrying the server's message, or 删除失败！
                                    // when the reply or its message is null or empty.
                                    private Observable<BaseBean> checkDeleteResult(BaseBean result) {
                                        if (result != null && result.getCode() == 0) {
                                            return Observable.just(result);
                                        } else {
                                            return Observable.error(new
                                                    Throwable(result != null && !StringUtils
                                                    .isEmpty(result.getMessage()) ?
                                                    result.getMessage() : "删除失败！"));
                                        }
                                    }
                                })
                                .subscribe(new Action1<BaseBean>() {
                                    @Override
                                    public void call(BaseBean baseBean) {
                                        onDeleteSuccess(baseBean);
                                    }

                                    public void onDeleteSuccess(BaseBean result) {
                                        loadingDialog.dismissSafely();
                                        ToastUtils.show(App.getContext(), "删除成功");
                                        // A group with two or more items loses just this item; a
                                        // group's last item takes the group with it, e.g. deleting
                                        // the single item of group 2 removes index 2 from the
                                        // parent's list.
                                        if (supplier.getShoppingItemList().size() > 1) {
                                            supplier.getShoppingItemList().remove(itemPosition);
                                        }else {
                                            parentAdapter.getItems().remove(groupPosition);
                                        }
                                        // A selected item leaves the selection and the total, as
                                        // when it is deselected.
                                        if (deleted.isSelect()) {
                                            parentAdapter.getActivity().getSelectedItems().remove(deleted);
                                            // The subtraction is written in every mode and clamped
                                            // at 0.
                                            double newTotal = getCurrentTotal() - Double.parseDouble(deleted.getProductPrice())
                                                    * Integer.parseInt(deleted.getProductQuantity());
                                            parentAdapter.getActivity().getGoodsPriceView().setText(formatPrice((newTotal <= 0 ? 0 : newTotal)));
                                        }
                                        // With no groups left the activity shows its empty view.
                                        if(parentAdapter.getItems()==null||parentAdapter.getItems().size() <= 0){
                                            parentAdapter.getActivity().showEmptyView();
                                        }
                                        // Redrawing the parent builds new child adapters, which is
                                        // how this group's rows change.
                                        parentAdapter.notifyDataSetChanged();
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        onDeleteError(throwable);
                                    }

                                    public void onDeleteError(Throwable e) {
                                        // The toast shows the message from checkDeleteResult or
                                        // that of any other failure in the chain.
                                        loadingDialog.dismissSafely();
                                        ToastUtils.show(App.getContext(), e.getMessage());
                                    }
                                });
                    }
                }
            });
            // 设置Tag
            slideView.setTag(viewHolder);
        } else {
            // 取出holder
            viewHolder = (ViewHolder) slideView.getTag();
        }
        // Set on every bind, new or recycled, so the listeners above act on the item this row now
        // shows.
        viewHolder.position = position;
        // 设置数据
        AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean.ShoppingItemListBean item = supplier
                .getShoppingItemList().get(position);
        if (item.isSelect()) { // 是否选中
            viewHolder.selectIcon.setImageResource(R.drawable.icon_radio_pressed);
        } else {
            viewHolder.selectIcon.setImageResource(R.drawable.icon_radio_normal);
        }

        viewHolder.titleText.setText(item.getProductName()); // 标题设置
        // 商品图片显示
        DisplayImageView.displayImage(UIUtils.getContext(), viewHolder.goodsImage, ImagePathUtils.getImageUrl(item.getProductImg()));
        viewHolder.typeText.setText("配件种类：" + item.getProductTypeName()); // 类型
        // The minimum order quantity is shown as an integer through parseIntOrZero.
        viewHolder.moqText.setText("起订量：" + MathTransformUtils.parseIntOrZero(item.getMoqsum()));

        viewHolder.priceText.setText("¥" + item.getProductPrice()); // 单价
        viewHolder.quantityText.setText(String.valueOf(item.getProductQuantity())); // 数量
        //点击事件的处理
        bindItemClicks(viewHolder, item);

        // 返回slideview
        return slideView;
    }

    private Double getCurrentTotal() {
        // Reads the running total back from the price view text; blank or unparseable text reads
        // as 0.
        String totalText = parentAdapter.getActivity().getGoodsPriceView().getText().toString().trim();
        Double total = 0.0;
        try {
            if (!StringUtils.isEmpty(totalText)) {
                total = Double.valueOf(totalText);
            }
        } catch (Exception e) {
            total = 0.0;
        }
        return total;
    }

    //列表控件
    private static class ViewHolder {
        /**
         * The position this row shows now; the slide and delete listeners read it.
         */
        public int position;
        public ImageView selectIcon;
        public ImageView goodsImage;
        public ImageView addIcon;
        /**
         * The minus button for the quantity, not the row delete.
         */
        public ImageView deleteIcon;
        public TextView titleText;
        public TextView typeText;
        public TextView moqText;
        public TextView priceText;
        public TextView quantityText;

        ViewHolder(View view) {
            selectIcon = (ImageView) view.findViewById(R.id.iv_itme_goods_icon);
            goodsImage = (ImageView) view.findViewById(R.id.iv_goods);
            addIcon = (ImageView) view.findViewById(R.id.iv_add_icon);
            deleteIcon = (ImageView) view.findViewById(R.id.iv_delete_icon);

            titleText = (TextView) view.findViewById(R.id.tv_goods_title);
            moqText = (TextView) view.findViewById(R.id.tv_moqsum);
            typeText = (TextView) view.findViewById(R.id.tv_goods_type);
            priceText = (TextView) view.findViewById(R.id.tv_goods_price);
            quantityText = (TextView) view.findViewById(R.id.tv_edit_sum);
        }
    }

    //点击事件的处理
    private void bindItemClicks(final ViewHolder viewHolder, final AllCommentOrderBean.DataBean
            .ShoppingItemSupplierListBean.ShoppingItemListBean
                                        item) {
        //点击数量显示编辑界面
        viewHolder.quantityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is made for each tap on the quantity.
                AlertMessageDialog alertMessageDialog = new AlertMessageDialog(parentAdapter.getActivity());
                alertMessageDialog.showNumericEdit("输入商品数量",
                        "商品件数不能超过999！", new AlertMessageDialog.OnEditCallBackListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm(CharSequence text) {
                                long inputNum = 0;
                                inputNum = MathTransformUtils.parseLongOrNegativeOne(text.toString().trim());
                                // Input is clamped to 1..999: e.g. 1500 becomes 999, and any value
                                // of 0 or below becomes 1.
                                inputNum = inputNum > 999 ? 999 : inputNum;
                                inputNum = inputNum > 0 ? inputNum : 1;
                                // Above the stock count the item is left unchanged and a failure
                                // dialog shows; otherwise the new quantity goes to the item, the
                                // text view and the activity's editItemPrice.
                                if (inputNum > MathTransformUtils
                                        .parseIntOrZero(item.getGoodsStock())) {
                                    messageDialog.showFailure("库存不足！");
                                } else {
                                    item.setProductQuantity(String.valueOf(inputNum));
                                    viewHolder.quantityText.setText(String.valueOf(inputNum));
                                    parentAdapter.getActivity().editItemPrice(item, viewHolder.priceText);
                                }
                            }
                        });
            }
        });

        //点击选中图标
        viewHolder.selectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                double newTotal;
                // Price and quantity must hold numeric text here and below, as parseDouble and
                // parseInt throw otherwise.
                if (!item.isSelect()) {
                    item.setSelect(true);
                    parentAdapter.getActivity().getSelectedItems().add(item);
                    ((ImageView) v).setImageResource(R.drawable.icon_radio_pressed);
                    // Adds this item's price × quantity to the shown total. The view is written
                    // only in normal mode.
                    newTotal = getCurrentTotal() + Double.parseDouble(item.getProductPrice()) * Integer
                            .parseInt(item.getProductQuantity());
                    if (parentAdapter.getActivity().isNormalMode())
                        parentAdapter.getActivity().getGoodsPriceView().setText(formatPrice(newTotal));

                    // Walks the items from the first and stops at the first unselected one; only
                    // reaching the last index with all selected marks the store selected, e.g.
                    // with items 0 and 2 of 3 selected, ticking item 1 selects the store.
                    for (int i = 0; i < supplier.getShoppingItemList().size(); i++) {
                        if (supplier.getShoppingItemList().get(i).isSelect()) {
                            if (i == supplier.getShoppingItemList().size() - 1) {
                                supplier.setSelect(true);
                                parentAdapter.notifyDataSetChanged();
                            }
                        } else break;
                    }
                } else {
                    item.setSelect(false);
                    parentAdapter.getActivity().getSelectedItems().remove(item);
                    // Unticking any item clears the activity's all-checked state and, below, the
                    // store's flag.
                    parentAdapter.getActivity().onAllGoodsUnchecked();
                    ((ImageView) v).setImageResource(R.drawable.icon_radio_normal);
                    newTotal = getCurrentTotal() - Double.parseDouble(item.getProductPrice()) * Integer
                            .parseInt(item.getProductQuantity());
                    // Unlike the select path, this write happens in every mode, clamped at 0.
                    parentAdapter.getActivity().getGoodsPriceView().setText(formatPrice((newTotal <= 0 ? 0 : newTotal)));

                    supplier.setSelect(false);
                    // Redraws the groups so the store icon follows the new flag.
                    parentAdapter.notifyDataSetChanged();
                }
            }
        });
        //添加
        viewHolder.addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: 998 becomes 999 and is allowed; 999 would become 1000, so only the
                // limit toast shows.
                int number = Integer.parseInt(item.getProductQuantity()) + 1;
                if (number <= 999) {
                    // A stock above the new quantity is required; otherwise a failure dialog shows
                    // and nothing changes.
                    if (number > MathTransformUtils
                            .parseIntOrZero(item.getGoodsStock())) {
                        messageDialog.showFailure("库存不足！");
                    } else {
                        item.setProductQuantity(String.valueOf(number));
                        viewHolder.quantityText.setText(String.valueOf(number));
                        parentAdapter.getActivity().editItemPrice(item, viewHolder.priceText);
                    }
                } else {
                    ToastUtils.show(App.getContext(), "该商品添加数量已达上限!");
                }
            }
        });

        //减少
        viewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                int number = Integer.parseInt(item.getProductQuantity()) - 1;
                // The quantity stays at least 1: from 1 the minus button only shows a toast.
                if (number > 0) {
                    item.setProductQuantity(String.valueOf(number));
                    viewHolder.quantityText.setText(String.valueOf(number));
                    parentAdapter.getActivity().editItemPrice(item, viewHolder.priceText);
                } else {
                    ToastUtils.show(App.getContext(), "单个商品最少1件！");
                }
            }
        });

    }


    private String formatPrice(double doubleValue) {
        // Rounds half-up to 2 places and returns the double's text, so 50 gives "50.0".
        return String.valueOf(new BigDecimal(doubleValue).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }
}
