/*
 * Shows search-result goods as list rows with a thumbnail, name, price, city and fitting brands,
 * and opens ProductDetailNewActivity on tap. getView recycles rows through the ViewHolder stored
 * in the view tag. The brand string built while binding is both shown in the row and sent with the
 * goods id to the detail screen.
 */
package com.bellavan.b2b.qifuyun_android.app.product.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.SearchProductListEntity;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductDetailNewActivity;

import java.util.List;

public class ProductListNewAdapter extends BaseAdapter {

    private Context context;
    private List<SearchProductListEntity.DataBean.GoodsBean> goodsList;

    public ProductListNewAdapter(Context context , List<SearchProductListEntity.DataBean.GoodsBean> goodsList){
        this.context = context ;
        this.goodsList = goodsList ;

    }

    public void setGoodsList(List<SearchProductListEntity.DataBean.GoodsBean> goodsList){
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
            convertView = View.inflate(context, R.layout.item_product_list_new,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // A null item skips all binding, so the row shows whatever was last bound to that recycled
        // view, or the fresh layout.
        if (goodsList.get(position) != null) {
            holder.productNameTv.setText(goodsList.get(position).getGoodsName());
            // The price and city are shown exactly as supplied, with no currency prefix.
            holder.priceTv.setText(goodsList.get(position).getGoodsPrice());
            holder.positionTv.setText(goodsList.get(position).getCityName());
            final StringBuilder brandBuilder = new StringBuilder();
            // Each name is followed by a space, so ["A", "B"] becomes "A B " with a trailing
            // space; a null or empty list gives an empty string.
            if (goodsList.get(position).getFitBrandName()!=null && goodsList.get(position).getFitBrandName().size()>0) {
                for (int j = 0; j < goodsList.get(position).getFitBrandName().size(); j++) {
                    brandBuilder.append(goodsList.get(position).getFitBrandName().get(j)+" ");
                }
            }
            holder.brandTv.setText(brandBuilder.toString());
            // Only the first picture is loaded as the thumbnail. When there are no pictures, the
            // image view is set back to the layout's default picture.
            if (goodsList.get(position).getGoodsPic()!=null && goodsList.get(position).getGoodsPic().size()>0) {
                String imageUrl = goodsList.get(position).getGoodsPic().get(0) ;
                // The first picture string goes straight to the image loader, without
                // ImagePathUtils.
                DisplayImageView.displayImage(context, holder.productImg, imageUrl);
            } else {
                holder.productImg.setImageResource(R.drawable.default_goods);
            }
            // Each bind replaces the previous listener, so a recycled row opens its current item.
            holder.productListItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, ProductDetailNewActivity.class);
                    // goodsId is looked up in goodsList at tap time, whereas fitBrand reuses the
                    // string built during this bind.
                    intent.putExtra("goodsId", goodsList.get(position).getGoodsId());
                    intent.putExtra("fitBrand", brandBuilder.toString());
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.product_img)
        ImageView productImg;
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.brand_tv)
        TextView brandTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.position_tv)
        TextView positionTv;
        @BindView(R.id.product_list_item_layout)
        LinearLayout productListItemLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
