/*
 * Holds at most one later-arriving value and sends it downstream once both the value (via emit or
 * onSuccess) and a request are present, whichever comes second. In fused async mode emit instead
 * stores the value, signals onNext(null), and the consumer takes it with poll. emit and request
 * race through compare-and-set on the inherited integer, so only one side performs the delivery.
 * cancel clears the value and suppresses onComplete if it happens during onNext.
 */
package app.rx2;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import org.reactivestreams.Subscriber;

// States: 0 idle, 1 has value, 2 has request, 3 done, 4 cancelled,
// 8 fused, 16 fused value ready, 32 fused value consumed.
public class SingleItemSubscription extends NoOfferIntQueue {
    public Object value;
    public final FlowableSubscriber downstream;

    public SingleItemSubscription(FlowableSubscriber downstream) {
        this.downstream = downstream;
    }

    /**
     * Value-arrival side of the handshake; the loop retries when a concurrent request or cancel
     * changes the state between the read and the compare-and-set.
     */
    public final void emit(Object v) {
        int c = get();
        for (; ; ) {
            Subscriber w = downstream;
            // In fused mode the value is parked for poll, and onNext(null) only tells the consumer
            // to drain.
            if (c == 8) {
                value = v;
                lazySet(16);
                w.onNext(null);
                if (get() != 4) {
                    w.onComplete();
                }
                return;
            }
            // Any state other than 0 or 2, such as a stored value, done, cancelled or a later
            // fused stage, drops the new value.
            if ((c & ~2) != 0) {
                return;
            }
            // A request is already waiting, so the value goes straight downstream; setting 3 first
            // makes any further request a no-op.
            if (c == 2) {
                lazySet(3);
                w.onNext(v);
                if (get() != 4) {
                    w.onComplete();
                }
                return;
            }

            // The value is stored before state 1 is published so request, after its 1-to-3 swap,
            // reads it.
            value = v;
            if (compareAndSet(0, 1)) {
                return;
            }

            // The swap failed because a request or cancel got in; on cancel the stored value is
            // released, otherwise the loop re-reads, e.g. sees 2 and emits directly.
            c = get();
            if (c == 4) {
                value = null;
                return;
            }
        }
    }

    public void onSuccess(Object v) {
        emit(v);
    }

    @Override
    public void cancel() {
        set(4);
        // Releases the reference so a cancelled subscription does not keep the item alive.
        value = null;
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            for (; ; ) {
                final int c = get();

                // Only states 0 and 1 react to a request; any other state means demand was already
                // recorded, or the item was delivered, cancelled or fused.
                if ((c & ~1) != 0) {
                    return;
                }

                if (c == 1) {
                    // Winning 1 to 3 claims delivery; a null value is skipped without any signal.
                    if (compareAndSet(1, 3)) {
                        Object v = value;
                        if (v != null) {
                            value = null;
                            Subscriber w = downstream;
                            w.onNext(v);

                            if (get() != 4) {
                                w.onComplete();
                            }
                        }
                    }
                    return;
                }

                // Records the request as state 2 so a later emit delivers directly; if the swap
                // fails the loop re-reads, e.g. finds a value (1) and delivers it.
                if (compareAndSet(0, 2)) {
                    break;
                }
            }
        }
    }

    @Override
    public final int requestFusion(int requestedMode) {
        // Switches to state 8 and answers 2 only when mode 2 was requested; otherwise answers 0.
        if ((requestedMode & 2) != 0) {
            lazySet(8);
            return 2;
        }
        return 0;
    }

    @Override
    public final Object poll() {
        // The value is handed out only in state 16; moving to 32 makes a second poll return null.
        if (get() == 16) {
            lazySet(32);
            Object v = value;
            value = null;
            return v;
        }
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return get() != 16;
    }

    @Override
    public final void clear() {
        lazySet(32);
        value = null;
    }
}
