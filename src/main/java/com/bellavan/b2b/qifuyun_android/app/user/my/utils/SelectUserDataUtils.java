/*
 * Drives a province, city and district picker. A province-city tree is loaded from the local city
 * database or from a preferences cache, shown in SelectProvienceDialog, and the chosen names and
 * codes are reported through onAreaSelected. Subclasses supply the three abstract hooks. Each
 * database read is bracketed by onLoadStart and onLoadFinish, while a cache hit in loadProvinces
 * calls neither. dialogType is read only when the dialog is built, so it has to be set before a
 * load starts to affect that dialog.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.utils;

import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.ProvinceCityBean;
import com.bellavan.b2b.qifuyun_android.app.db.manager.CitysDbManager;
import com.bellavan.b2b.qifuyun_android.app.demand.callback.OnOptionsSelectCallBack;
import com.bellavan.b2b.qifuyun_android.app.dialog.SelectProvienceDialog;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.SharedPreferencesUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.google.gson.Gson;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public abstract class SelectUserDataUtils {
    /**
     * Passed to the dialog as its level; it stays 0 unless setDialogType is called.
     */
    private int dialogType;
    /**
     * Reads and writes the cached tree JSON in loadProvinces.
     */
    private Gson gson = new Gson();

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    /**
     * 获取城市信息
     *
     * @param activity       activity对象实例
     * @param areaCode       区域码
     * @param areaParentCode 父级区域码
     */
    public void loadCitysByCode(final BaseAppcompatActivity activity, final String areaCode, final String areaParentCode) {
        // Called on the caller's thread before the database work is scheduled.
        onLoadStart();
        Observable.create(new Observable.OnSubscribe<ProvinceCityBean>() {
            @Override
            public void call(Subscriber<? super ProvinceCityBean> subscriber) {
                // The query runs on the io scheduler because of subscribeOn; it emits one tree and
                // completes, and an exception thrown here reaches the error action.
                subscriber.onNext(CitysDbManager.getInstance().getProvinceCityTree(areaCode, areaParentCode));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ProvinceCityBean>() {
                    @Override
                    public void call(ProvinceCityBean provinceCityBean) {
                        // onLoadFinish runs before the picker opens, on success and on error
                        // alike.
                        onLoadFinish();
                        showAreaPicker(activity, provinceCityBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onLoadFinish();
                        ToastUtils.showToast(App.getContext(), "获取城市信息失败！");
                    }
                });
    }

    /**
     * 获取城市信息，优先使用缓存，没有缓存时异步从数据库读取
     */
    public void loadProvinces(final BaseAppcompatActivity activity) {
        // When nothing has been cached, Gson returns null for the missing JSON, which falls
        // through to the database branch.
        String citysJson = SharedPreferencesUtils.getString(UIUtils.getContext(), "user_other_message", "citys_json");
        ProvinceCityBean cityBean = gson.fromJson(citysJson, ProvinceCityBean.class);
        // The cache is used whenever it has at least one province; cities are checked later, in
        // showAreaPicker.
        if (cityBean != null && cityBean.getProvinces() != null && cityBean.getProvinces().size() > 0) {
            showAreaPicker(activity, cityBean);
        } else {
            onLoadStart();
            Observable.create(new Observable.OnSubscribe<ProvinceCityBean>() {
                @Override
                public void call(Subscriber<? super ProvinceCityBean> subscriber) {
                    // Unlike loadCitysByCode, this reads the top-level tree without any area
                    // codes.
                    subscriber.onNext(CitysDbManager.getInstance().getTopProvinceCityTree());
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io()).compose(activity.bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<ProvinceCityBean>() {
                        @Override
                        public void call(ProvinceCityBean provinceCityBean) {
                            // The tree is saved before it is shown, so the next loadProvinces call
                            // skips the database; loadCitysByCode never writes this cache.
                            SharedPreferencesUtils.putString(UIUtils.getContext(), "user_other_message", "citys_json", gson.toJson(provinceCityBean));
                            onLoadFinish();
                            showAreaPicker(activity, provinceCityBean);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            onLoadFinish();
                            ToastUtils.showToast(App.getContext(), "获取城市信息失败！");
                        }
                    });
        }
    }

    private void showAreaPicker(final BaseAppcompatActivity activity, final ProvinceCityBean bean) {
        // The dialog opens only with non-empty province and city lists; otherwise the same failure
        // toast as a failed load is shown. District lists are not checked here.
        if (bean.getProvinces() != null && bean.getProvinces().size() > 0
                && bean.getCitys() != null && bean.getCitys().size() > 0) {
            SelectProvienceDialog dialog = new SelectProvienceDialog();
            dialog.setLevel(dialogType);
            dialog.setProvinces(bean.getProvinces());
            dialog.setCities(bean.getCitys());
            dialog.setDistricts(bean.getCoustys());
            dialog.setCallBack(new OnOptionsSelectCallBack() {
                @Override
                public void onOptionsSelected(int options1, int options2, int options3) {
                    // options1 indexes the provinces and also picks that province's city and
                    // district lists; options2 picks the city within them. For example, (2, 0, 3)
                    // gives the third province, its first city, and that city's fourth district.
                    String provinceName = bean.getProvinces().get(options1).getAreaName();
                    String provinceCode = bean.getProvinces().get(options1).getAreaCode();
                    String cityName = bean.getCitys().get(options1).get(options2).getAreaName();
                    String cityCode = bean.getCitys().get(options1).get(options2).getAreaCode();
                    String districtName = "";
                    String districtCode = "";
                    // A city with no districts leaves both district values as "" rather than null,
                    // and options3 is then not used.
                    if (bean.getCoustys().get(options1).get(options2).size() > 0) {
                        districtName = bean.getCoustys().get(options1).get(options2).get(options3).getAreaName();
                        districtCode = bean.getCoustys().get(options1).get(options2).get(options3).getAreaCode();
                    }
                    onAreaSelected(provinceName, provinceCode, cityName, cityCode, districtName, districtCode);
                }
            });
            // The dialog is shown through the activity's platform fragment manager.
            dialog.showDialog(activity.getFragmentManager());
        } else {
            ToastUtils.showToast(App.getContext(), "获取城市信息失败！");
        }
    }

    /**
     * 地区选择回调
     *
     * @param provinceName 省名称
     * @param provinceCode 省区域码
     * @param cityName     市名称
     * @param cityCode     市区域码
     * @param districtName 区/县名称
     * @param districtCode 区/县区域码
     */
    protected abstract void onAreaSelected(String provinceName, String provinceCode, String cityName, String cityCode, String districtName, String districtCode);

    /**
     * 数据加载开始回调
     */
    protected abstract void onLoadStart();

    /**
     * 数据加载结束回调
     */
    protected abstract void onLoadFinish();
}
