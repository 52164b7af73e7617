/*
 * Builds an icon with a text label and a BadgeView marker by inflating layout_badgeview into this
 * LinearLayout. The image resource and the label's text and size come from the BadgeLayout styled
 * attributes. initViews applies them once, so the constructor must read them before calling it.
 * After that, showBadge, showBadgeText and hideBadge toggle the marker, and setImage and setText
 * replace the icon and the label.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.R;

/**
 * Title: BadgeLayout
 * Description:
 * 公用的角标
 */
public class BadgeLayout extends LinearLayout {

    private Context context;
    private static final int DEFAULT_BG_COLOR = Color.parseColor("#B00006");
    private static final int DEFAULT_TEXT_SIZE = 12;
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#FFFFFF");

    private int badgeBgColor = 0;
    private float badgeTextSize = 0;
    private int badgeTextColor = 0;
    private String badgeText = "1";

    private int imageRes=R.drawable.icon_order_buyer;

    private String labelText = "";
    private float labelTextSize = 0;
    private int labelTextColor = 0;

    BadgeView badgeView;
    TextView labelView;
    ImageView badgeImage;

    public BadgeLayout(Context context) {
        this(context, null);
    }

    public BadgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray ta = this.context.obtainStyledAttributes(attrs, R.styleable.BadgeLayout);
        if (ta != null) {
            badgeBgColor = ta.getColor(R.styleable.BadgeLayout_badgeBgColor, DEFAULT_BG_COLOR);
            badgeTextSize = ta.getDimension(R.styleable.BadgeLayout_badgeTextSize, DEFAULT_TEXT_SIZE);
            badgeTextColor = ta.getColor(R.styleable.BadgeLayout_badgeTextColor, DEFAULT_TEXT_COLOR);
            badgeText = ta.getString(R.styleable.BadgeLayout_badgeText);

            // If no image attribute is given this becomes 0, replacing the icon_order_buyer value
            // the field started with.
            imageRes=ta.getResourceId(R.styleable.BadgeLayout_image,0);

            // TypedArray.getString returns null when labelText is absent.
            labelText=ta.getString(R.styleable.BadgeLayout_labelText);
            // The fallback of 12 is converted as sp into pixels, for example 24 px at a font scale
            // factor of 2, because initViews applies the size with COMPLEX_UNIT_PX.
            labelTextSize=ta.getDimension(R.styleable.BadgeLayout_labelTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE, getResources().getDisplayMetrics()));
            labelTextColor=ta.getColor(R.styleable.BadgeLayout_labelTextColor, DEFAULT_TEXT_COLOR);
            ta.recycle();
        }

        initViews();
    }

    private void initViews() {
        //init xml
        LayoutInflater inflater = LayoutInflater.from(context);
        // The root is inflated without a parent and then added as a child, so addView supplies its
        // layout params instead of the layout's root attributes.
        View root = inflater.inflate(R.layout.layout_badgeview, null, false);
        badgeView=(BadgeView)root.findViewById(R.id.layout_badgeview);
        labelView = (TextView) root.findViewById(R.id.layout_text);
        badgeImage=(ImageView)root.findViewById(R.id.img_badge);

        addView(root);

        badgeImage.setBackgroundResource(imageRes);

        labelView.setText(labelText);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
    }

    /**
     * Only the visibility changes. The badge keeps the last text it was given.
     */
    public void showBadge(){
        badgeView.setVisibility(View.VISIBLE);
    }

    public void showBadgeText(@NonNull String text){
        badgeView.setVisibility(View.VISIBLE);
        badgeView.setText(text);
    }

    public void hideBadge(){
        // GONE removes the badge from the layout, whereas INVISIBLE would keep its space.
        badgeView.setVisibility(View.GONE);
    }

    public void setImage(@DrawableRes int res){
        badgeImage.setBackgroundResource(res);
        invalidate();
    }

    public void setText(@NonNull CharSequence text){
        labelView.setText(text);
        invalidate();
    }
}
