/*
 * Shows one goods category per list row as an icon. CommonAdapter supplies the ViewHolder and
 * calls convert with each item, which loads the picture named by goodsAssortmentImg into the icon
 * view.
 */
package com.bellavan.b2b.qifuyun_android.app.product.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.GoodsClassify_Bean;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.product.activity.SelectGoodsClassifyActivity;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.ViewHolder;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;

import java.util.List;

public class GoodsClassifyAdapter extends CommonAdapter<GoodsClassify_Bean.ListDataBean> {
    private final SelectGoodsClassifyActivity activity;

    public GoodsClassifyAdapter(Context context, int layoutId, List<GoodsClassify_Bean.ListDataBean> datas) {
        super(context, layoutId, datas);
        // The cast requires the context to be a SelectGoodsClassifyActivity; any other context
        // throws ClassCastException here.
        activity = (SelectGoodsClassifyActivity) context;
    }

    @Override
    public void convert(ViewHolder viewHolder, GoodsClassify_Bean.ListDataBean item) {
        ImageView iconIv = viewHolder.findView(R.id.icon);
        // The raw image field goes through ImagePathUtils.getImageUrl before display, and the
        // context inherited from CommonAdapter is passed to the loader.
        String path = ImagePathUtils.getImageUrl(item.goodsAssortmentImg);
        DisplayImageView.displayImage(this.context, iconIv, path);
    }
}
