/*
 * Shows qualification choices in a list. For each BuyQualification it writes the name and puts a
 * pressed or normal radio icon at the left of that same text view, depending on isSelect.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.content.Context;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.user.BuyQualification;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.ViewHolder;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * 资质认证适配器
 */
public class BuyerAptitudeAdapter extends CommonAdapter<BuyQualification> {

    public BuyerAptitudeAdapter(Context context, int layoutId, List<BuyQualification> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolder helper, BuyQualification item) {
        helper.setText(R.id.item_aptitude_name, item.getName());
        // Both branches set an icon, so a reused row never keeps the previous item's selection
        // mark.
        if (item.isSelect()){
            helper.setLeftDrawable(R.id.item_aptitude_name, R.drawable.icon_radio_pressed);
        }else {
            helper.setLeftDrawable(R.id.item_aptitude_name,R.drawable.icon_radio_normal);
        }
    }

}
