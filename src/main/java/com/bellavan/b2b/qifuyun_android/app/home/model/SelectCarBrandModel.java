/*
 * Drives a four-step vehicle picker: brands, then series for a factory id, production years for an
 * id, and types for a series id, plus a direct type lookup by VIN. Each list load records its id,
 * shows loading, and sends a JSON request on the io scheduler. It converts the response on the
 * computation scheduler, giving each item an upper-case initial from its pinyin or "#", and all
 * list levels except brands are also sorted. It then returns to the main thread to show the list,
 * or to show an error when the list is null or empty. loadByTab replays the last load for a level
 * using the recorded id, and release drops the activity reference.
 */
package com.bellavan.b2b.qifuyun_android.app.home.model;

import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.CarBean_b;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.CarBean_c;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.CarBean_d;
import com.bellavan.b2b.qifuyun_android.app.bean.response.CarBrandResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.SelectCarBrandResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.home.CarCodeVinBean;
import com.bellavan.b2b.qifuyun_android.app.demand.comparator.PinyinComparatorBrand;
import com.bellavan.b2b.qifuyun_android.app.demand.comparator.PinyinComparator_car_b;
import com.bellavan.b2b.qifuyun_android.app.demand.comparator.PinyinComparator_car_c;
import com.bellavan.b2b.qifuyun_android.app.demand.comparator.PinyinComparator_car_d;
import com.bellavan.b2b.qifuyun_android.app.home.activity.SelectCarbrandActivity;
import com.bellavan.b2b.qifuyun_android.app.home.presenter.SelectCarBrandPresenter;
import com.bellavan.b2b.qifuyun_android.app.manager.RxManager;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.CharacterParser;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 选择车品牌逻辑类
 */
public class SelectCarBrandModel {

    /***************************************************** Field *********************************************************/

    // base
    private SelectCarbrandActivity activity;
    /**
     * Shared parser used by every conversion to turn names into pinyin, whose first letter becomes
     * the item's index letter.
     */
    private CharacterParser characterParser;
    // tab type
    public final int LEVEL_BRAND = 11;
    /**
     * Tab codes matched in loadByTab; any value other than 12, 13 or 14, including LEVEL_BRAND,
     * falls through to loading brands.
     */
    public final int LEVEL_FACTORY = 12;
    public final int LEVEL_YEAR = 13;
    public final int LEVEL_TYPE = 14;

    // record id
    private String factoryId;
    /**
     * Each id is the value last passed to the matching load method. It is stored before the
     * request runs, so loadByTab can repeat the load even after a failure, and it is null until
     * that method is first called.
     */
    private String productiveYearId;
    private String seriesId;


    /****************************************************** Construction ************************************************/

    public SelectCarBrandModel(SelectCarBrandPresenter activity) {
        // The presenter argument is cast to SelectCarbrandActivity, so passing any other presenter
        // implementation throws ClassCastException here.
        this.activity = (SelectCarbrandActivity) activity;
        this.characterParser = CharacterParser.getInstance();
    }


    /***************************************************** Method ********************************************************/

