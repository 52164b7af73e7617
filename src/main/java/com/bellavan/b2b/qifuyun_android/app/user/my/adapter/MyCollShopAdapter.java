/*
 * Shows the user's collected shops in a RecyclerView. Each row gets the shop name, car brands,
 * address, services and owner photo, and tapping the row opens the store detail screen. The list
 * starts empty. setShops replaces it, clearShops empties it and addShops extends it, and each of
 * these redraws the whole list. The click handler looks the entry up again when tapped, so the
 * detail screen gets whatever entry sits at that index at click time.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.collect.ResponCollectStroeEntity;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.store.activity.StoreDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCollShopAdapter extends RecyclerView.Adapter<MyCollShopAdapter.ViewHolder> {


    private Context context;
    public MyCollShopAdapter(Context context) {
        this.context = context;
        shops = new ArrayList<>();
    }
    List<ResponCollectStroeEntity.ListDataBean> shops;

    /**
     * A null argument is ignored and the current list stays. Otherwise the caller's own list
     * object is kept, so later clearShops and addShops calls change that same object.
     */
    public void setShops(List<ResponCollectStroeEntity.ListDataBean> shops) {
        if (shops != null) {
            this.shops = shops;
            notifyDataSetChanged();
        }

    }

    public void clearShops() {
        if(shops!=null){
            shops.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * The argument must be non-null because addAll reads it. New entries go after those already
     * shown.
     */
    public void addShops(List<ResponCollectStroeEntity.ListDataBean> list) {
        if (shops != null) {

            shops.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_collection_shop,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(shops.get(position)!=null){
            holder.tvMyMessage.setText(shops.get(position).getStoreName());
            // A new listener is set on every bind, replacing the one left by whatever entry this
            // holder showed before.
            holder.shop_item_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent sellerDetailsActivity = new Intent(context, StoreDetailActivity.class);
                    sellerDetailsActivity.putExtra("storeLogo",shops.get(position).getStoreLogo());
                    // Appending an empty string makes these two extras Strings whatever the
                    // getters return, while the other extras keep the getters' own types.
                    sellerDetailsActivity.putExtra("sellerNameTv",shops.get(position).getStoreName()+"");
                    sellerDetailsActivity.putExtra("imNeedUserName",shops.get(position).getUserPhone()+"");
                    sellerDetailsActivity.putExtra("storeId",shops.get(position).getStoreId());
                    sellerDetailsActivity.putExtra("adress",shops.get(position).getStoreAddress());

                    context.startActivity(sellerDetailsActivity);
                }
            });
            holder.myMessage.setText(shops.get(position).getCarBrandStr());
            holder.dizhi_tv.setText(shops.get(position).getStoreAddress());
            holder.peijian_tv.setText(shops.get(position).getServiceStr());


            ResponCollectStroeEntity.ListDataBean.UserdetailBean userdetail = shops.get(position).getUserdetail();
            // 加载头像
            final String currentPath;
            // With no user detail an empty photo name is resolved instead, so the row still asks
            // the image loader for a picture.
            currentPath=ImagePathUtils.getImagePath(userdetail != null ? userdetail.getUserPhotoName() : "");
            DisplayImageView.displayImage(context,holder.imgMyPicture, currentPath);

        }
    }

    @Override
    public int getItemCount() {
        // The count reads the live list, so it follows every change made through the three list
        // methods.
        return shops.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.img_my_picture)
        ImageView imgMyPicture;
        @BindView(R.id.tv_my_message)
        TextView tvMyMessage;
        @BindView(R.id.ll_my_need)
        LinearLayout llMyNeed;
        @BindView(R.id.my_message)
        TextView myMessage;
        @BindView(R.id.shop_item_ly)
        View shop_item_ly;
        @BindView(R.id.dizhi_tv)
        TextView dizhi_tv;
        @BindView(R.id.peijian_tv)
        TextView peijian_tv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
