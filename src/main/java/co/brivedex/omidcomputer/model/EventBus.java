package co.brivedex.omidcomputer.model;

/**
 * Single-subject event relay: every posted object reaches current subscribers of the subject.
 */
public class EventBus {
    private final g.b.g0.a<Object> subject = g.b.g0.a.b();

    public g.b.l_2<Object> getSubject() {
        return subject;
    }

    public void post(Object event) {
        subject.onNext(event);
    }
}