    /**
     * 加载车品牌
     */
    public void loadBrands() {
        // Every list load pairs this showLoading with hideLoading in either onCompleted or
        // onError.
        activity.showLoading();
        UserManager.getInstance().getToken();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", "3");
        // bindToLifecycle ties the subscription to the activity lifecycle. The network call runs
        // on io, pinyin conversion on computation so it stays off the UI thread, and the
        // subscriber on the main thread so it can touch views.
        ApiManager.getApiService()
                .getCarBrands(jsonObject)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Func1<SelectCarBrandResp, List<SelectCarBrandResp.BrandBean>>() {
                    @Override
                    public List<SelectCarBrandResp.BrandBean> call(SelectCarBrandResp carBrandResp) {
                        // Stays null when the response is null or its code is nonzero. onNext then
                        // receives null, deliverBrands shows an error, and onCompleted still hides
                        // the loading view.
                        List<SelectCarBrandResp.BrandBean> brands = null;
                        if(carBrandResp != null) {
                            if(carBrandResp.getCode() == 0) {
                                brands = toBrandList(carBrandResp);
                            } else {
                                Logger.d("请求数据出错");
                            }
                        }
                        return brands;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<SelectCarBrandResp.BrandBean>>() {
                    @Override
                    public void onNext(List<SelectCarBrandResp.BrandBean> brands) {
                        deliverBrands(brands);
                    }

                    @Override
                    public void onCompleted() {
                        activity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.hideLoading();
                        activity.showError();
                    }

                    // A null list and an empty list both take the error path, so the screen never
                    // shows an empty brand list.
                    private void deliverBrands(List<SelectCarBrandResp.BrandBean> brands) {
                        if(brands != null && brands.size() > 0) {
                            activity.showBrands(brands);
                        } else {
                            activity.showError();
                        }
                    }
                });
    }

    /**
     * 转换load下来的数据
     */
    private List<SelectCarBrandResp.BrandBean> toBrandList(SelectCarBrandResp carBrandResp) {
        // Tags each brand in place with its index letter, for example a name with pinyin "aodi"
        // gets "A" and one starting with a digit gets "#". Unlike the other levels, this list is
        // not sorted and keeps the server's order. An empty pinyin string makes substring throw,
        // and the exception reaches onError as showError.
        List<SelectCarBrandResp.BrandBean> brands = null;
        if(carBrandResp != null) {
            brands = new ArrayList<>();
            for (int i = 0; i < carBrandResp.getListData().size(); i++) {
                String pinyin = characterParser.toPinyin(carBrandResp.getListData().get(i).getBrandName());
                String sortString = pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    carBrandResp.getListData().get(i).setUpperCase(sortString.toUpperCase());
                } else {
                    carBrandResp.getListData().get(i).setUpperCase("#");
                }
                brands.add(carBrandResp.getListData().get(i));
            }
        }
        return brands;
    }

    /**
     * 转换名称
     */
    private List<CarBrandResp.InitialcharBean.BrandBean> sortInitialBrands(List<CarBrandResp.InitialcharBean> charBeen) {
        // Flattens brands grouped under initial characters into one list, tags each with its index
        // letter, and sorts with PinyinComparatorBrand. It returns null for a null or empty input.
        List<CarBrandResp.InitialcharBean.BrandBean> brands = null;
        if(charBeen != null && charBeen.size() != 0) {
            brands = new ArrayList<>();
            for(int i = 0; i < charBeen.size(); i++) {
                for(int j = 0; j < charBeen.get(i).getBrand().size(); j++) {
                    String pinyin = characterParser.toPinyin(charBeen.get(i).getBrand().get(j).getBrandname());
                    String sortString = pinyin.substring(0, 1).toUpperCase();
                    if (sortString.matches("[A-Z]")) {
                        charBeen.get(i).getBrand().get(j).setUpperCase(sortString.toUpperCase());
                    } else {
                        charBeen.get(i).getBrand().get(j).setUpperCase("#");
                    }
                    brands.add(charBeen.get(i).getBrand().get(j));
                }
            }
        }
        // 根据a-z进行排序源数据
        if(brands != null) {
            Collections.sort(brands, new PinyinComparatorBrand());
        }
        return brands;
    }

    /**
     * 加载车系
     */
    public void loadFactories(String id) {
        // Recorded before the request so that loadByTab(LEVEL_FACTORY) repeats this exact query.
        factoryId = id;
        activity.showLoading();
        String token = UserManager.getInstance().getToken();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("intface", "3");
        jsonObject.addProperty("token", token);
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("type", "carfactory");
        ApiManager
                .getApiService()
                .getCarSeries(jsonObject)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Func1<CarBean_b, List<CarBean_b.FactoryBean.SeriesBean>>() {
                    @Override
                    public List<CarBean_b.FactoryBean.SeriesBean> call(CarBean_b carBean) {
                        List<CarBean_b.FactoryBean.SeriesBean> series = null;
                        if(carBean != null) {
                            if(carBean.getCode() == 0) {
                                // The response holds factories that each contain series. Only a
                                // code-0 response is converted, and any other code yields null,
                                // which ends in showError.
                                series = toSeriesList(carBean.factory);
                            } else {
                                Logger.d("请求数据出错");
                            }
                        }
                        return series;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CarBean_b.FactoryBean.SeriesBean>>() {
                    @Override
                    public void onNext(List<CarBean_b.FactoryBean.SeriesBean> series) {
                        deliverSeries(series);
                    }

                    @Override
                    public void onCompleted() {
                        activity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.hideLoading();
                        activity.showError();
                    }

                    private void deliverSeries(List<CarBean_b.FactoryBean.SeriesBean> series) {
                        if(series != null && series.size() > 0) {
                            activity.showSeries(series);
                        } else {
                            activity.showError();
                        }
                    }
                });
    }

    /**
     * 车系的拼音转换
     */
    private List<CarBean_b.FactoryBean.SeriesBean> toSeriesList(List<CarBean_b.FactoryBean> fb) {
        // Flattens every factory's series into one list. For example, factories with 2 and 3
        // series give 5 entries, each tagged with an index letter and then ordered by
        // PinyinComparator_car_b.
        List<CarBean_b.FactoryBean.SeriesBean> series = new ArrayList<>();
        for(int i = 0; i < fb.size(); i++) {
            for(int j = 0; j < fb.get(i).series.size(); j++) {
                String pinyin = characterParser.toPinyin(fb.get(i).series.get(j).seriesname);
                String sortString = pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    fb.get(i).series.get(j).upperCase = sortString.toUpperCase();
                } else {
                    fb.get(i).series.get(j).upperCase = "#";
                }
                series.add(fb.get(i).series.get(j));
            }
        }
        Collections.sort(series, new PinyinComparator_car_b());
        return series;
    }

