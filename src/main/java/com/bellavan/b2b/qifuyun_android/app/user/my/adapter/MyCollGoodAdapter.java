/*
 * Shows a user's collected goods in a RecyclerView and routes row actions back to the owning
 * MyGoodsFragment. The fragment supplies the Activity used for image loading and for starting
 * ProductDetailActivity when a row is tapped. It also receives cancelCollect with the goods id
 * when the collection icon is tapped. setItems replaces the list and addItems appends to it, and
 * both notify the whole data set. bindItem fills the name, brand, price, applicable cars and first
 * picture of each row.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.collect.ResponCollectProductEntity;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductDetailActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.fragment.MyGoodsFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCollGoodAdapter extends RecyclerView.Adapter {
    /**
     * Starts as an empty ArrayList. After setItems it is the caller's own list, which addItems
     * then grows and getItems hands back without copying.
     */
    private List<ResponCollectProductEntity.ListDataBean> items;

    private MyGoodsFragment fragment;

    public MyCollGoodAdapter(MyGoodsFragment fragment) {
        this.fragment = fragment;
        items = new ArrayList<>();
    }

    /**
     * A null list is ignored with no refresh. Otherwise the current list is emptied in place
     * before the new reference is kept.
     */
    public void setItems(List<ResponCollectProductEntity.ListDataBean> lists) {
        if (lists != null) {
            items.clear();
            this.items = lists;
            notifyDataSetChanged();
        }
    }

    public List<ResponCollectProductEntity.ListDataBean> getItems() {
        return items;
    }

    /**
     * Appends to whatever list is current, including a list given earlier to setItems.
     */
    public void addItems(List<ResponCollectProductEntity.ListDataBean> list) {
        if (items != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    /**
     * Inflates item_my_collection_goods using the parent's layout params without attaching it, so
     * every row uses this layout whatever viewType is.
     */
    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_collection_goods, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(ViewHolder holder, final int position) {
        // Rows whose entry is null are left unfilled and get no new click listeners.
        if (items.get(position) != null) {
            holder.tvMyName.setText(items.get(position).getGoodsName());
            holder.goodsType.setText(items.get(position).getBrandname());
            holder.tvMoney.setText(items.get(position).getGoodsPrice());
            holder.tvApplyCarContent.setText(buildCarTypeText(items.get(position)));
            holder.goos_item_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The goods id is sent to the detail screen as a String extra named "id",
                    // built by concatenating the id with "".
                    Intent intent = new Intent(fragment.getActivity(), ProductDetailActivity.class);
                    intent.putExtra("id", items.get(position).getGoodsId() + "");
                    fragment.startActivity(intent);
                }
            });
            // Tapping the icon only hands the goods id to the fragment; this adapter does not
            // remove the row here.
            holder.ivCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.cancelCollect(items.get(position).getGoodsId());
                }
            });
            // Only the first picture's name is used. With no pictures, an empty name is passed to
            // ImagePathUtils.getImageUrl, and the result is loaded into the row's image.
            String photo = "";
            List<ResponCollectProductEntity.ListDataBean.GoodsPICIdBean> photoList =  items.get(position).getGoodsPICId();
            if(photoList != null && photoList.size()>0){
                photo = photoList.get(0).getPicName();
            }
            String goodsImg = ImagePathUtils.getImageUrl(photo);
            DisplayImageView.displayImage(fragment.getActivity(), holder.imgMyPicture, goodsImg);
        }
    }
    /**
     * A bargaining flag of "0" lists the vehicle names from getVehicle, and any other value lists
     * the part names from getGoodsCarType. A "、" follows every name, including the last, so
     * vehicles "A" and "B" give "A、B、". A null or empty source list gives "".
     */
    private String buildCarTypeText(ResponCollectProductEntity.ListDataBean bean){
        if(bean.getBargaining().equals("0")){
            if(bean.getVehicle() != null && bean.getVehicle().size() > 0){
                StringBuilder text = new StringBuilder();
                for(int count = 0 ; count < bean.getVehicle().size() ; count++){
                    text.append(bean.getVehicle().get(count).getVehicleName()).append("、");
                }
                return text.toString();
            }
        }else{
            if(bean.getGoodsCarType() != null && bean.getGoodsCarType().size() > 0){
                StringBuilder text = new StringBuilder();
                for(int count = 0 ; count < bean.getGoodsCarType().size() ; count++){
                    text.append(bean.getGoodsCarType().get(count).getPartsName()).append("、");
                }
                return text.toString();
            }
        }
        return "";
    }
    @Override
    public int getItemCount() {
        // Counts the current list, which after setItems is the caller's own list.
        return items.size();
    }


    /**
     * ButterKnife assigns these fields in the constructor from the ids in their annotations.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_my_picture)
        ImageView imgMyPicture;
        @BindView(R.id.tv_my_name)
        TextView tvMyName;
        @BindView(R.id.my_message)
        TextView myMessage;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_goods_type)
        TextView tvGoodsType;

        @BindView(R.id.goods_type)
        TextView goodsType;

        @BindView(R.id.rlGoodsTpe)
        RelativeLayout rlGoodsTpe;
        @BindView(R.id.tv_money_type)
        TextView tvMoneyType;
        @BindView(R.id.iv_collection)
        ImageView ivCollection;
        @BindView(R.id.tv_apply_car_content)
        TextView tvApplyCarContent;
        @BindView(R.id.goos_item_ly)
        View goos_item_ly;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
