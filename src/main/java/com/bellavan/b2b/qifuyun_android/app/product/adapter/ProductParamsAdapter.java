/*
 * Adapter for the product parameter list: each row puts the parameter name on the left and its
 * value on the right, taken from the specification beans of the product detail response. Rows are
 * recycled with a ViewHolder kept in the view tag. The list reference is stored as passed, so
 * changes to it need notifyDataSetChanged.
 */
package com.bellavan.b2b.qifuyun_android.app.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ResponProductDetailEntity;

import java.util.List;

/**
 * 商品参数列表：每行左边参数名，右边参数值。
 */
public class ProductParamsAdapter extends BaseAdapter {

    private Context context;
    /**
     * May be null, which getCount reports as no rows.
     */
    private List<ResponProductDetailEntity.ListDataBean.SpecificationsBean> params;

    public ProductParamsAdapter(Context context, List<ResponProductDetailEntity.ListDataBean.SpecificationsBean> params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public int getCount() {
        // With 0 rows the view requests no items, so the other methods never see a null list.
        return params == null ? 0 : params.size();
    }

    @Override
    public Object getItem(int position) {
        // The position must be below getCount(); anything else fails in List.get.
        return params.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id; it is not stable if the list is changed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // attachToRoot is false because the AdapterView adds the row itself; parent only
            // supplies layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_product_params, parent, false);
            holder = new ViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_param_name);
            holder.valueText = (TextView) convertView.findViewById(R.id.tv_param_value);
            // Caching the holder in the tag avoids repeating the lookups when a row is recycled.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ResponProductDetailEntity.ListDataBean.SpecificationsBean param = params.get(position);
        // Unlike the attribute adapter, no colon is appended here; the name is shown as is.
        holder.nameText.setText(param.getAttributeName());
        holder.valueText.setText(param.getAttributeValue());
        return convertView;
    }

    /**
     * Static, so each holder is independent of the adapter instance.
     */
    static class ViewHolder {
        TextView nameText;
        TextView valueText;
    }
}
