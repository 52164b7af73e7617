/*
 * Builds a slider page as a FrameLayout holding one full-size ImageView. bindEventAndShow then
 * loads the picture into the image and puts the click listener on the frame around it. Each
 * getView call makes new views.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.sliderimage.SliderTypes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A slider page that fills the banner with its picture.
 */
public class TextSliderView extends BaseSliderView {

    public TextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        FrameLayout page = new FrameLayout(mContext);
        ImageView image = new ImageView(mContext);
        page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        bindEventAndShow(page, image);
        return page;
    }
}
