/*
 * Adapter that lists the car models a product fits, one row each, with the brand name and the
 * model name in two text views. Row views are recycled through a ViewHolder stored in the tag. The
 * list is kept by reference, not copied, so changes to it need notifyDataSetChanged to be shown.
 */
package com.bellavan.b2b.qifuyun_android.app.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.RespProductDetailEntity;

import java.util.List;

/**
 * 商品详情(新版)的适配车型列表：每行汽车品牌和车型名称。
 */
public class ProductBrandNewAdapter extends BaseAdapter {

    private Context context;
    /**
     * A null list is allowed and reads as empty in getCount.
     */
    private List<RespProductDetailEntity.DataBean.GoodsCarModelsBean> carModels;

    public ProductBrandNewAdapter(Context context, List<RespProductDetailEntity.DataBean.GoodsCarModelsBean> carModels) {
        this.context = context;
        this.carModels = carModels;
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list keeps getItem and getView from being called.
        return carModels == null ? 0 : carModels.size();
    }

    @Override
    public Object getItem(int position) {
        // Valid only for positions below getCount().
        return carModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The row is inflated against parent for its layout params but not attached; the
            // AdapterView attaches it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_brand_new, parent, false);
            holder = new ViewHolder();
            holder.brandText = (TextView) convertView.findViewById(R.id.tv_car_brand_name);
            holder.modelText = (TextView) convertView.findViewById(R.id.tv_car_model_name);
            // The holder rides in the tag, so reused rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RespProductDetailEntity.DataBean.GoodsCarModelsBean carModel = carModels.get(position);
        // Brand and model are set as given, with no separator or suffix added.
        holder.brandText.setText(carModel.getBrandName());
        holder.modelText.setText(carModel.getModelName());
        return convertView;
    }

    /**
     * A static nested class, so it holds no adapter reference.
     */
    static class ViewHolder {
        TextView brandText;
        TextView modelText;
    }
}
