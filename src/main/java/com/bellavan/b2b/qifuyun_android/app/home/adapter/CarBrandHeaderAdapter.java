/*
 * Fills each cell of a hot-brand list with the brand name in tv_car_name and its logo, loaded into
 * img_car_brand. Rows are drawn by CommonAdapter calling convert, and setHotBrands refreshes the
 * content in place.
 */
package com.bellavan.b2b.qifuyun_android.app.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.HotCarBrandResp;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.ViewHolder;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;

import java.util.List;

public class CarBrandHeaderAdapter extends CommonAdapter<HotCarBrandResp.HotBean> {
    /**
     * This is the same list instance passed to the superclass, so changing its contents changes
     * what the superclass holds.
     */
    List<HotCarBrandResp.HotBean> hotBrands;
    public CarBrandHeaderAdapter(Context context, int layoutId, List<HotCarBrandResp.HotBean> datas) {
        super(context, layoutId, datas);
        hotBrands = datas;
    }
    public void setHotBrands(List<HotCarBrandResp.HotBean> brands) {
        // A null argument is ignored, and no redraw happens.
        if (null != brands) {
            // Copying is skipped when the caller passes this same list, because clear() would
            // empty it before addAll could read it.
            if (brands != hotBrands) {
                hotBrands.clear();
                hotBrands.addAll(brands);
            }
            notifyDataSetChanged();
        }
    }
    @Override
    public void convert(ViewHolder holder, HotCarBrandResp.HotBean brand) {
        holder.setText(R.id.tv_car_name, brand.getBrandName());
        // Both the placeholder and the error image are the default brand icon.
        DisplayImageView.displayImage(ImagePathUtils.getFullPath(brand.getBrandLogo()), (ImageView) holder.findView(R.id.img_car_brand),
                context.getResources().getDrawable(R.drawable.icon_default_car_brand),
                context.getResources().getDrawable(R.drawable.icon_default_car_brand));
    }
}
