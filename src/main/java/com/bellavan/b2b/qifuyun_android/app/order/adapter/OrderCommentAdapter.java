/*
 * Shows the products of an order on a comment screen as a list, one row per detail bean with
 * image, name, type, price and quantity. setBeans swaps in the caller's list and asks the list
 * view to redraw, and getView then reads rows from that list by position. Row views are recycled:
 * the holder built when a row is first inflated is kept in the view's tag, so later calls skip the
 * id lookups.
 */
package com.bellavan.b2b.qifuyun_android.app.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderInfoCommentResp;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderCommentAdapter extends BaseAdapter {
    private Context context;

    /**
     * Starts as an empty list; setBeans replaces it with the caller's list object, which may be
     * null.
     */
    private List<OrderInfoCommentResp.DataBean.OrderDetailsListBean> beans;
    private LayoutInflater inflater;

    public OrderCommentAdapter(Context context) {
        this.context = context;
        beans = new ArrayList<OrderInfoCommentResp.DataBean.OrderDetailsListBean>();
        inflater = LayoutInflater.from(context);
    }

    public void setBeans(final List<OrderInfoCommentResp.DataBean.OrderDetailsListBean> beans) {
        if (this.beans != null) {
            this.beans.clear();
            this.beans = beans;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, which setBeans can store, counts as zero rows.
        return beans == null || beans.size() == 0 ? 0 : beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with the parent for its layout params but not attached, because the list
            // view attaches the row itself.
            convertView = inflater.inflate(R.layout.item_seller_comment, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row carries the holder stored when it was first inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        OrderInfoCommentResp.DataBean.OrderDetailsListBean orderDetailsListBean = beans.get(position);
        if (orderDetailsListBean != null) {
            String url = ImagePathUtils.getImageUrl(orderDetailsListBean.getProductImg());
            DisplayImageView.display(context, viewHolder.imgOrder, url);
            viewHolder.tvOrderName.setText(orderDetailsListBean.getProductMsg() + "");
            viewHolder.tvPartsType.setText(orderDetailsListBean.getProductTypeName());
            viewHolder.tvOrderPrice.setText("¥" + orderDetailsListBean.getProductPrice());
            // Concatenating with "" passes a String, so setText treats the value as text rather
            // than, for an int, as a resource id.
            viewHolder.tvPartsNumber.setText(orderDetailsListBean.getProductQuantity() + "");
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.img_order)
        ImageView imgOrder;
        @BindView(R.id.tv_order_name)
        TextView tvOrderName;
        @BindView(R.id.tv_parts_type)
        TextView tvPartsType;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.tv_parts_number)
        TextView tvPartsNumber;

        /**
         * ButterKnife.bind runs the generated binding, which throws if any annotated view is
         * missing from the row layout.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
