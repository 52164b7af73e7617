/*
 * Shows product goods from QuickHotShopResp.ListDataBean in a RecyclerView, one card per item with
 * an image, a name and a price. onCreateViewHolder and onBindViewHolder pass their work to
 * createItemHolder and bindItem. setGoods replaces the list and addGoods appends to it, and both
 * redraw everything through refresh. A click on a card hands that row's bean to the OnItemCallBack
 * set through setListener, if one is set.
 */
package com.bellavan.b2b.qifuyun_android.app.home.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.shop.QuickHotShopResp;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class QuickHotShopAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty ArrayList, so addGoods works before any setGoods call. After setGoods,
     * the list is the caller's own instance.
     */
    List<QuickHotShopResp.ListDataBean> goods;
    private OnItemCallBack listener;
    private LayoutInflater inflater;
    private Context context;
    public QuickHotShopAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        goods = new ArrayList<>();
    }
    public List<QuickHotShopResp.ListDataBean> getGoods() {
        return goods;
    }
    public void setGoods(List<QuickHotShopResp.ListDataBean> list) {
        this.goods = list;
        refresh();
    }
    public void addGoods(List<QuickHotShopResp.ListDataBean> list) {
        // The new items are appended in place, but the whole list is redrawn instead of only the
        // added range.
        goods.addAll(list);
        refresh();
    }
    public void refresh() {
        notifyDataSetChanged();
    }
    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Passing parent gives the item layout its layout params. attachToRoot is false because
        // RecyclerView adds the view itself.
        View itemView = inflater.inflate(R.layout.item_quick_hot_shop, parent, false);
        return new ViewHolder(itemView);
    }
    public void bindItem(ViewHolder holder, int position) {
        final QuickHotShopResp.ListDataBean bean = goods.get(position);
        final ViewHolder mHolder = holder;
        if (bean != null) {
            String img = ImagePathUtils.getFullPath(bean.getGoodsPic());
            DisplayImageView.loadImage(context, mHolder.ivQuickShop, img, R.drawable.default_goods, R.drawable.default_goods);
            String title = bean.getGoodsName();
            // An empty title clears the text explicitly, so a recycled card does not keep the
            // previous product's name.
            if (StringUtils.isEmpty(title)) {
                mHolder.tvShopName.setText("");
            } else {
                mHolder.tvShopName.setText(title);
            }
            String price = bean.getGoodsPrice();
            if (StringUtils.isEmpty(price)) {
                mHolder.tvShopPrice.setText("");
            } else {
                // Price formatting, together with the bargaining flag, is left to
                // UIUtils.setPriceText.
                UIUtils.setPriceText(mHolder.tvShopPrice, bean.getBargaining(), price);
            }
        }
        // The listener field is read when the card is clicked, not when it is bound, so a later
        // setListener also affects cards already shown.
        mHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(bean);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0. Otherwise the count is the list size.
        return (goods == null || goods.size() == 0) ? 0 : goods.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        bindItem((ViewHolder) holder, position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_quick_shop)
        ImageView ivQuickShop;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_shop_price)
        TextView tvShopPrice;
        @BindView(R.id.card_view)
        CardView cardView;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Receives the bean captured when the clicked card was bound.
     */
    public interface OnItemCallBack {
        void onItemClick(QuickHotShopResp.ListDataBean bean);
    }
    public OnItemCallBack getListener() {
        return listener;
    }
    public void setListener(OnItemCallBack listener) {
        this.listener = listener;
    }
}