    /**
     * 加载生产年
     */
    public void loadProductiveYears(String id) {
        // Recorded before the request so that loadByTab(LEVEL_YEAR) repeats this exact query.
        productiveYearId = id;
        activity.showLoading();
        String token = UserManager.getInstance().getToken();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("intface", "4");
        jsonObject.addProperty("token", token);
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("type", "carproductiveyear");
        ApiManager
                .getApiService()
                .getCarProductiveYears(jsonObject)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Func1<CarBean_c, List<CarBean_c.ProductiveyearBean>>() {
                    @Override
                    public List<CarBean_c.ProductiveyearBean> call(CarBean_c carBean) {
                        List<CarBean_c.ProductiveyearBean> years = null;
                        if(carBean != null) {
                            if(carBean.getCode() == 0) {
                                // Only a code-0 response is converted; otherwise years stays null
                                // and the subscriber shows an error.
                                years = toYearList(carBean.productiveyear);
                            } else {
                                Logger.d("请求数据出错");
                            }
                        }
                        return years;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CarBean_c.ProductiveyearBean>>() {
                    @Override
                    public void onNext(List<CarBean_c.ProductiveyearBean> productiveyearBeen) {
                        deliverYears(productiveyearBeen);
                    }

                    @Override
                    public void onCompleted() {
                        activity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.hideLoading();
                        activity.showError();
                    }

                    private void deliverYears(List<CarBean_c.ProductiveyearBean> productiveyearBeen) {
                        if(productiveyearBeen != null && productiveyearBeen.size() > 0) {
                            activity.showProductionYears(productiveyearBeen);
                        } else {
                            activity.showError();
                        }
                    }
                });
    }

    /**
     * 生产年的拼音转换
     */
    private List<CarBean_c.ProductiveyearBean> toYearList(List<CarBean_c.ProductiveyearBean> pby) {
        // Tags each production year in place. A name whose pinyin does not begin with a Latin
        // letter gets "#". The list is then ordered by PinyinComparator_car_c.
        List<CarBean_c.ProductiveyearBean> years = new ArrayList<>();
        for(int i = 0; i < pby.size(); i++) {
            String pinyin = characterParser.toPinyin(pby.get(i).productiveyearname);
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                pby.get(i).upperCase = sortString.toUpperCase();
            } else {
                pby.get(i).upperCase = "#";
            }
            years.add(pby.get(i));
        }
        Collections.sort(years, new PinyinComparator_car_c());
        return years;
    }

