/*
 * Builds a wrapping row of tag views inside a given LinearLayout in one of two modes chosen by the
 * constructor. In car mode each tag has a delete icon and is followed by an add button; in text
 * mode the tags are plain text. Clicking a tag removes it, and in car mode also its list entry,
 * but only once a click callback is set. The car list is the caller's own list object, so removals
 * here change it, and the add button relies on the callback to add entries before the row is
 * rebuilt.
 */
package com.bellavan.b2b.qifuyun_android.app.user.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.request.CarLogoBean;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.view.FlowLayout_tag;
import com.bellavan.b2b.qifuyun_android.widget.utils.AppUtils;

import java.util.ArrayList;

/**
 *
 * 展示流式布局, 可以添加车系, 也可以添加普通文本
 * 添加车系: 有+添加效果
 */
public class ShowFlowViewUtils implements View.OnClickListener{

    private LinearLayout container;
    private FlowLayout_tag flowLayout;
    private ArrayList<CarLogoBean> carLogos;
    private int selectedIndex;
    private OnClickCallback clickCallback;
    private Context context;

    public interface OnClickCallback{
        public void onAddClick();
    }

    /**
     * Car mode: the row is filled before it is attached to the container.
     */
    public ShowFlowViewUtils(@NonNull LinearLayout container,@NonNull ArrayList<CarLogoBean> carLogos){
        this.container = container;
        flowLayout = new FlowLayout_tag(UIUtils.getContext());
        this.carLogos = carLogos;
        refreshTags();
        this.container.addView(flowLayout);

    }

    /**
     * Text mode: carLogos stays null and no add button is shown.
     */
    public ShowFlowViewUtils(@NonNull ArrayList<String> tags,@NonNull LinearLayout container){
        this.container = container;
        flowLayout = new FlowLayout_tag(UIUtils.getContext());
        addTextTags(tags);
        this.container.addView(flowLayout);
    }

    private void addTextTags(ArrayList<String> tags){
        flowLayout.removeAllViews();
        if(tags != null){
            for(int i = 0;i < tags.size(); i++){
                TextView textView = new TextView(UIUtils.getContext());
                styleTagView(textView);
                textView.setText(tags.get(i));
                // Replaces the black_light color set by styleTagView.
                textView.setTextColor(UIUtils.getColor(R.color.bg_action));
                textView.setOnClickListener(this);
                flowLayout.addView(textView);
            }
        }
    }

    public void setCarLogos(ArrayList<CarLogoBean> carLogos) {
        this.carLogos = carLogos;
        refreshTags();
    }

    private void refreshTags(){
        // The row is rebuilt from scratch, so repeated calls do not duplicate tags.
        flowLayout.removeAllViews();
        if(carLogos != null){
            for(int i = 0;i < carLogos.size(); i++){
                TextView textView = new TextView(UIUtils.getContext());
                styleTagView(textView);
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.icon_voice_delete, 0);
                textView.setCompoundDrawablePadding(AppUtils.dip2px(UIUtils.getContext(),20.0F));
                textView.setText(carLogos.get(i).getCarName());
                textView.setTextColor(UIUtils.getColor(R.color.black_light));
                textView.setOnClickListener(this);
                flowLayout.addView(textView);
            }
        }
        // The add button is appended last even when the list is null or empty.
        ImageView addView = new ImageView(UIUtils.getContext());
        addView.setImageResource(R.drawable.add_goods);
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickCallback != null){
                    clickCallback.onAddClick();
                    // The row is rebuilt right after the callback, so entries it adds to the
                    // shared list appear immediately.
                    refreshTags();
                }
            }
        });
        flowLayout.addView(addView);
    }

    /**
     * 刷新
     */
    public void refresh(){
        // Use after changing, from outside, the list that was passed in.
        refreshTags();
    }


    private void styleTagView(TextView textView){
        textView.setTextColor(UIUtils.getColor(R.color.black_light));
        textView.setGravity(Gravity.CENTER);
        // 30 dp horizontal and 20 dp vertical padding, converted to pixels.
        textView.setPadding(AppUtils.dip2px(UIUtils.getContext(),30.0F),AppUtils.dip2px(UIUtils.getContext(),20.0F),
                AppUtils.dip2px(UIUtils.getContext(),30.0F),AppUtils.dip2px(UIUtils.getContext(),20.0F));
        textView.setBackgroundResource(R.drawable.flow_child);
    }

    public void setOnClickCallback(@NonNull OnClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    @Override
    public void onClick(View v) {
        // With no callback set, tag clicks do nothing.
        if(clickCallback != null){
            flowLayout.removeView(v);
            for(int i =0; carLogos != null && i < carLogos.size(); i++){
                // Matching is by displayed name; in text mode carLogos is null, so only the view
                // is removed.
                if(((TextView)v).getText().equals(carLogos.get(i).getCarName())){
                    carLogos.remove(i);
                }
            }
        }
    }


}
