/*
 * Shows shopping-cart entries in a RecyclerView and keeps two derived lists beside the item list:
 * entries that can still be bought and entries the user has selected. setItems swaps in a new list
 * and triggers a rebind. bindItem fills each row, updates both lists for that entry, and wires the
 * select area and quantity widget so that clicks and amount changes update the entry and are
 * reported through the state listener. selectAll copies the available list into the selected list.
 * setOnItemStateChangedListener must be called before any row binds, because binding calls the
 * listener without a null check.
 */
package com.bellavan.b2b.qifuyun_android.app.product;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ShoppingCartListEntity.DataBean;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.widget.view.AmountView;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 购物车模块的适配器
 */
public class RecyclerViewShoppingCartAdapter extends BaseRecyclerViewAdapter implements View.OnClickListener {

    /**
     * Holds the caller's list reference as given; null is allowed and yields a count of 0.
     */
    private List<DataBean> items = new ArrayList<>();
    /**
     * Entries marked selected; contains checks before each add keep an entry from appearing twice.
     * getSelectedItems hands out this live list.
     */
    private List<DataBean> selectedItems = new ArrayList<>();
    private boolean selectAll = false;

    /**
     * Filled only as rows are bound, so it holds just the entries whose status is neither "1" nor
     * "3" among rows bound since the last setItems or clearSelection.
     */
    private List<DataBean> availableItems = new ArrayList<>();

    public RecyclerViewShoppingCartAdapter(Context context) {
        super(context);
    }

    /**
     * Leaves each entry's mSelect flag untouched, so the next bind of a flagged entry adds it back
     * to selectedItems.
     */
    public void clearSelection(){
        selectedItems.clear();
        availableItems.clear();
    }

    /**
     * Only availableItems is cleared; selectedItems keeps its entries, and availableItems is
     * rebuilt as the new rows bind.
     */
    public void setItems(List<DataBean> items){
        availableItems.clear();
        this.items = items;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only returns holders from createItemHolder.
        bindItem((ViewHolder)holder,position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent,viewType);
    }

    /**
     * 创建购物车条目的 ViewHolder.
     */
    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {

        android.view.View view =  getInflater().inflate(R.layout.item_shopping_cart, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 绑定方法.
     */
    public void bindItem(final ViewHolder holder, int position) {
        final DataBean dataBean = items.get(position);
        if(dataBean == null)
            return;

        // status：1 已下架，3 已售罄
        Logger.d(String.format("购物车 mDataBean.getGoodStatus()=%s,mDataBean.getGoodsStock()=%s",dataBean.getStatus(),dataBean.getGoodsStock()));
        // Off-shelf or sold-out entries lose the quantity widget and leave the available list;
        // every other status shows the widget and joins it.
        if(TextUtils.equals(dataBean.getStatus(), "1") || TextUtils.equals(dataBean.getStatus(), "3")){
            availableItems.remove(dataBean);
            holder.amountView.setVisibility(View.GONE);
        }
        else {
            if (!availableItems.contains(dataBean)) {
                availableItems.add(dataBean);
            }
            holder.amountView.setVisibility(View.VISIBLE);
        }

        // 商品状态为上架 允许用户点击选中
        holder.selectArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("okhttp 购物车，点击了 holder.mSelectFl");
                if (TextUtils.equals(dataBean.getStatus(), "1")) {
                    Logger.d("okhttp 购物车，点击了 holder.mSelectFl 商品已下架");
                    holder.offShelfText.setText("已下架");
                    ToastUtils.show(context,"商品已下架,再看看别的商品吧~");
                }
                else if (TextUtils.equals(dataBean.getStatus(), "3")){
                    holder.offShelfText.setText("已售罄");
                    ToastUtils.show(context,"商品已售罄,再看看别的商品吧~");
                }
                else {
                    // For a purchasable entry, the flag, selectedItems and the listener are kept
                    // in step on every toggle.
                    dataBean.mSelect = !dataBean.mSelect;
                    if (dataBean.mSelect) {
                        if (!selectedItems.contains(dataBean)) {
                            selectedItems.add(dataBean);
                        }
                        Logger.d("购物车选中:" + dataBean.getProductName());
                        listener.onItemSelected(dataBean);
                    } else {
                        Logger.d("购物车取消选中:" + dataBean.getProductName() + ",被选中商品种类=" + selectedItems.size());
                        selectedItems.remove(dataBean);
                        Logger.d("购物车取消选中:" + dataBean.getProductName() + ",被选中商品种类=" + selectedItems.size());
                        listener.onItemDeselected(dataBean);
                    }
                }
                // Runs in every branch; for unavailable entries mSelect is unchanged, so the icon
                // just redraws the current state.
                holder.selectIcon.setImageResource(dataBean.mSelect ? R.drawable.xuanzhong : R.drawable.icon_radio_normal);
            }
        });

