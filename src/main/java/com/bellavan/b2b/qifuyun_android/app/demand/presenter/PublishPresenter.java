/*
 * Declares the callbacks through which a publish screen receives the list of opened cities and the
 * main brand and series data.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.presenter;

import com.bellavan.b2b.qifuyun_android.app.bean.response.DredgeCityRespEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.MajorBrandRespEntity;

public interface PublishPresenter {

    /**
     * 展示开通城市
     */
    void showDredgeCities(DredgeCityRespEntity dredgeCityRespEntity);

    /**
     * 展示主营品牌车系
     */
    void showMajorBrands(MajorBrandRespEntity majorBrandRespEntity);
}
