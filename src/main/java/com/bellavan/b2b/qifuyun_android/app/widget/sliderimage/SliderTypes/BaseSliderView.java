package com.bellavan.b2b.qifuyun_android.app.widget.sliderimage.SliderTypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * One page of a SliderLayout: a picture from a URL or from a drawable resource, with an optional
 * click listener. Subclasses build the page view.
 */
public abstract class BaseSliderView {

    protected Context mContext;
    private String imageUrl;
    private int imageRes;
    private Bundle bundle;
    private ScaleType scaleType = ScaleType.CenterCrop;
    private OnSliderClickListener onSliderClickListener;

    protected BaseSliderView(Context context) {
        this.mContext = context;
    }

    /**
     * The picture to load; it takes precedence over setImageRes.
     */
    public void setImageUrl(String url) {
        this.imageUrl = url;
    }

    public void setImageRes(int res) {
        this.imageRes = res;
    }

    /**
     * Extra data carried with the page.
     */
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setOnSliderClickListener(OnSliderClickListener listener) {
        this.onSliderClickListener = listener;
    }

    /**
     * @return the view of this page, made by the SliderLayout's adapter when the page is shown
     */
    public abstract View getView();

    /**
     * Shows the picture in target and makes view report clicks to the listener.
     */
    protected void bindEventAndShow(View view, ImageView target) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSliderClickListener != null) {
                    onSliderClickListener.onSliderClick(BaseSliderView.this);
                }
            }
        });
        if (scaleType == ScaleType.CenterCrop) {
            target.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Glide crops the loaded picture to the ImageView's scale type.
        if (imageUrl != null) {
            Glide.with(mContext).load(imageUrl).into(target);
        } else if (imageRes != 0) {
            target.setImageResource(imageRes);
        }
    }

    public enum ScaleType {
        CenterCrop
    }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }
}