        List<DataBean.GoodsPicturesBean> pictures = dataBean.getGoodsPictures();
        // Only the first picture is shown, and only when its URL is non-empty. Otherwise the row
        // gets the layout's default picture back.
        if (pictures != null
                && pictures.size() > 0
                && pictures.get(0) != null
                && !TextUtils.isEmpty(pictures.get(0).getPicUrl())) {
            DisplayImageView.display(context, holder.picture, pictures.get(0).getPicUrl());
        } else {
            holder.picture.setImageResource(R.drawable.default_goods);
        }

        holder.nameText.setText(dataBean.getProductName());
        holder.typeText.setText("商品种类: " + dataBean.getProductTypeName());
        holder.locationText.setText("北京");
        // The price string is parsed exactly, rounded half-up to two places, then shown as a
        // double, so trailing zeros drop: "3.456" shows "3.46" and "10" shows "10.0". A
        // non-numeric price throws NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(dataBean.getProductPrice());
        BigDecimal roundedPrice = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        double shownPrice =roundedPrice.doubleValue();
        holder.priceText.setText(shownPrice + "");
        if(TextUtils.equals("1", dataBean.getStatus())) {
            holder.offShelfText.setVisibility(View.VISIBLE);
            holder.offShelfText.setText("已下架");
        } else if(TextUtils.equals("3", dataBean.getStatus())) {
            holder.offShelfText.setVisibility(View.VISIBLE);
            holder.offShelfText.setText("已售罄");
        } else
            holder.offShelfText.setVisibility(View.GONE);

