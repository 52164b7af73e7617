/*
 * Shows car brands from SelectCarBrandResp.BrandBean as rows of R.layout.item_car_brand_new, each
 * with a logo and a name. A letter header is visible only on the first row of its letter group.
 * getView asks getPositionForSection, given the row's letter from getSectionChar, for the first
 * index with that letter and compares it with the row position. The list is therefore expected to
 * be grouped by getUpperCase. The list is set only in the constructor, and this class has no
 * setter.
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
import com.bellavan.b2b.qifuyun_android.app.bean.response.SelectCarBrandResp;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;

import java.util.List;

public class CarBrandAdapter extends BaseAdapter {
    private Context context;
    private List<SelectCarBrandResp.BrandBean> brands = null;
    public CarBrandAdapter(Context context, List<SelectCarBrandResp.BrandBean> list) {
        this.context = context;
        this.brands = list;
    }
    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView and getItem are never asked for a row then.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final SelectCarBrandResp.BrandBean mContent = brands.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_brand_new, null);
            // The ViewHolder constructor binds its annotated fields to this row view through
            // ButterKnife.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
            //首字母控件visible
            if (position == getPositionForSection(getSectionChar(position))) {
                holder.catalog.setVisibility(View.VISIBLE);
                holder.catalog.setText(mContent.getUpperCase());
            } else {
                //首字母控件gone
                holder.catalog.setVisibility(View.GONE);
            }
        // The logo path is expanded by ImagePathUtils.getFullPath. The same default brand drawable
        // is passed as both of the last two arguments, and it is fetched from resources on every
        // bind.
        DisplayImageView.displayImage(ImagePathUtils.getFullPath(mContent.getBrandLogo()), holder.imgCarLogo, context.getResources().getDrawable(R.drawable.icon_default_car_brand), context.getResources().getDrawable(R.drawable.icon_default_car_brand));
        holder.carName.setText(brands.get(position).getBrandName());
        return convertView;
    }
    public int getSectionChar(int position) {
        // Returns the first character of getUpperCase as an int with no case change. The value
        // must be non-empty.
        return this.brands.get(position).getUpperCase().charAt(0);
    }
    /**
     * 返回首字母为 section 的第一项位置，没有则返回 -1
     */
    public int getPositionForSection(int section) {
        // Scans from the top and stops at the first brand whose upper-cased letter matches. It
        // returns -1 if none matches.
        for (int i = 0; i < getCount(); i++) {
            char firstChar = brands.get(i).getUpperCase().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
    class ViewHolder {
        @BindView(R.id.img_car_logo)
        ImageView imgCarLogo;
        @BindView(R.id.tv_car_name)
        TextView carName;
        @BindView(R.id.catalog)
        TextView catalog;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
