/*
 * Pager adapter whose page count follows a list of picture beans. The constructor makes sure the
 * list is not empty, and setBeans swaps the list.
 */
package com.bellavan.b2b.qifuyun_android.app.product.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ResponProductDetailEntity;

import java.util.List;

public class ProductImgAdapter extends FragmentPagerAdapter{
    List<ResponProductDetailEntity.ListDataBean.GoodsPICIdBean> beans;

    public ProductImgAdapter(FragmentManager fm,List<ResponProductDetailEntity.ListDataBean.GoodsPICIdBean> beans) {
        super(fm);
        this.beans=beans;
        // An empty list gets one bean with fixed field values appended, so getCount reports 1. The
        // bean goes into the caller's own list object, and a null list throws here.
        if(this.beans.size()==0){
            ResponProductDetailEntity.ListDataBean.GoodsPICIdBean goodsPICIdBean=new ResponProductDetailEntity.ListDataBean.GoodsPICIdBean();
            goodsPICIdBean.setGoodsId("01");
            goodsPICIdBean.setGoodsPICId("01");
            goodsPICIdBean.setPicName("test");
            goodsPICIdBean.setPicNumber("test");
            goodsPICIdBean.setToken("01");
            this.beans.add(goodsPICIdBean);
        }
    }

    public void setBeans(List<ResponProductDetailEntity.ListDataBean.GoodsPICIdBean> beans) {
        this.beans = beans;
        // A null argument still replaces the list but skips notifyDataSetChanged.
        if (this.beans!=null) notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return beans.size();
    }
}