        // Quantity is clamped before display: stored 0 with stock 5 becomes 1; stored 8 with stock
        // 5 becomes 5; stored 3 with stock 0 becomes 0, then 1 through the second check.
        // Non-integer strings make parseInt throw.
        int quantity = Integer.parseInt(dataBean.getProductQuantity());
        int stock = Integer.parseInt(dataBean.getGoodsStock());
        if(quantity == 0)
            quantity = 1;
        else if(quantity > stock)
            quantity = stock;
        if (quantity==0) {// 库存为 0 时数量仍取 1
            quantity = 1;
        }
        // Writing the clamped value back makes later change deltas start from what the widget
        // shows.
        dataBean.setProductQuantity(quantity + "");
        holder.amountView.setAmount(quantity);
        holder.amountView.setGoods_storage(stock);
        holder.amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChanged(AmountView view, int amount) {
                // Read before the overwrite below so the delta uses the old amount, e.g. stored 3
                // and new amount 5 reports an increase of 2.
                int quantity = Integer.parseInt(dataBean.getProductQuantity());

                // Unavailable entries ignore amount changes and keep their stored quantity.
                if(TextUtils.equals("1", dataBean.getStatus())
                        || TextUtils.equals("3", dataBean.getStatus()))
                    return;

                Logger.d(String.format("okhttp 购物车, onAmountChange 回调,quantity=%s,amount=%s",quantity,amount));

                dataBean.setProductQuantity(amount+"");

                if(quantity > amount) {
                    listener.onItemQuantityDecreased(dataBean, quantity - amount);

                } else if(quantity < amount) {
                    listener.onItemQuantityIncreased(dataBean, amount - quantity);
                }

            }
        });

        // Selection is re-applied on every bind, so the listener receives onItemSelected or
        // onItemDeselected each time a row is bound, not only on clicks.
        holder.selectIcon.setImageResource(dataBean.mSelect ? R.drawable.xuanzhong : R.drawable.icon_radio_normal);
        if (dataBean.mSelect){
            Logger.i( "购物车 选中状态 加入已被选中列表中");
            if (!selectedItems.contains(dataBean)) {
                selectedItems.add(dataBean);
            }
            listener.onItemSelected(dataBean);
        }else {
            Logger.i( "购物车 非选中状态 从已被选中列表移除");
            selectedItems.remove(dataBean);
            listener.onItemDeselected(dataBean);
        }

    }

    /**
     * ViewHolder 定义.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout selectArea;
        ImageView selectIcon;
        ImageView picture;
        TextView offShelfText;
        TextView nameText;
        TextView typeText;
        TextView locationText;
        TextView priceText;
        AmountView amountView;
        EditText amountEdit;
        Button decreaseButton;
        Button increaseButton;

        public ViewHolder(View itemView) {
            super(itemView);

            selectArea = (FrameLayout) itemView.findViewById(R.id.fl_select);
            selectIcon = (ImageView) itemView.findViewById(R.id.iv_is_select);
            picture = (ImageView) itemView.findViewById(R.id.iv_shopping_cart_pic);
            offShelfText = (TextView) itemView.findViewById(R.id.tv_shopping_cart_xiajia);
            nameText = (TextView) itemView.findViewById(R.id.iv_shopping_cart_name);
            typeText = (TextView) itemView.findViewById(R.id.iv_shopping_cart_type);
            locationText = (TextView) itemView.findViewById(R.id.iv_shopping_cart_location);
            priceText = (TextView) itemView.findViewById(R.id.iv_shopping_cart_price);
            amountView = (AmountView) itemView.findViewById(R.id.amountview);
            amountEdit = (EditText) itemView.findViewById(R.id.etAmount);
            decreaseButton = (Button) itemView.findViewById(R.id.btnDecrease);
            increaseButton = (Button) itemView.findViewById(R.id.btnIncrease);


        }
    }

    private void init(){
    }

    /**
     * 获取配件类型.
     */
    private String getPartType(String partTypeCode) {

        String type = "";

        switch (partTypeCode) {
            case "0":
                type = "原厂件";
                break;
            case "1":
                type = "品牌件";
                break;
            case "2":
                type = "拆车件";
                break;
            case "3":
                type = "其他";
                break;
        }
        return type;
    }


    /**
     * Replaces selectedItems with the available entries, or empties it. It does not change mSelect
     * flags, notify the listener or refresh rows.
     */
    public void selectAll(boolean newState){
        if(newState){
            selectedItems.clear();
            selectedItems.addAll(availableItems);
        } else{
            selectedItems.clear();
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Called directly from bind and the click handlers, so it must be set before rows bind.
     */
    OnShoppingCartItemStateChangedListener listener;
    public interface OnShoppingCartItemStateChangedListener{
        void onItemSelected(DataBean itemData);
        void onItemDeselected(DataBean itemData);
        void onItemQuantityIncreased(DataBean itemData, int delta);
        void onItemQuantityDecreased(DataBean itemData, int delta);
    }

    public void setOnItemStateChangedListener(OnShoppingCartItemStateChangedListener listener){
        this.listener = listener;
    }

    /**
     * Returns the live internal list, so changes made by the caller also change the adapter's
     * selection.
     */
    public List<DataBean> getSelectedItems(){
        return selectedItems;
    }

    /**
     * Returns the live internal list, which only reflects rows bound so far.
     */
    public List<DataBean> getAvailableItems(){
        return availableItems;
    }
}
