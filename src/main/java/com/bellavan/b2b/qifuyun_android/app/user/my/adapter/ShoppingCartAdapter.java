/*
 * Binds each store group of the shopping cart to a row with the store name, a group check icon and
 * a nested list of that store's goods, and keeps the cart selection and total in step when a store
 * is ticked. Selection state sits in three places that these methods keep aligned: the select
 * flags on the beans, the activity's supplier and selected-item lists, and the goods price view,
 * whose text is itself the running total that getCurrentTotal reads back. Each bind builds a fresh
 * ShoppingCartAdapter_child for the group, which reaches back through this adapter for the
 * activity, the group list and the one open slide row. Tapping the arrow icon opens
 * StoreDetailActivity for that store.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.content.Intent;
import android.view.View;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.AllCommentOrderBean;
import com.bellavan.b2b.qifuyun_android.app.store.activity.StoreDetailActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyShoppingCartActivity;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;
import com.bellavan.b2b.qifuyun_android.app.widget.slidedelete.SlideView;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.ViewHolder;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 购物车Adapter
 */
public class ShoppingCartAdapter extends CommonAdapter<AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean> {
    /**
     * The same list the superclass is built with; setData replaces both together, and the child
     * adapter removes emptied groups from it through getItems.
     */
    private List<AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean> items;
    private final MyShoppingCartActivity activity;

    // 当前展开的View
    private SlideView currentSlideView;

    public ShoppingCartAdapter(MyShoppingCartActivity activity, int layoutId, List
            <AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean> list) {
        super(UIUtils.getContext(), layoutId, list);
        this.items = list;
        this.activity = activity;
    }

    public MyShoppingCartActivity getActivity() {
        return activity;
    }

    public List<AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean> getItems() {
        return items;
    }

    /**
     * Child adapters of every group read and set this one slot, so opening a row in any store
     * group can shrink the open row in any other group.
     */
    public SlideView getCurrentSlideView() {
        return currentSlideView;
    }

    public void setCurrentSlideView(SlideView currentSlideView) {
        this.currentSlideView = currentSlideView;
    }

    @Override
    public void convert(final ViewHolder viewHolder, final AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean supplier) {
        viewHolder.setText(R.id.tv_group_title, supplier.getSupplierName());
        // The icon follows the bean's select flag on each bind.
        if(!supplier.isSelect()) {
            viewHolder.setImageResource(R.id.iv_group_is_select, R.drawable.icon_radio_normal);
        } else {
            viewHolder.setImageResource(R.id.iv_group_is_select, R.drawable.icon_radio_pressed);
        }
        CustomListView childGroup = (CustomListView) viewHolder.findView(R.id.lv_child_content);
        // A new child adapter is built on every bind, so after notifyDataSetChanged each group's
        // goods rows are redrawn from their current flags; the position passed lets the child
        // remove this whole group when its last item is deleted.
        ShoppingCartAdapter_child adapter_child = new ShoppingCartAdapter_child(supplier, this, viewHolder.getBindPosition());
        childGroup.setAdapter(adapter_child);
        viewHolder.setOnClickListener(R.id.iv_group_is_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!supplier.isSelect()) {
                    // The store joins the activity's supplier list; when that list reaches the
                    // number of groups, e.g. 3 of 3 stores, the activity is told all goods are
                    // checked.
                    activity.getSupplierList().add(supplier);
                    if (activity.getSupplierList().size() == items.size()) {
                        activity.onAllGoodsChecked();
                    }
                    viewHolder.setImageResource(R.id.iv_group_is_select, R.drawable.icon_radio_pressed);
                    supplier.setSelect(true);
                    updateItemSelection(true, supplier.getShoppingItemList());

                } else {
                    // Unticking any one store always clears the activity's all-checked state.
                    activity.getSupplierList().remove(supplier);
                    viewHolder.setImageResource(R.id.iv_group_is_select, R.drawable.icon_radio_normal);
                    supplier.setSelect(false);
                    activity.onAllGoodsUnchecked();
                    updateItemSelection(false, supplier.getShoppingItemList());
                }
            }
        });
        viewHolder.setOnClickListener(R.id.iv_go_icon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, StoreDetailActivity.class);
                // The store id is passed to StoreDetailActivity under the extra "storeId".
                intent.putExtra("storeId", supplier.getSupplierId());
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 更新店铺下所有商品的选中状态，并重新计算合计金额
     *
     * @param flag  是否选中
     * @param lists 店铺下的商品
     */
    private void updateItemSelection(boolean flag, final List<AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean
            .ShoppingItemListBean> lists) {
        // Selecting a store adds only the items that were not selected yet, so items already
        // picked one by one are not counted twice. Each line adds price × quantity, e.g. "12.5" ×
        // "4" = 50.0. The total view is written only in normal mode.
        if (flag) {
            for (int i = 0; i < lists.size(); i++) {
                if (!lists.get(i).isSelect()) {
                    lists.get(i).setSelect(true);
                    activity.getSelectedItems().add(lists.get(i));
                    // The loop rereads the total from the view for each item, so the sum builds up
                    // across items only when the view is written, which is in normal mode; in
                    // other modes each result is dropped.
                    double newTotal = getCurrentTotal() + Double.parseDouble(lists.get(i).getProductPrice()) * Integer
                            .parseInt(lists.get(i).getProductQuantity());
                    if (activity.isNormalMode())
                        activity.getGoodsPriceView().setText(formatPrice(newTotal));
                }
            }

        } else {
            // Clearing a store subtracts every item's line from the shown total and clamps at 0,
            // e.g. 30.0 − 50.0 shows 0.0; unlike the select path, the view is written in every
            // mode.
            for (int i = 0; i < lists.size(); i++) {
                lists.get(i).setSelect(false);
                activity.getSelectedItems().remove(lists.get(i));
                double newTotal = getCurrentTotal() - Double.valueOf(lists.get(i).getProductPrice()) * Integer
                        .valueOf(lists.get(i).getProductQuantity());
                if (activity.isNormalMode())
                    activity.getGoodsPriceView().setText(formatPrice((newTotal <= 0 ? 0 : newTotal)));

            }
        }
        // Redraws the groups, whose new child adapters then show the changed item icons.
        notifyDataSetChanged();
    }

    //得到当前的合计金额
    private Double getCurrentTotal() {
        // The total exists only as the text of the price view: blank text reads as 0, and text
        // that Double.valueOf cannot parse is caught and also read as 0.
        String totalText = activity.getGoodsPriceView().getText().toString().trim();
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

    @Override
    public void setData(List<AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean> data) {
        // Keeps the inherited datas and items on the same list, which getItems hands to the child
        // adapters for removals.
        this.datas = data;
        this.items = data;
        this.notifyDataSetChanged();
    }

    private String formatPrice(double doubleValue) {
        // new BigDecimal(double) takes the double's exact binary value, which is rounded half-up
        // to 2 places and turned back into a double, so 7.125 gives "7.13" while 50 gives "50.0"
        // with a single decimal.
        return String.valueOf(new BigDecimal(doubleValue).setScale
                (2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }


}
