package com.bellavan.b2b.qifuyun_android.widget.ui.base;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

/**
 * Lifecycle events of a base screen or fragment, and the transformer behind bindToLifecycle: a
 * stream bound while the screen is in some state is unsubscribed at the event that undoes that
 * state (bound in onCreate, it ends in onDestroy; bound in onResume, it ends in onPause).
 */
final class Lifecycle {

    enum Event {
        ATTACH, CREATE, CREATE_VIEW, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH
    }

    private final BehaviorSubject<Event> events = BehaviorSubject.create();
    private final boolean fragment;

    private Lifecycle(boolean fragment) {
        this.fragment = fragment;
    }

    static Lifecycle forActivity() {
        return new Lifecycle(false);
    }

    static Lifecycle forFragment() {
        return new Lifecycle(true);
    }

    void onEvent(Event event) {
        events.onNext(event);
    }

    <T> Observable.Transformer<T, T> bind() {
        final Event end = endOf(events.getValue());
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.takeUntil(events.filter(new Func1<Event, Boolean>() {
                    @Override
                    public Boolean call(Event event) {
                        return event == end;
                    }
                }));
            }
        };
    }

    /**
     * The event that ends a binding made after {@code last}. A binding made after the end of the
     * lifecycle ends at once, since the subject replays that last event.
     */
    private Event endOf(Event last) {
        if (last == null) {
            return fragment ? Event.DETACH : Event.DESTROY;
        }
        switch (last) {
            case ATTACH:
                return Event.DETACH;
            case CREATE:
                return Event.DESTROY;
            case CREATE_VIEW:
                return Event.DESTROY_VIEW;
            case START:
                return Event.STOP;
            case RESUME:
                return Event.PAUSE;
            case PAUSE:
                return Event.STOP;
            case STOP:
                return fragment ? Event.DESTROY_VIEW : Event.DESTROY;
            case DESTROY_VIEW:
                return Event.DESTROY;
            case DESTROY:
                return fragment ? Event.DETACH : Event.DESTROY;
            default:
                return Event.DETACH;
        }
    }
}
