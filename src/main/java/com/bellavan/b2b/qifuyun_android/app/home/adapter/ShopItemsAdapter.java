/*
 * Feeds an AdapterView with shop items, each shown as a picture and a name, and reports taps back
 * through an optional callback. setItems swaps the backing list and notifies observers, after
 * which getCount and getView read from it. Rows are recycled: each inflated row carries its
 * ViewHolder as its tag. A tap on the picture and a tap on the name both report the row's position
 * to the listener, if one is set.
 */
package com.bellavan.b2b.qifuyun_android.app.home.adapter;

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
import com.bellavan.b2b.qifuyun_android.app.bean.response.shop.ShopItemsResp;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

import java.util.List;

public class ShopItemsAdapter extends BaseAdapter {

    private Context context;
    private List<ShopItemsResp.ListDataBean> items;


    private OnItemCallBackListener callBackListener;

    public interface OnItemCallBackListener{
        void onItemClick(int position);
    }

    public ShopItemsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list reference and redraws; passing null empties the widget, since getCount
     * then returns 0.
     */
    public void setItems(List<ShopItemsResp.ListDataBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null and empty lists both give 0, so the widget asks for no rows before setItems has
        // been called.
        return items == null || items.size() == 0 ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not check for null; it relies on position being below
        // getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id belongs to a slot, not to a particular item,
        // once setItems replaces the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row: inflate one and store its holder as
        // the tag; otherwise take the holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shop_home, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShopItemsResp.ListDataBean  bean = items.get(position);
        // The name is cleared first so a recycled row never keeps the previous item's name when
        // the new item or its name is null or empty.
        holder.tvShopItems.setText("");
        if (bean != null) {
            String pic = bean.getPic();
            String path = ImagePathUtils.getImageUrl(pic);
            // The same default drawable is passed for both drawable arguments while the URL built
            // from the item's pic loads.
            DisplayImageView.displayImage(context, holder.ivShopItems, path, R.drawable.icon_default_shop, R.drawable.icon_default_shop);
            String itemsName = bean.getName();
            if (!StringUtils.isEmpty(itemsName)) {
                holder.tvShopItems.setText(itemsName);
            }
        }

        // Listeners are set again on every bind so a recycled row reports its current position,
        // captured through the final parameter; callBackListener is read at click time, so a
        // listener set after binding still gets the taps.
        holder.ivShopItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackListener != null) {
                    callBackListener.onItemClick(position);
                }
            }
        });

        holder.tvShopItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackListener != null) {
                    callBackListener.onItemClick(position);
                }
            }
        });
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.iv_shop_items)   ImageView ivShopItems;
        @BindView(R.id.tv_shop_items)   TextView tvShopItems;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    public OnItemCallBackListener getCallBackListener() {
        return callBackListener;
    }

    public void setCallBackListener(OnItemCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }
}
