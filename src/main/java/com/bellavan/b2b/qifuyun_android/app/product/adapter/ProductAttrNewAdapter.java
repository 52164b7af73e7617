/*
 * Adapter for an AdapterView that shows one product specification per row: the attribute name
 * followed by a full-width colon, then the attribute value. Row views are recycled, with a
 * ViewHolder kept in each view's tag so the child lookups happen once per inflated row. The list
 * is held by reference, so later changes to it need notifyDataSetChanged to appear.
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
 * 商品详情(新版)的规格列表：每行 "属性名：属性值"。
 */
public class ProductAttrNewAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null; getCount treats null as an empty list.
     */
    private List<RespProductDetailEntity.DataBean.GoodsSpecificationsBean> specifications;

    public ProductAttrNewAdapter(Context context, List<RespProductDetailEntity.DataBean.GoodsSpecificationsBean> specifications) {
        this.context = context;
        this.specifications = specifications;
    }

    @Override
    public int getCount() {
        // A null list reports 0 rows, so the view asks for no items.
        return specifications == null ? 0 : specifications.size();
    }

    @Override
    public Object getItem(int position) {
        // The position must lie in 0..getCount()-1.
        return specifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing parent with attachToRoot false applies the parent's layout params without
            // adding the row; the AdapterView adds it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_attr_new, parent, false);
            holder = new ViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_attr_name);
            holder.valueText = (TextView) convertView.findViewById(R.id.tv_attr_value);
            // Storing the holder in the tag lets a recycled convertView skip findViewById.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RespProductDetailEntity.DataBean.GoodsSpecificationsBean specification = specifications.get(position);
        // For example, name "颜色" and value "红色" show as "颜色：" and "红色".
        holder.nameText.setText(specification.getAttributeName() + "：");
        holder.valueText.setText(specification.getAttributeValue());
        return convertView;
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class ViewHolder {
        TextView nameText;
        TextView valueText;
    }
}
