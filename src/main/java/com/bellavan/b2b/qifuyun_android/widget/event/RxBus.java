package com.bellavan.b2b.qifuyun_android.widget.event;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 基于RxJava的事件总线。Subscribers get only the events posted after they subscribe; events of
 * every type share the one stream.
 */
public class RxBus {

    private static volatile RxBus instance;

    // Serialized so posts from several threads reach subscribers one at a time.
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    /**
     * 发送事件
     */
    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * 订阅全部事件
     */
    public Observable<Object> toObservable() {
        return bus;
    }
}
