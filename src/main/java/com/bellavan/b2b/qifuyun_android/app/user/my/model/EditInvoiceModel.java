/*
 * Saves the courier company and tracking number for a return order: submitLogisticsInfo sends them
 * as new delivery info and updateLogisticsInfo sends them as an update. Both check the two inputs,
 * write them into the order's return order DTO and post the whole order, and both handle the
 * result the same way.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.model;

import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods.CancelApplyOrder;
import com.bellavan.b2b.qifuyun_android.app.manager.RxManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.EditInvoiceActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class EditInvoiceModel {
    /**
     * Screen that receives loading state and the save result.
     */
    private EditInvoiceActivity activity;

    public EditInvoiceModel(EditInvoiceActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is sent if either input is empty; only the first failing check is reported, so with
     * both empty just the tracking-number message appears.
     */
    public void submitLogisticsInfo(CancelApplyOrder applyOrder, final String logisticsNumStr, final String logisticsCompanyStr) {
        if (StringUtils.isEmpty(logisticsNumStr)) {
            ToastUtils.show(App.getContext(), "货运单号不能为空！");
        } else if (StringUtils.isEmpty(logisticsCompanyStr)) {
            ToastUtils.show(App.getContext(), "快递公司不能为空！");
        } else {
            activity.showLoading();
            // Writes into the caller's order object, so the entered values stay on it even if the
            // request fails.
            applyOrder.getReturnOrderDto().setLogisticsCompany(logisticsCompanyStr);
            applyOrder.getReturnOrderDto().setTrackingNumber(logisticsNumStr);
            ApiManager.getApiService().submitDeliveryInfo(applyOrder)
                    .compose(activity.bindToLifecycle())
                    .compose(RxManager.applySchedulers())
                    .flatMap(new Func1<BaseBean, Observable<BaseBean>>() {
                        @Override
                        public Observable<BaseBean> call(BaseBean baseBean) {
                            return toResultObservable(baseBean);
                        }

                        public Observable<BaseBean> toResultObservable(BaseBean baseBean) {
                            // Only code 0 counts as saved; other codes become an error carrying
                            // the server message.
                            if (baseBean != null && baseBean.getCode() == 0) {
                                return Observable.just(baseBean);

                            }
                            return Observable.error(new Throwable(baseBean != null ? baseBean.getMessage() : "保存失败！"));
                        }
                    }).subscribe(new Action1<BaseBean>() {
                @Override
                public void call(BaseBean baseBean) {
                    onSaved(baseBean);
                }

                public void onSaved(BaseBean value) {
                    activity.hideLoading();
                    activity.onSaveResult(value);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    onSaveError(throwable);
                }

                // Falls back to the fixed save-failed text when the error has no message, which
                // covers both an empty server message and network errors.
                public void onSaveError(Throwable e) {
                    activity.hideLoading();
                    String msg = e.getMessage();
                    ToastUtils.show(App.getContext(), StringUtils.isEmpty(msg) ? "保存失败！" : msg);
                }
            });
        }
    }

    /**
     * Same flow as submitLogisticsInfo, except that it calls the updateLogistics endpoint.
     */
    public void updateLogisticsInfo(CancelApplyOrder applyOrder, final String logisticsNumStr, final String logisticsCompanyStr) {
        if (StringUtils.isEmpty(logisticsNumStr)) {
            ToastUtils.show(App.getContext(), "货运单号不能为空！");
        } else if (StringUtils.isEmpty(logisticsCompanyStr)) {
            ToastUtils.show(App.getContext(), "快递公司不能为空！");
        } else {
            activity.showLoading();
            applyOrder.getReturnOrderDto().setLogisticsCompany(logisticsCompanyStr);
            applyOrder.getReturnOrderDto().setTrackingNumber(logisticsNumStr);
            ApiManager.getApiService().updateLogistics(applyOrder)
                    .compose(activity.bindToLifecycle())
                    .compose(RxManager.applySchedulers())
                    .flatMap(new Func1<BaseBean, Observable<BaseBean>>() {
                        @Override
                        public Observable<BaseBean> call(BaseBean baseBean) {
                            return toResultObservable(baseBean);
                        }

                        public Observable<BaseBean> toResultObservable(BaseBean baseBean) {
                            if (baseBean != null && baseBean.getCode() == 0) {
                                return Observable.just(baseBean);

                            }
                            return Observable.error(new Throwable(baseBean != null ? baseBean.getMessage() : "保存失败！"));
                        }
                    }).subscribe(new Action1<BaseBean>() {
                @Override
                public void call(BaseBean baseBean) {
                    onSaved(baseBean);
                }

                public void onSaved(BaseBean value) {
                    activity.hideLoading();
                    activity.onSaveResult(value);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    onSaveError(throwable);
                }

                public void onSaveError(Throwable e) {
                    activity.hideLoading();
                    String msg = e.getMessage();
                    ToastUtils.show(App.getContext(), StringUtils.isEmpty(msg) ? "保存失败！" : msg);
                }
            });
        }
    }
}
