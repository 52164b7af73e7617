/*
 * Pages a fixed list of prebuilt views in a ViewPager. Each page object is the view itself, which
 * is added to the container when the page is shown and removed when it is destroyed.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.preview;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bellavan.b2b.qifuyun_android.widget.utils.ListUtils;

import java.util.List;

public class PreViewAdapter extends PagerAdapter {
    private List<View> views;


    public PreViewAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return ListUtils.size(views);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // Because instantiateItem returns the view as the page key, matching is a plain identity
        // check.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));

        return views.get(position);
    }
}
