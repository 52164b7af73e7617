/*
 * Backs the return-goods list fragment: it loads pages of return orders and sends cancel, review
 * and refund actions. The user type is read from UserManager once at construction and decides
 * which of the fragment's fetch methods supplies the list. The three actions share one shape: post
 * the request, treat code 0 as success and anything else as an error carrying the server message,
 * then hide loading and refresh through the fragment.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.model;

import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseModel;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods.CancelApplyOrder;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods.RefundmentOperate;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods.ReviewStateBean;
import com.bellavan.b2b.qifuyun_android.app.bean.event.ReturnGoodsEvent;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.ReturnGoodsBean;
import com.bellavan.b2b.qifuyun_android.app.manager.RxManager;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.fragment.ReturnGoodsBaseFragment;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ReturnGoodsModel {
    private ReturnGoodsBaseFragment fragment;
    private HttpManager httpManager;
    /**
     * Fixed for the model's lifetime; a change of user type needs a new model.
     */
    private final int userType;


    public ReturnGoodsModel(ReturnGoodsBaseFragment returnGoodsFragment) {
        this.fragment = returnGoodsFragment;
        httpManager = HttpManager.getInstance();
        UserManager userManager = UserManager.getInstance(App.getContext());
        userType = userManager.getUserType();
    }

    /**
     * 返回退货订单，需要区分供应商和用户，分别调用不同接口。
     */
    public void loadReturnGoodsList(int page, final boolean isRefresh) {
        //判断是供应商还是用户
        Observable<BaseModel<List<ReturnGoodsBean>>> observable = null;
        // A user type of 2 uses fetchReturnGoods and every other value uses fetchMoreReturnGoods;
        // both observables come from the fragment.
        if (userType != 2) {
            observable = fragment.fetchMoreReturnGoods(page);
        } else {
            observable = fragment.fetchReturnGoods(page);
        }

        // applyResultSchedulers unwraps the BaseModel wrapper, so the subscriber receives the list
        // itself.
        observable.compose(fragment.bindToLifecycle())
                .compose(RxManager.<List<ReturnGoodsBean>>applyResultSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<ReturnGoodsBean>>() {
                    @Override
                    public void call(List<ReturnGoodsBean> returnGoodsBeen) {
                        onListLoaded(returnGoodsBeen);
                    }

                    public void onListLoaded(List<ReturnGoodsBean> value) {
                        fragment.hideLoading();
                        // On refresh a null list only resets the page index to 1; when loading
                        // more, the value is passed on even if it is null.
                        if (isRefresh) {
                            if (value != null) {
                                fragment.showReturnGoods(value);
                            } else {
                                fragment.setPageIndex(1);
                            }
                        } else {
                            fragment.showMoreReturnGoods(value);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onLoadError(throwable);
                    }

                    // Any failure shows the network-error toast and sets the page index to 2.
                    public void onLoadError(Throwable e) {
                        ToastUtils.show(App.getContext(), "网络错误！");
                        fragment.hideLoading();
                        fragment.setPageIndex(2);
                    }
                });
    }

    /**
     * 用户取消申请订单
     */
    public void cancelApply(CancelApplyOrder order, final List<ReturnGoodsBean> list) {
        // Posts the cancellation; on success loading is hidden and the fragment's showLoadFailed
        // is called, and the list argument is not read.
        fragment.showLoading();
        ApiManager.getApiService()
                .cancelApplyOrder(order).compose(fragment.bindToLifecycle())
                .flatMap(new Func1<BaseBean, Observable<BaseBean>>() {
                    @Override
                    public Observable<BaseBean> call(BaseBean baseBean) {
                        return toResultObservable(baseBean);
                    }

                    public Observable<BaseBean> toResultObservable(BaseBean baseBean) {
                        // A null response falls back to the network-error text; otherwise a
                        // non-zero code carries the server message.
                        if (baseBean != null && baseBean.getCode() == 0) {
                            return Observable.just(baseBean);
                        }
                        return Observable.error(new Throwable(baseBean != null ? baseBean.getMessage() : "网络错误！"));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean baseBean) {
                        onCancelSuccess(baseBean);
                    }

                    public void onCancelSuccess(BaseBean value) {
                        fragment.hideLoading();
                        fragment.showLoadFailed();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onCancelError(throwable);
                    }

                    public void onCancelError(Throwable e) {
                        fragment.hideLoading();
                        ToastUtils.show(App.getContext(), e.getMessage());
                    }
                });
    }

    /**
     * 用户提交退货订单评价
     */
    public void submitReview(ReviewStateBean commentReturnGoodsBean) {
        // Submits a review; unlike cancelApply, scheduling comes from RxManager.applySchedulers.
        fragment.showLoading();
        ApiManager.getApiService()
                .submitReviewState(commentReturnGoodsBean).compose(fragment.bindToLifecycle())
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
                        return Observable.error(new Throwable(baseBean != null ? baseBean.getMessage() : "网络错误！"));
                    }
                })
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean baseBean) {
                        onReviewSuccess(baseBean);
                    }

                    public void onReviewSuccess(BaseBean value) {
                        fragment.hideLoading();
                        fragment.showLoadFailed();
                        // Broadcasts a ReturnGoodsEvent through the default EventBus so other
                        // subscribers learn of the submitted review.
                        EventBus.getDefault().post(new ReturnGoodsEvent(21, null));
                        ToastUtils.show(App.getContext(), "提交成功！");
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onReviewError(throwable);
                    }

                    public void onReviewError(Throwable e) {
                        fragment.hideLoading();
                        ToastUtils.show(App.getContext(), e.getMessage());
                    }
                });
    }

    /**
     * 提交退货订单操作
     */
    public void submitRefundOperate(RefundmentOperate refundmentOperate) {
        // Posts a refund operation and then follows the same success and error handling as
        // cancelApply.
        fragment.showLoading();
        ApiManager.getApiService()
                .refundmentOperate(refundmentOperate).compose(fragment.bindToLifecycle())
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
                        return Observable.error(new Throwable(baseBean != null ? baseBean.getMessage() : "网络错误！"));
                    }
                })
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean baseBean) {
                        onRefundSuccess(baseBean);
                    }

                    public void onRefundSuccess(BaseBean value) {
                        fragment.hideLoading();
                        fragment.showLoadFailed();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onRefundError(throwable);
                    }

                    public void onRefundError(Throwable e) {
                        fragment.hideLoading();
                        ToastUtils.show(App.getContext(), e.getMessage());
                    }
                });
    }

    /**
     * Clears the fragment reference; none of the callbacks above check it for null.
     */
    public void detachView() {
        fragment = null;
    }
}
