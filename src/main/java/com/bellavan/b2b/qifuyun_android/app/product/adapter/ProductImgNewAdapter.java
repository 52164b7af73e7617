/*
 * Pages through a product's pictures, creating a ProductImgFragment for each position that
 * receives the whole list plus its index.
 */
package com.bellavan.b2b.qifuyun_android.app.product.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bellavan.b2b.qifuyun_android.app.bean.response.product.RespProductDetailEntity;
import com.bellavan.b2b.qifuyun_android.app.product.fragment.ProductImgFragment;

import java.util.List;

public class ProductImgNewAdapter extends FragmentPagerAdapter{
    List<RespProductDetailEntity.DataBean.GoodsPicturesBean> pictures;

    public ProductImgNewAdapter(FragmentManager fm,List<RespProductDetailEntity.DataBean.GoodsPicturesBean> pictures) {
        super(fm);
        this.pictures=pictures;
        // When the list is empty, one default-constructed bean is added to the caller's list, so
        // the pager has at least one page.
        if(this.pictures.size()==0){
            RespProductDetailEntity.DataBean.GoodsPicturesBean goodsPicturesBean=new RespProductDetailEntity.DataBean.GoodsPicturesBean();
            this.pictures.add(goodsPicturesBean);
        }
    }

    public void setPictures(List<RespProductDetailEntity.DataBean.GoodsPicturesBean> pictures) {
        this.pictures = pictures;
        // A null argument still replaces the list but skips notifyDataSetChanged.
        if (this.pictures!=null) notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built on each call; FragmentPagerAdapter calls getItem only when it
        // holds no fragment yet for that position.
        return new ProductImgFragment(pictures, position );
    }

    @Override
    public int getCount() {
        return pictures.size();
    }
}
