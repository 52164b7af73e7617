/*
 * Provides RxJava 1 Observable transformers for callers to apply with compose. One moves upstream
 * work onto the io scheduler and delivers results on the Android main thread. The other unwraps
 * the server's BaseModel wrapper into its data, or into an error carrying the server message.
 */
package com.bellavan.b2b.qifuyun_android.app.manager;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseModel;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxManager {

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // Upstream work runs on io, and every emission is delivered on the Android main
                // thread.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> Observable.Transformer<BaseModel<T>, T> applyResultSchedulers() {
        return new Observable.Transformer<BaseModel<T>, T>() {
            @Override
            public Observable<T> call(Observable<BaseModel<T>> observable) {
                return observable.flatMap(new Func1<BaseModel<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(BaseModel<T> t) {
                        // A failed result becomes an error carrying the server message, or a fixed
                        // fallback text when that message is empty. Only subscribeOn is set, so
                        // results arrive on the io thread unless the caller adds observeOn.
                        if (t.success()) {
                            return just(t.getNetData());
                        } else {
                            return Observable.error(new Throwable(StringUtils.isEmpty(t.getMessage()) ? "没有查询到退货信息！" : t.getMessage()));
                        }
                    }
                }).subscribeOn(Schedulers.io());
            }
        };
    }

    //just刚接受到数据然后发送
    private static <T> Observable<T> just(final T value) {
        // Emits the value once and completes; an exception thrown while delivering it is passed to
        // onError.
        return Observable.create(new Observable.OnSubscribe<T>() {

            @Override
            public void call(final Subscriber<? super T> subscriber) {
                try {
                    subscriber.onNext(value);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}
