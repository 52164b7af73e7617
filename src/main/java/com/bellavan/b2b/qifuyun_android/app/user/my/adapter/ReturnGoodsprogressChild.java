/*
 * Puts one string on each line of the nested progress list and colours it by the int passed to the
 * constructor.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.content.Context;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.ViewHolder;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;

import java.util.ArrayList;

public class ReturnGoodsprogressChild extends CommonAdapter<String> {
    private final int userType;

    public ReturnGoodsprogressChild(Context context, int layoutId,
                                    ArrayList<String> data, int userType) {
        super(context, layoutId, data);
        this.userType = userType;
    }

    @Override
    public void convert(ViewHolder holder, String item) {
        holder.setText(R.id.tv_content, item);
        // Zero picks the darker black and any other value plain black. ReturnGoodsProgressAdapter
        // passes its row position here.
        if (userType == 0) {
            holder.setTextColorRes(R.id.tv_content, R.color.black_dark);
        } else {
            holder.setTextColorRes(R.id.tv_content, R.color.black);
        }
    }
}