    /**
     * 加载车型
     */
    public void loadTypes(String id) {
        // Recorded before the request so that loadByTab(LEVEL_TYPE) repeats this exact query.
        seriesId = id;
        activity.showLoading();
        String token = UserManager.getInstance().getToken();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("intface", "6");
        jsonObject.addProperty("token", token);
        jsonObject.addProperty("id", id);
        jsonObject.addProperty("type", "cartype");
        ApiManager
                .getApiService()
                .getCarTypes(jsonObject)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Func1<CarBean_d, List<CarBean_d.TypeBean>>() {
                    @Override
                    public List<CarBean_d.TypeBean> call(CarBean_d carBean) {
                        List<CarBean_d.TypeBean> types = null;
                        if(carBean != null) {
                            if(carBean.getCode() == 0) {
                                // Only a code-0 response is converted; otherwise types stays null
                                // and the subscriber shows an error.
                                types = toTypeList(carBean.type);
                            } else {
                                Logger.d("请求数据出错");
                            }
                        }
                        return types;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CarBean_d.TypeBean>>() {
                    @Override
                    public void onNext(List<CarBean_d.TypeBean> typeBeen) {
                        deliverTypes(typeBeen);
                    }

                    @Override
                    public void onCompleted() {
                        activity.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.hideLoading();
                        activity.showError();
                    }

                    private void deliverTypes(List<CarBean_d.TypeBean> typeBeen) {
                        if(typeBeen != null && typeBeen.size() > 0) {
                            activity.showTypes(typeBeen);
                        } else {
                            activity.showError();
                        }
                    }
                });
    }

    /**
     * 车型的拼音转换
     */
    private List<CarBean_d.TypeBean> toTypeList(List<CarBean_d.TypeBean> tb) {
        // Same tagging as the other levels, followed by ordering with PinyinComparator_car_d. The
        // returned list holds the same TypeBean objects as the response, now modified.
        List<CarBean_d.TypeBean> types = new ArrayList<>();
        for(int i = 0; i < tb.size(); i++) {
            String pinyin = characterParser.toPinyin(tb.get(i).typename);
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                tb.get(i).upperCase = sortString.toUpperCase();
            } else {
                tb.get(i).upperCase = "#";
            }
            types.add(tb.get(i));
        }
        Collections.sort(types, new PinyinComparator_car_d());
        return types;
    }


    /**
     * 根据VIN码查询车型
     */
    public void loadTypeByVin(final String vin) {
        // Unlike the list loads, this method records no id and does not call showLoading itself,
        // yet both result paths call hideLoading.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("vincode", vin);
        ApiManager
                .getApiService()
                .getCarByVin(jsonObject)
                .compose(activity.bindToLifecycle())
                .compose(RxManager.applySchedulers())
                .flatMap(new Func1<CarCodeVinBean, Observable<CarBean_d.TypeBean>>() {
                    @Override
                    public Observable<CarBean_d.TypeBean> call(CarCodeVinBean carCodeVinBean) {
                        // A response is accepted only with code 0 and non-null data. Anything else
                        // becomes an error carrying the server message, or the fixed failure text
                        // when the response is null or its message is empty. That message is what
                        // handleError shows in the toast.
                        return carCodeVinBean != null && carCodeVinBean.getCode() == 0 && carCodeVinBean.getData() != null ?
                                toTypeObservable(carCodeVinBean) : Observable.error(new Throwable(carCodeVinBean == null || StringUtils.isEmpty(carCodeVinBean.getMessage()) ? "查询车型失败！" : carCodeVinBean.getMessage()));
                    }
                })
                .subscribe(new Action1<CarBean_d.TypeBean>() {
                    @Override
                    public void call(CarBean_d.TypeBean typeBean) {
                        deliverType(typeBean);
                    }

                    private void deliverType(CarBean_d.TypeBean typeBean) {
                        activity.hideLoading();
                        activity.showSelectedType(typeBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {
                        activity.hideLoading();
                        ToastUtils.show(App.getContext(), throwable.getMessage());
                    }
                });

    }

    /**
     * Builds a minimal type holding only the VIN result's vehicle model as its name and its type
     * id; upperCase is left unset because this item never enters a sorted list.
     */
    private Observable<CarBean_d.TypeBean> toTypeObservable(CarCodeVinBean carCodeVinBean) {
        CarBean_d.TypeBean typeBean = new CarBean_d.TypeBean();
        typeBean.typename = carCodeVinBean.getData().getVehicleMode();
        typeBean.typeId = carCodeVinBean.getData().getTypeId();
        return Observable.just(typeBean);
    }

    /**
     * 释放资源
     */
    public void release() {
        // After this, every load method fails with NullPointerException, because each one
        // dereferences activity before doing anything else.
        if(activity != null) {
            activity = null;
        }
    }

    /**
     * 根据tab调用对应的加载方法
     * @param tab tab类型
     */
    public void loadByTab(int tab) {
        // Each case reloads using the id recorded by the last call for that level. The default
        // branch covers LEVEL_BRAND and any unknown tab.
        switch(tab) {
            // For example, loadByTab(12) calls loadFactories with the id from the last
            // loadFactories call. If that method never ran, the request carries a null id.
            case LEVEL_FACTORY:
                loadFactories(factoryId);
                break;
            case LEVEL_YEAR:
                loadProductiveYears(productiveYearId);
                break;
            case LEVEL_TYPE:
                loadTypes(seriesId);
                break;
            default:
                loadBrands();
                break;
        }
    }

}
