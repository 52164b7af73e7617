/*
 * Shows a list of store goods titles with the selected one marked. bindItem writes the goods name
 * and picks colours from the item's isSelect flag: bg_action text on a bg_gray background when
 * selected, black on white otherwise. Item ids come from each goodsId, and setGoodsList swaps the
 * backing list and redraws.
 */
package com.bellavan.b2b.qifuyun_android.app.store.adapter;

import android.content.Context;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.StoreHomeBean;
import com.bellavan.b2b.qifuyun_android.app.utils.MathTransformUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.ViewHolder;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;

import java.util.List;

/**
 * 店铺商品标题列表
 */
public class StoreTitleAdapter extends CommonAdapter<StoreHomeBean> {


    /**
     * 初始化Adapter
     *
     * @param context  上下文
     * @param layoutId 布局Id
     * @param goodsList 数据源
     */
    public StoreTitleAdapter(Context context, int layoutId, List<StoreHomeBean> goodsList) {
        super(context, layoutId, goodsList);
        // The list is also assigned to datas here, the field that getItemId and setGoodsList work
        // on.
        this.datas=goodsList;

    }

    @Override
    public void bindItem(ViewHolder holder, StoreHomeBean item) {
        holder.setText(R.id.tv_title_text, item.getGoodsName());
        if (item.isSelect()) {
            holder.setTextColor(R.id.tv_title_text, UIUtils.getColor(R.color.bg_action));
            holder.setBackgroundColor(R.id.fl_title_bg, UIUtils.getColor(R.color.bg_gray));
        } else {
            holder.setTextColor(R.id.tv_title_text, UIUtils.getColor(R.color.black));
            holder.setBackgroundColor(R.id.fl_title_bg, UIUtils.getColor(R.color.white));
        }
    }

    @Override
    public long getItemId(int position) {

        // The id is derived from the goodsId string through MathTransformUtils, not from the
        // position, so it stays with the item when rows move.
        return MathTransformUtils.parseLongOrNegativeOne(datas.get(position).getGoodsId());
    }

    public void setGoodsList(List<StoreHomeBean> goodsList) {
        this.datas = goodsList;
        notifyDataSetChanged();
    }
}
