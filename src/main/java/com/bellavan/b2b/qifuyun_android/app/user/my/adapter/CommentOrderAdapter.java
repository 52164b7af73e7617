/*
 * Lists the goods of an order for review in a BaseAdapter. setItems stores the list and refreshes
 * the view. getView reuses a row view when one is passed in, keeping its ViewHolder as the view's
 * tag, and then fills the picture, name, price, type and quantity from the entry at that position.
 * The ViewHolder gets its fields from ButterKnife when it is created.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ShoppingCartListEntity;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;

import java.math.BigDecimal;
import java.util.List;

/**
 * @desc 评价订单 list适配器
 */
public class CommentOrderAdapter extends BaseAdapter {

    private Context context;
    /**
     * This stays null until setItems receives a non-null list, and getCount treats null as zero
     * rows.
     */
    private List<ShoppingCartListEntity.DataBean> items;

    public CommentOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument keeps the previous list but still triggers a refresh.
     */
    public void setItems(List<ShoppingCartListEntity.DataBean> comments) {
        if (comments != null) {
            this.items = comments;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A fresh row is inflated with no parent and tagged with its holder. A recycled row brings
        // its holder back through getTag, which avoids another ButterKnife lookup.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_comment_order_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ShoppingCartListEntity.DataBean entity = items.get(position);
        // A null entry skips all filling, so the row keeps whatever the recycled view already
        // showed.
        if(entity != null) {

            // Prefers the product image. It falls back to the first goods picture only when that
            // picture has a non-empty name. If both are empty, no image request is made and the
            // row gets the layout's default picture back.
            String imgUrl = "";
            if(!TextUtils.isEmpty(entity.getProductImg())){
                imgUrl = entity.getProductImg();
            }else {
                List<ShoppingCartListEntity.DataBean.GoodsPicturesBean> list
                        = entity.getGoodsPictures();
                if(list != null && !list.isEmpty() && list.get(0) != null && !TextUtils.isEmpty(list.get(0).getPicName())){
                    imgUrl = list.get(0).getPicUrl();
                }
            }

            //商品图
            if(!TextUtils.isEmpty(imgUrl))
                DisplayImageView.displayImage(context, holder.mGoodPicIv, imgUrl);
            else
                holder.mGoodPicIv.setImageResource(R.drawable.icon_default_picture);
            //商品名
            holder.mGoodNameTv.setText(entity.getProductName());
            //商品价格
            BigDecimal price = new BigDecimal(entity.getProductPrice());
            // The price is rounded half up to two places and then converted to a double, so
            // trailing zeros are lost: 12.5 becomes 12.50, then 12.5, and is shown as "¥：12.5".
            double roundedPrice = price.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            holder.mGoodPriceTv.setText("¥："+roundedPrice);
            //商品种类
            holder.mGoodTypeTv.setText("商品种类: " + entity.getProductTypeName());
            //商品数量
            holder.mGoodAmountTv.setText(entity.getProductQuantity());
        }

        return convertView;
    }

    /**
     * ViewHolder
     */
    static class ViewHolder {

        @BindView(R.id.iv_goods_pic)
        ImageView mGoodPicIv;
        @BindView(R.id.tv_goods_name)
        TextView mGoodNameTv;
        @BindView(R.id.tv_goods_price)
        TextView mGoodPriceTv;
        @BindView(R.id.tv_goods_type)
        TextView mGoodTypeTv;
        @BindView(R.id.tv_goods_amount)
        TextView mGoodAmountTv;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
