/*
 * Loads the progress of one return order for its progress screen. It sends the order id as a JSON
 * body, accepts only a response with code 0 and data, and either passes that data to the activity
 * or shows the load-failed view with a toast.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.model;

import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.QueryReturnOrderProgressBean;
import com.bellavan.b2b.qifuyun_android.app.manager.RxManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.ReturnGoodProgressActivity;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.google.gson.JsonObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class ReturnGoodsProgressModel {
    /**
     * Screen updated with progress; detachView sets it to null.
     */
    private ReturnGoodProgressActivity activity;

    public ReturnGoodsProgressModel(ReturnGoodProgressActivity activity) {
        this.activity = activity;
    }

    public void detachView() {
        activity = null;
    }

    /**
     * Loading is shown here and hidden on both outcomes.
     */
    public void loadProgress(String orderId) {
        activity.showLoading();
        JsonObject json = new JsonObject();
        // The request body is a single JSON object, for example {"returnOrderId": "123"}.
        json.addProperty("returnOrderId", orderId);
        ApiManager.getApiService().queryReturnOrderProgress(json)
                .compose(activity.bindToLifecycle())
                .compose(RxManager.applySchedulers())
                .flatMap(new Func1<QueryReturnOrderProgressBean, Observable<QueryReturnOrderProgressBean>>() {
                    @Override
                    public Observable<QueryReturnOrderProgressBean> call(QueryReturnOrderProgressBean
                                                                                 queryReturnOrderProgressBean) {
                        return toProgressObservable(queryReturnOrderProgressBean);
                    }

                    public Observable<QueryReturnOrderProgressBean> toProgressObservable(QueryReturnOrderProgressBean bean) {
                        // Missing data is treated as a failure even when the code is 0.
                        if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                            return Observable.just(bean);
                        }
                        return Observable.error(new Throwable(bean == null || StringUtils.isEmpty(bean.getMessage()) ? "服务器错误！" : bean
                                .getMessage()));
                    }
                })
                .subscribe(new Action1<QueryReturnOrderProgressBean>() {
                    @Override
                    public void call(QueryReturnOrderProgressBean queryReturnOrderProgressBean) {
                        onProgressLoaded(queryReturnOrderProgressBean);
                    }

                    public void onProgressLoaded(QueryReturnOrderProgressBean value) {
                        activity.hideLoading();
                        activity.showProgress(value.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onProgressError(throwable);
                    }

                    // Falls back to the fixed server-error text again, because network errors
                    // reach here without passing through the check above.
                    public void onProgressError(Throwable e) {
                        activity.hideLoading();
                        activity.showLoadFailed();
                        UIUtils.showToast(StringUtils.isEmpty(e.getMessage()) ? "服务器错误！" : e.getMessage());
                    }
                });
    }
}
