/*
 * Shows demand orders in a RecyclerView, one inflated item_demand_list row per OrderData. Callers
 * change the list with setOrders, addOrders or clearOrders, and each of these ends in a full
 * refresh. RecyclerView then calls onCreateViewHolder and onBindViewHolder, which hand off to
 * inflateViewHolder and bindItem. bindItem fills the image, title, time and type label from the
 * order and passes row clicks to the listener given to setOnItemClickListener.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderRespEntity;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Starts as an empty list. setOrders swaps in the caller's list object, so later addOrders and
     * clearOrders change that list directly.
     */
    private List<OrderRespEntity.OrderData> orders = new ArrayList<>();

    public OrderAdapter(Context context) {
        this.context = context;
    }

    public void setOrders(List<OrderRespEntity.OrderData> orders) {
        // The old list is cleared before it is replaced, which also empties it for anyone else
        // still holding it. If null is passed, orders stays null, getItemCount reports 0, and this
        // check then skips every later replacement.
        if (this.orders != null) {
            this.orders.clear();
            this.orders = orders;
        }
        refresh();
    }

    public void clearOrders() {
        if (orders != null) {
            orders.clear();
        }
        refresh();
    }

    public void addOrders(List<OrderRespEntity.OrderData> orders) {
        if (this.orders != null) {
            this.orders.addAll(orders);
        }
        refresh();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    /**
     * item布局模式
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_demand_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 绑数据
     */
    public void bindItem(ViewHolder holder, int position) {
        // Position indexes straight into orders, so it must be below getItemCount.
        OrderRespEntity.OrderData order = this.orders.get(position);
        if (order != null) {
            List<OrderRespEntity.OrderData.ImagesBean> imgs = order.getImages();
            // Only the first image is shown; with no images, the empty path still goes through
            // ImagePathUtils.
            String url = "";
            if (imgs != null && imgs.size() != 0) {
                url = imgs.get(0).getPath();
            }
            String img = ImagePathUtils.getImagePath(url);
            DisplayImageView.displayImage(context, holder.imgCarBrand, img);
            holder.tvDeleteDemand.setVisibility(View.GONE);
            String title = order.getTitle();
            if (StringUtils.isEmpty(title)) {
                holder.tvDemandName.setText("");
            } else {
                holder.tvDemandName.setText(title);
            }
            String time = order.getCreateTime();
            if (StringUtils.isEmpty(time)) {
                holder.tvDemandTime.setText("");
            } else {
                holder.tvDemandTime.setText(time);
            }
            // An info type of exactly "1" labels the row as a directed demand in the bg_action
            // colour; any other value gives the ordinary demand label in black.
            if (StringUtils.equals("1", order.getInfoType())) {
                holder.demandType.setText("定向需求");
                holder.demandType.setTextColor(context.getResources().getColor(R.color.bg_action));
            } else {
                holder.demandType.setText("普通需求");
                holder.demandType.setTextColor(context.getResources().getColor(R.color.black));
            }
        }
        // These three views are hidden for every row, whether or not the order was null.
        holder.tvDemandType.setVisibility(View.GONE);
        holder.demandType.setVisibility(View.GONE);
        holder.tvAlreadyNumber.setVisibility(View.GONE);

        holder.rlItemMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // The position captured at bind time picks the order handed to the listener;
                    // clicks do nothing while no listener is set.
                    itemClickListener.onItemClick(orders.get(position));
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (orders == null || orders.size() == 0) {
            return 0;
        }
        return orders.size();
    }

    /**
     * The callback is generic, but the only call in this adapter passes an OrderData.
     */
    public interface onItemClickListener {
        <T> void onItemClick(T order);
    }

    private onItemClickListener itemClickListener;

    /**
     * item点击监听
     */
    public void setOnItemClickListener(onItemClickListener itemClickListenerListener) {
        this.itemClickListener = itemClickListenerListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_car_brand)
        ImageView imgCarBrand;
        @BindView(R.id.tv_demand_name)
        TextView tvDemandName;
        @BindView(R.id.tv_demand_time)
        TextView tvDemandTime;
        @BindView(R.id.ll_publish_time)
        LinearLayout llPublishTime;
        @BindView(R.id.tv_demand_type)
        TextView tvDemandType;
        @BindView(R.id.demand_type)
        TextView demandType;
        @BindView(R.id.tv_already_number)
        TextView tvAlreadyNumber;
        @BindView(R.id.tv_delete_demand)
        TextView tvDeleteDemand;
        @BindView(R.id.rl_demand_msg)
        RelativeLayout rlItemMessage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
