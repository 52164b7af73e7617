/*
 * Fetches the progress trace of one return order and hands it to the screen that owns this model.
 * loadReturnOrderProgress shows a loading state and posts a JSON body holding the order id. It
 * then reduces the reply to its data part or to an error, so the screen gets hideLoading followed
 * by either showProgress or showLoadFailed plus a toast. detachView clears the screen reference,
 * so loadReturnOrderProgress must not be called after it, because it dereferences that field at
 * once.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.model;

import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.QueryReturnOrderProgressBean;
import com.bellavan.b2b.qifuyun_android.app.manager.RxManager;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.SubmitApplicationDetalisActivity;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.google.gson.JsonObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class SubmitApplicationDetalisModel {
    private SubmitApplicationDetalisActivity activity;
    private final UserManager userManager;

    public SubmitApplicationDetalisModel(SubmitApplicationDetalisActivity activity) {
        this.activity = activity;
        userManager = UserManager.getInstance(App.getContext());
    }

    public void loadReturnOrderProgress(String returnOrderid) {
        activity.showLoading();
        JsonObject queryJson = new JsonObject();
        queryJson.addProperty("returnOrderId", returnOrderid);
        // bindToLifecycle ties the request to the activity's lifecycle, and applySchedulers is
        // applied before flatMap, so the reply check below runs on whatever thread that
        // transformer sets.
        ApiManager.getApiService().queryReturnOrderProgress(queryJson)
                .compose(activity.bindToLifecycle())
                .compose(RxManager.applySchedulers())
                .flatMap(new Func1<QueryReturnOrderProgressBean, Observable<QueryReturnOrderProgressBean.DataBean>>() {
                    @Override
                    public Observable<QueryReturnOrderProgressBean.DataBean> call(QueryReturnOrderProgressBean cartProductBean) {
                        // Success needs a non-null reply, code 0, non-null data and a non-null
                        // trace list; an empty list still passes. For example, code 0 with data
                        // but a null trace list becomes an error.
                        if (cartProductBean != null && cartProductBean.getCode() == 0 && cartProductBean.getData() != null && cartProductBean.getData().getReturnOrderTraceDtoList() != null) {
                            return Observable.just(cartProductBean.getData());
                        } else {
                            // A null reply, or one with no message, gets the fixed
                            // network-disconnected text; otherwise the server's own message is
                            // passed on to the toast.
                            return Observable.error(new Throwable(cartProductBean == null || cartProductBean.getMessage() == null ? "网络已断开！" : cartProductBean.getMessage()));
                        }
                    }
                }).subscribe(new Action1<QueryReturnOrderProgressBean.DataBean>() {
            @Override
            public void call(QueryReturnOrderProgressBean.DataBean dataBean) {
                activity.hideLoading();
                // The loading state is cleared before the trace is drawn, on both the success and
                // the error path.
                activity.showProgress(dataBean);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                activity.hideLoading();
                activity.showLoadFailed();
                // The toast shows either the message built in flatMap or the message of a
                // transport-level exception.
                UIUtils.showToast(throwable.getMessage());
            }
        });

    }

    public void detachView() {
        activity = null;
    }
}
