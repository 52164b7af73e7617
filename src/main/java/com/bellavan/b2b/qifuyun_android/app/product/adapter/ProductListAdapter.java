/*
 * Shows product search results as list rows and opens a product's detail screen when its row is
 * tapped. getView recycles rows through a ViewHolder kept in the view tag. It then fills the name,
 * OEM code, stock, sales, price and picture from goodsList, which setGoodsList may replace at any
 * time. Whether the price shows depends on the item's bargaining flag, the current user's type and
 * whether a price is present.
 */
package com.bellavan.b2b.qifuyun_android.app.product.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ProductListEntity;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductDetailActivity;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

import java.util.List;

public class ProductListAdapter extends BaseAdapter {

    private Context context;
    private List<ProductListEntity.GoodsListBean> goodsList;

    public ProductListAdapter(Context context , List<ProductListEntity.GoodsListBean> goodsList){
        this.context = context ;
        this.goodsList = goodsList ;

    }

    public void setGoodsList(List<ProductListEntity.GoodsListBean> goodsList){
        // A null list is ignored and the old list is kept, but a redraw is still requested.
        if (goodsList!=null){
            this.goodsList = goodsList;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return goodsList.size() ;
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView == null){
            convertView = View.inflate(context, R.layout.item_product_list,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // A null item skips all binding, so the row shows whatever was last bound to that recycled
        // view, or the fresh layout.
        if (goodsList.get(position) != null) {
            holder.productNameTv.setText(goodsList.get(position).getGoodsName());
            holder.oemeTv.setText("OEM码：" + goodsList.get(position).getOem());
            holder.kucunTv.setText("库存：" + goodsList.get(position).getGoodsStock());
            holder.xiaoliangTv.setText("销量：" + goodsList.get(position).getSales());

            // The price is hidden when the item's bargaining flag is "1" or when isUserTypeTwo is
            // true. getBargaining must not return null here, since equals is called on it.
            if (goodsList.get(position).getBargaining().equals("1") || UserManager.getInstance().isUserTypeTwo()) {
                holder.jiageTv.setVisibility(View.GONE);
            } else {
                // A price of "12.00" shows as ¥12.00; an empty price hides the view instead of
                // showing a bare ¥.
                if (!StringUtils.isEmpty(goodsList.get(position).getGoodsPrice())){
                    holder.jiageTv.setVisibility(View.VISIBLE);
                    holder.jiageTv.setText("¥" + goodsList.get(position).getGoodsPrice());
                }else {
                    holder.jiageTv.setVisibility(View.GONE);
                }
            }
            String imageUrl = ImagePathUtils.getImageUrl(goodsList.get(position).getPicname());
            DisplayImageView.displayImage(context,holder.product_img,imageUrl);
            // Each bind replaces the previous listener, so a recycled row always opens its current
            // item.
            holder.itemLy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    // The item is read from goodsList when the row is tapped, not when it was
                    // bound, so it reflects any list that setGoodsList swapped in at that
                    // position.
                    intent.putExtra("id",goodsList.get(position).getGoodsId());
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.oeme_tv)
        TextView oemeTv;
        @BindView(R.id.kucun_tv)
        TextView kucunTv;
        @BindView(R.id.xiaoliang_tv)
        TextView xiaoliangTv;
        @BindView(R.id.jiage_tv)
        TextView jiageTv;
        @BindView(R.id.product_list_item_layout)
        View itemLy;
        @BindView(R.id.product_img)
        ImageView product_img;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
