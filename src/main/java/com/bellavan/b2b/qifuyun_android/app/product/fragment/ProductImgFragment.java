/*
 * Shows one product picture and opens a full-screen preview of the whole picture list when it is
 * tapped. The picture list and the index of the picture to show come through the two-argument
 * constructor. The no-argument constructor leaves both unset, and then initData shows nothing and
 * taps are ignored. initView attaches the click handler, initData loads the image, and toPicUrls
 * builds the URL array that the preview needs.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.RespProductDetailEntity;
import com.bellavan.b2b.qifuyun_android.app.demand.preview.PreViewDialog;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseSupportFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lint is suppressed for the non-default constructor. Data passed there is not kept in the
 * arguments, so a fragment the system recreates through the empty constructor comes back without
 * pictures.
 */
@SuppressLint("ValidFragment")
public class ProductImgFragment extends BaseSupportFragment {

    @BindView(R.id.priduct_img)
    ImageView priductImg;
    private List<RespProductDetailEntity.DataBean.GoodsPicturesBean> picList;
    private int position;

    public ProductImgFragment(List<RespProductDetailEntity.DataBean.GoodsPicturesBean> picList, int position) {
        this.picList = picList;
        this.position = position;

    }
    public ProductImgFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgment_product_img;
    }

    @Override
    protected void initView(View view) {
        priductImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or unset list skips the preview.
                if (picList != null && picList.size() > 0) {
                    // The preview starts at this fragment's own position within the full list of
                    // URLs.
                    new PreViewDialog
                            .Builder(getActivity())
                            .index(position)
                            .imageUrls(toPicUrls(picList))
                            .themeResId(R.style.PreViewDialogTheme)
                            .build();
                }
            }
        });

    }

    private String[] toPicUrls(List<RespProductDetailEntity.DataBean.GoodsPicturesBean> picList) {
        List<String> imgUrls = new ArrayList<>();
        // URLs keep the list order, so index position in the preview points at
        // picList.get(position).
        for (int x = 0; x < picList.size(); x++) {
            String picUrl = picList.get(x).getPicUrl();
            imgUrls.add(ImagePathUtils.getImagePath(picUrl));
        }
        return imgUrls.toArray(new String[imgUrls.size()]);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (picList != null) {
            // position must be a valid index into picList. The same default drawable is passed for
            // both drawable arguments of displayImage.
            DisplayImageView.displayImage(activity, priductImg, ImagePathUtils.getImagePath(picList.get(position).getPicUrl()),
                    R.drawable.icon_shop_details_default,R.drawable.icon_shop_details_default);
        }

    }
}
