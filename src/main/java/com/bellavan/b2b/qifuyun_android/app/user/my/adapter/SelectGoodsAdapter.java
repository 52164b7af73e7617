/*
 * Shows one brand per row of a selection list: the brand name as text, and the brand logo loaded
 * through DisplayImageView from the path that ImagePathUtils builds from the logo value.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.response.ResponseSelectGoods;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.ViewHolder;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;

import java.util.ArrayList;

public class SelectGoodsAdapter extends CommonAdapter<ResponseSelectGoods.ListDataBean> {

    public SelectGoodsAdapter(Context context, int layoutId, ArrayList<ResponseSelectGoods.ListDataBean> data) {
        super(context, layoutId, data);
    }


    @Override
    public void convert(ViewHolder holder, ResponseSelectGoods.ListDataBean bean) {
        holder.setText(R.id.tv_content,bean.getBrandName());
        // The image is loaded with the application context, not the context passed to the
        // constructor.
        DisplayImageView.displayImage(App.getContext(), (ImageView) holder.findView(R.id.iv_logo), ImagePathUtils.getImagePath(bean.getBrandLogo()));
    }
}
