/*
 * Relays every object passed to post to the current subscribers of one shared PublishSubject, and
 * late subscribers miss earlier events because a PublishSubject does not replay them.
 */
package co.brivedex.omidcomputer.model;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class EventBus {
    private final PublishSubject<Object> subject = PublishSubject.create();

    public Observable<Object> getSubject() {
        return subject;
    }

    public void post(Object event) {
        subject.onNext(event);
    }
}
