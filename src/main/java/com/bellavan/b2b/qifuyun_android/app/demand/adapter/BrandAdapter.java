/*
 * Feeds a letter-grouped car brand list into an AdapterView, reusing rows through a ViewHolder
 * stored as the view's tag. For each row, getView takes the first character of the brand's
 * getUpperCase value and finds the first position holding that character. Only that first row
 * shows the letter header, so the list reads as sections. Logos load from the brand logo path,
 * with the default brand icon passed for both drawable arguments.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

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
import com.bellavan.b2b.qifuyun_android.app.bean.response.SelectCarBrandResp;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;

import java.util.List;

/**
 * 汽车品牌的适配器
 */
public class BrandAdapter extends BaseAdapter {
    /**
     * Held by reference as passed in; a null list counts as empty in getCount, but getItem and
     * getView index it directly.
     */
    private List<SelectCarBrandResp.BrandBean> brands = null;
    private Context context;

    public BrandAdapter(Context context, List<SelectCarBrandResp.BrandBean> brandBeans) {
        this.context = context;
        this.brands = brandBeans;
    }

    @Override
    public int getCount() {
        return brands == null ? 0 : brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        SelectCarBrandResp.BrandBean brand = brands.get(position);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_car_brand, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Example: with brands lettered A, A, B, position 1 maps to section A, whose first
        // position is 0, so its header is hidden, while position 2 is the first B and shows its
        // header.
        int section = getSectionChar(position);
        int sectionPosition = getPositionForSection(section);
        String letter = brand.getUpperCase();
        if(position== sectionPosition){
            holder.catalog.setVisibility(View.VISIBLE);
            // The header shows the whole getUpperCase string, not just the first character used
            // for grouping.
            holder.catalog.setText(letter);
        }else {
            holder.catalog.setVisibility(View.GONE);
        }


        String url = ImagePathUtils.toImageUrl(brand.getBrandLogo());
        DisplayImageView.loadImageWithPlaceholder(url,holder.imgCarLogo,context.getResources().getDrawable(R.drawable.icon_default_car_brand),context.getResources().getDrawable(R.drawable.icon_default_car_brand));
        holder.carName.setText(brands.get(position).getBrandName());
        return view;
    }

    /**
     * 获取对应位置的Section字母
     */
    public int getSectionChar(int position) {
        return brands.get(position).getUpperCase().charAt(0);
    }


    /**
     * 判断对应的字母在列表中的位置
     */
    public int getPositionForSection(int section) {
        // Scans linearly from the top, so each getView costs time proportional to the list length;
        // -1 means no brand starts with that character.
        for (int i = 0; i < getCount(); i++) {
            char sortStr = brands.get(i).getUpperCase().toUpperCase().charAt(0);
            if (sortStr == section) {
                return i;
            }
        }
        return -1;
    }


    class ViewHolder {
        @BindView(R.id.catalog)
        TextView catalog;
        @BindView(R.id.img_car_logo)
        ImageView imgCarLogo;
        @BindView(R.id.tv_car_name)
        TextView carName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
