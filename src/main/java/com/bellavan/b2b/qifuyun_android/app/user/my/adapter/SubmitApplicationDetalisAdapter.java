/*
 * Shows the photos attached to a submitted application. Each String in the list is an image path,
 * which convert turns into a URL with ImagePathUtils and loads into the row's iv_photo view.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.ViewHolder;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;

import java.util.List;

public class SubmitApplicationDetalisAdapter extends CommonAdapter<String> {
    /**
     * Here the layout id comes before the list, in the same order the super call uses.
     */
    public SubmitApplicationDetalisAdapter(Context context, int item_submit_application_album, List<String> url) {
        super(context, item_submit_application_album,url);
    }
    @Override
    public void convert(ViewHolder holder, String url) {
        DisplayImageView.displayImage(UIUtils.getContext(), (ImageView) holder.findView(R.id.iv_photo),
                ImagePathUtils.getImageUrl(url));
    }
}
