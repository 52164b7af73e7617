/*
 * Central entry for network requests. It runs Retrofit Calls and RxJava Observables and turns
 * their outcomes into OnResultListener callbacks. Each started Call and Subscription is recorded
 * in a list so they can be cancelled or unsubscribed in bulk. enqueue and request check
 * connectivity first and report onNetError without starting anything when offline. Errors are
 * mapped to a code and a message: a 504 also raises onNetError, and failures that are not HTTP
 * errors use code 0.
 */
package com.bellavan.b2b.qifuyun_android.app.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.widget.QiFuYunApplication;
import com.bellavan.b2b.qifuyun_android.widget.utils.AppUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <pre>
 *     desc   : 网络请求管理对象
 * </pre>
 */
public class HttpManager {

    private static final String TAG = "HttpManager";
    private static HttpManager instance = null;
    /**
     * Application context taken in the constructor and used for the connectivity checks.
     */
    private static Context context = null;

    /**
     * Every Call started by enqueue, kept until cancelAllCalls clears the list.
     */
    private List<Call> calls = new ArrayList<>();
    /**
     * Subscriptions from request and requestWith, kept until unsubscribeAll clears the list.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    private HttpManager() {
        context = QiFuYunApplication.getContext();
    }

    public static HttpManager getInstance() {
        // Double-checked locking: the lock is taken only while the instance is still null.
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * 异步请求
     *
     * @param listener : 返回数据为null时，不回调onSuccess
     */
    public <T> void enqueue(@NonNull Call<T> call, @NonNull final OnResultListener<T> listener) {
        //无网络，直接走onNetError方法
        if (!AppUtils.isNetworkAvailable(context)) {
            // Offline requests are never added to calls.
            listener.onNetError();
            return;
        }
        //发起请求
        calls.add(call);
        call.enqueue(new Callback<T>() {

            @Override
            public void onResponse(Call<T> call, Response<T> response) {

                if (response != null) {
                    int resultCode = response.code();
                    // A 404 reports a fixed message; any other non-2xx code passes on the HTTP
                    // status message.
                    if (resultCode == 404 && listener != null) {
                        listener.onFailure(404, "网址未找到！");
                    } else if (!response.isSuccessful() && listener != null) {
                        listener.onFailure(resultCode, response.message());
                    }
                    // Retrofit leaves body() null for non-2xx responses, so onSuccess runs only
                    // for a successful response with a body. A successful empty body fires no
                    // callback at all.
                    T t = response.body();
                    if (t != null && listener != null) {
                        listener.onSuccess(t);
                    }
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (t instanceof HttpException) {
                    HttpException httpException = (HttpException) t;
                    int errorCode = httpException.code();
                    String msg = httpException.getMessage();
                    // A 504 fires onNetError first and then onFailure with the replaced message.
                    if (errorCode == 504) {
                        msg = "网络不给力";
                        if (listener != null) {
                            listener.onNetError();
                        }
                    }
                    if (listener != null) {
                        if (StringUtils.isEmpty(msg)) {
                            listener.onFailure(errorCode, "");
                        } else {
                            listener.onFailure(errorCode, msg);
                        }
                    }
                } else if (t instanceof SocketTimeoutException) {
                    // Timeouts report code 0 with a fixed message.
                    listener.onFailure(0, "连接超时");
                } else {
                    if (listener != null) {
                        String msg = t.getMessage();
                        if (StringUtils.isEmpty(msg)) {
                            listener.onFailure(0, "");
                        } else {
                            listener.onFailure(0, msg);
                        }
                    }
                }
            }
        });
    }

    /**
     * 基于Observable的请求
     */
    public <T> void request(@NonNull Observable<T> observable, @NonNull final OnResultListener<T> listener) {
        //无网络，直接走onNetError方法
        if (!AppUtils.isNetworkAvailable(context)) {
            listener.onNetError();
            return;
        }
        //回调
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            int errorCode = httpException.code();
                            String msg = httpException.getMessage();
                            if (errorCode == 504) {
                                msg = "网络不给力";
                                listener.onNetError();
                            }
                            // As in enqueue, a 504 reaches the listener twice: onNetError, then
                            // onFailure.
                            listener.onFailure(errorCode, msg);
                        } else {
                            listener.onFailure(0, e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(T t) {
                        // Called once per emitted item, so an Observable that emits several items
                        // calls onSuccess several times.
                        listener.onSuccess(t);
                    }
                });
        //记录
        subscriptions.add(subscription);
    }

    public <T> void requestWith(Observable<T> observable, Subscriber<T> subscriber) {
        // Skips the connectivity check and leaves every callback to the caller's subscriber;
        // unsubscribing also runs on io.
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        subscriptions.add(subscription);
    }

    /**
     * 取消当前请求
     */
    public void cancelCall(Call call) {
        if (call != null) {
            // Only cancels; the calls list is left unchanged.
            call.cancel();
        }
    }

    /**
     * 取消所有发起的请求
     */
    public void cancelAllCalls() {
        for (Call call : calls) {
            if (call != null) {
                call.cancel();
            }
        }
        calls.clear();
    }

    /**
     * 取消所有仍在运行的订阅
     */
    public void unsubscribeAll() {
        for (Subscription s : subscriptions) {
            // Subscriptions that have already finished or been cancelled are skipped before the
            // list is emptied.
            if (!s.isUnsubscribed()) {
                s.unsubscribe();
            }
        }
        subscriptions.clear();
    }
}
