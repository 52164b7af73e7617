/*
 * Callbacks a car selection screen implements: list setters for brands, series, production years
 * and types, one for a single chosen type, and loading and error hooks.
 */
package com.bellavan.b2b.qifuyun_android.app.home.presenter;

import com.bellavan.b2b.qifuyun_android.app.bean.entity.CarBean_b;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.CarBean_c;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.CarBean_d;
import com.bellavan.b2b.qifuyun_android.app.bean.response.SelectCarBrandResp;

import java.util.List;

public interface SelectCarBrandPresenter {
    void showBrands(List<SelectCarBrandResp.BrandBean> brandBeanList);
    void showSeries(List<CarBean_b.FactoryBean.SeriesBean> seriesBeanList);
    void showProductionYears(List<CarBean_c.ProductiveyearBean> productiveyearBeanList);
    void showTypes(List<CarBean_d.TypeBean> typeBeanList);
    void showSelectedType(CarBean_d.TypeBean typeBean);
    /**
     * showLoading, hideLoading and showError take no arguments, so any error details stay with the
     * caller.
     */
    void showLoading();
    void hideLoading();
    void showError();
}
