/*
 * Feeds store rows to a list view. getView inflates item_seller_list only for a row that is not
 * being reused, keeps a ViewHolder in the row's tag, and fills name, address, brand, service tag
 * and logo from the item at that position. A click on the chat icon calls contactStore with the
 * row position; contactStore reads that store's mobile number and either shows a toast when it is
 * empty or opens a store chat. setStoreList swaps the list and redraws, and the phone and chat
 * icons show only when UserManager reports isUserTypeOne.
 */
package com.bellavan.b2b.qifuyun_android.app.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.store.ResponSelectStoreEntity;
import com.bellavan.b2b.qifuyun_android.app.im.util.ChatUtils;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;

import java.util.List;

/**
 * 店铺列表
 *
 */
public class StoreListAdapter extends BaseAdapter {
    private Context context;
    private List<ResponSelectStoreEntity.StoreListBean> storeList;

    public StoreListAdapter(Context context, List<ResponSelectStoreEntity.StoreListBean> storeList) {
        this.context = context;
        this.storeList = storeList;
    }

    /**
     * A null list is ignored, so the old rows stay on screen and no redraw happens.
     */
    public void setStoreList(List<ResponSelectStoreEntity.StoreListBean> stores) {
        if (stores != null) {
            this.storeList = stores;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // getCount, getItem, getView and contactStore all read this one list reference, so row
        // positions always index into the list set last.
        return storeList.size();
    }

    @Override
    public Object getItem(int position) {
        return storeList.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The id is the position itself, so ids shift when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Rows are reused: only a new row is inflated and bound, and a recycled row brings back
        // its holder from its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_seller_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (storeList.get(position) != null) {
            viewHolder.addresstv.setText(storeList.get(position).getStoreAddress());
            viewHolder.sellerNameTv.setText(storeList.get(position).getStoreName());
            viewHolder.pinpaiTv.setText(storeList.get(position).getStoreCarBrandName());
            viewHolder.zhuyingTv.setText(storeList.get(position).getStoreServerTag());
            // A new listener is set on each bind so that a click uses this call's position, not
            // the position the recycled row was bound with earlier.
            viewHolder.mg_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    contactStore(position);
                }
            });
            DisplayImageView.displayImage(context, viewHolder.store_img, ImagePathUtils.getImageUrl(storeList.get(position).getStoreLogo()));
        }
        // This runs for every row, a null item included, so the icons' visibility always follows
        // the current user's type.
        if (UserManager.getInstance().isUserTypeOne()) {
            viewHolder.phoneIv.setVisibility(View.VISIBLE);
            viewHolder.mg_iv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.phoneIv.setVisibility(View.GONE);
            viewHolder.mg_iv.setVisibility(View.GONE);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.seller_name_tv)
        TextView sellerNameTv;
        @BindView(R.id.pinpai_tv)
        TextView pinpaiTv;
        @BindView(R.id.tv_address)
        TextView addresstv;
        @BindView(R.id.zhuying_tv)
        TextView zhuyingTv;
        @BindView(R.id.seller_list_item_layout)
        LinearLayout sellerListItemLayout;
        @BindView(R.id.mg_iv)
        ImageView mg_iv;
        @BindView(R.id.phone_iv)
        ImageView phoneIv;
        @BindView(R.id.store_img)
        ImageView store_img;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 联系商家
     */
    public void contactStore(final int position) {
        // The position is the one captured at the row's last bind; the store is read from
        // whichever list is current when the click happens.
        final String sellerPhoneNumber = storeList.get(position).getMobile();
        if (StringUtils.isEmpty(sellerPhoneNumber)) {
            ToastUtils.show(context, "当前商家没有录入电话");
            return;
        }
        ChatUtils.startStoreChat(this.context, storeList.get(position).getStoreName(),storeList.get(position).getStoreLogo(), storeList.get(position).getStoreId(),sellerPhoneNumber);


    }
}
