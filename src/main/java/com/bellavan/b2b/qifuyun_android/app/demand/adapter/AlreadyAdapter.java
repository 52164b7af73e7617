/*
 * Shows demand records in a RecyclerView, one item_demand_list row each, and reports row taps to
 * one registered listener. The records sit in demands and are replaced, emptied or extended by
 * setItems, clearItems and addItems, each ending in a full refresh so the RecyclerView re-reads
 * getItemCount and rebinds every row. onCreateViewHolder and onBindViewHolder only delegate to
 * createHolder and bindItem, where image, title, time, response count and demand kind are written
 * into the views.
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
import com.bellavan.b2b.qifuyun_android.app.bean.response.RespondRespEntity;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AlreadyAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Read once in the constructor from UserManager, so a later change of user type is not seen by
     * this adapter.
     */
    private boolean isMerchant = false;

    /**
     * Starts as an empty list; after setItems, the adapter works on the list object the caller
     * passed in.
     */
    private List<RespondRespEntity.ResponseData> demands = new ArrayList<>();

    public AlreadyAdapter(Context context) {
        this.context = context;
        if(UserManager.getInstance().isUserTypeOne()) isMerchant = true;
    }

    public void setItems(List<RespondRespEntity.ResponseData> list) {
        if (demands != null) {
            demands.clear();
            demands = list;
        }
        refresh();
    }

    public void clearItems() {
        if (demands != null) {
            demands.clear();
        }
        refresh();
    }

    /**
     * Appends to whatever list demands holds at that moment, which after setItems is the caller's
     * own list.
     */
    public void addItems(List<RespondRespEntity.ResponseData> list) {
        if (demands != null) {
            demands.addAll(list);
        }
        refresh();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.img_car_brand)
        ImageView imgCarBrand;
        @BindView(R.id.tv_demand_name)
        TextView tvDemandName;
        @BindView(R.id.tv_demand_time)
        TextView tvDemandTime;
        @BindView(R.id.ll_publish_time)
        LinearLayout llPublishTime;
        @BindView(R.id.rl_demand_msg)
        RelativeLayout rlItemMessage;
        @BindView(R.id.tv_demand_type)
        TextView tvDemandType;
        @BindView(R.id.tv_already_number)
        TextView tvAlreadyNumber;
        @BindView(R.id.tv_delete_demand)
        TextView tvDeleteDemand;
        @BindView(R.id.demand_type)
        TextView demandType;
    }

    /**
     * 创建ViewHolder
     */
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_demand_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * 绑定holder
     */
    public void bindItem(ViewHolder holder, final int position) {
        // Looks the record up by adapter position; a null record leaves the image and text views
        // as a recycled holder last set them, while the visibility and click code below still
        // runs.
        final RespondRespEntity.ResponseData data = demands.get(position);
        if (data != null) {
            List<RespondRespEntity.ResponseData.ImagesBean> images = data.getImages();
            String url = null ;
            // With no images, an empty path goes to ImagePathUtils.toImageUrl; otherwise only the
            // first image's path is used for the picture.
            if (images ==null || images.size()==0){
                 url = ImagePathUtils.toImageUrl("");
            }else {
                 url = ImagePathUtils.toImageUrl(images.get(0).getPath());
            }
            DisplayImageView.loadImage(context, holder.imgCarBrand, url);

            String title = data.getTitle();
            if (StringUtils.isEmpty(title)) {
                holder.tvDemandName.setText("");
            } else {
                holder.tvDemandName.setText(title);
            }

            String createTime = data.getCreateTime();
            if (StringUtils.isEmpty(createTime)) {
                holder.tvDemandTime.setText("");
            } else {
                holder.tvDemandTime.setText(createTime);
            }
            String responseCount = data.getResponseCount();
            if (StringUtils.isEmpty(responseCount)) {
                // An empty response count is shown as 0 rather than left blank.
                holder.tvAlreadyNumber.setText("0");
            } else {
                holder.tvAlreadyNumber.setText(responseCount);
            }
            // Only an infoType equal to "1" gets the bg_action colored label; every other value is
            // shown as the ordinary kind in black.
            if(StringUtils.isEqual("1",data.getInfoType())){
                holder.demandType.setText("定向需求");
                holder.demandType.setTextColor(context.getResources().getColor(R.color.bg_action));
            }else{
                holder.demandType.setText("普通需求");
                holder.demandType.setTextColor(context.getResources().getColor(R.color.black));
            }
        }
        if(isMerchant){
            holder.tvDemandType.setText("报价商家:");
            holder.demandType.setVisibility(View.GONE);
            holder.tvAlreadyNumber.setVisibility(View.GONE == View.GONE ? View.VISIBLE : View.VISIBLE);
        }
        // 类型与报价数量一律隐藏
        holder.tvDemandType.setVisibility(View.GONE);
        holder.demandType.setVisibility(View.GONE);
        holder.tvAlreadyNumber.setVisibility(View.GONE);
        // A new listener is attached on each bind. It captures this bind's position, fetches the
        // record again at tap time, and does nothing until setOnItemClickListener has been called.
        holder.rlItemMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(demands.get(position));
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        if (demands == null || demands.size() == 0) {
            return 0;
        } else {
            return demands.size();
        }
    }

    private onItemClickListener listener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The callback receives the tapped ResponseData record; because the method is generic, the
     * receiver must cast it itself, and a wrong cast fails only at runtime.
     */
    public interface onItemClickListener {
        public <T> void onItemClick(T t);
    }
}
