/*
 * Shows a list of recommended goods as rows of name, brands, price, city and a picture. The
 * adapter holds a list of beans that setBeans can replace before it triggers a redraw. getView
 * reuses row views through a holder kept in each view's tag, so every field must be set again on
 * each call. The holder's views are bound through ButterKnife when the row is first inflated.
 */
package com.bellavan.b2b.qifuyun_android.app.product.adapter;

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
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.GoodsRecommendEntity;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;

import java.math.BigDecimal;
import java.util.List;

public class ProductRecommendedAdapter extends BaseAdapter {

    private Context context;
    /**
     * Backs getCount, getItem and getView, so it must not be null when the list asks for rows.
     */
    private List<GoodsRecommendEntity.ListDataBean> beans;

    public ProductRecommendedAdapter(Context context, List<GoodsRecommendEntity.ListDataBean>beans){
        this.context = context;
        this.beans = beans;
    }

    public void setBeans(List<GoodsRecommendEntity.ListDataBean> beans) {
        // A null list is ignored and the old rows stay, but the list still redraws.
        if (beans != null) {
            this.beans = beans;
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A new row is inflated and its holder stored as the tag, and recycled rows read that tag
        // back. This saves repeating the view lookups on every scroll.
        if (convertView == null){
            convertView = View.inflate(context, R.layout.item_product_recommended_list,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        GoodsRecommendEntity.ListDataBean bean = beans.get(position);

        // A null bean leaves a recycled row showing the previous item's values.
        if(bean != null){

            holder.productNameTv.setText(bean.getGoodsName());
            List<String> names = bean.getFitBrandName();
            holder.typeTv.setText(joinBrandNames(names));
            // The price is rounded half-up to two decimals, then turned back into a double, which
            // drops trailing zeros: 3.456 shows as "3.46" and 5.5 shows as "5.5", not "5.50".
            double price = new BigDecimal(bean.getGoodsPrice()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            holder.priceTv.setText(""+price);
            String cityName = bean.getCityName();
            // An empty or null city name shows a fixed placeholder text.
            holder.locationTv.setText(TextUtils.isEmpty(cityName) ? "未知":cityName);

            List<String> goodsPic = bean.getGoodsPic();
            // Only the first picture is loaded, and only when it is non-empty. Otherwise the row
            // gets the layout's default picture back.
            if (goodsPic.size()>0 && !TextUtils.isEmpty(goodsPic.get(0))){
                String imageUrl= ImagePathUtils.getImagePath(goodsPic.get(0));

                DisplayImageView.displayImage(context,holder.product_img,imageUrl);
            } else {
                holder.product_img.setImageResource(R.drawable.default_goods);
            }
        }

        return convertView;
    }
    /**
     * Each name is followed by two spaces, trailing ones included: ["A", "B"] gives "A  B  ", and
     * an empty list gives "".
     */
    private String joinBrandNames(List<String> names) {
        StringBuilder builder = new StringBuilder();
        for (String name : names) {
            builder.append(name + "  ");
        }

        return builder.toString();
    }

    /**
     * Fields are filled by the matching binding class, so their names and types must match what it
     * assigns.
     */
    static class ViewHolder {
        @BindView(R.id.product_name_tv)
        TextView productNameTv;
        @BindView(R.id.product_type_tv)
        TextView typeTv;
        @BindView(R.id.product_price_tv)
        TextView priceTv;
        @BindView(R.id.product_location_tv)
        TextView locationTv;
        @BindView(R.id.recommend_product_list_item_layout)
        View itemLy;
        @BindView(R.id.product_img)
        ImageView product_img;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
