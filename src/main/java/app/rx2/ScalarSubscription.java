/*
 * Delivers one fixed value to a subscriber, either on the first valid request or through
 * synchronous fusion via poll. The inherited integer is the state: 0 means not yet emitted, 1
 * means emitted or cleared, and 2 means cancelled. request, poll, clear and cancel all coordinate
 * only through that integer.
 */
package app.rx2;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.operators.QueueSubscription;
import org.reactivestreams.Subscriber;

import java.util.concurrent.atomic.AtomicInteger;

public final class ScalarSubscription extends AtomicInteger implements QueueSubscription {
    public final FlowableSubscriber downstream;
    public final Object value;

    public ScalarSubscription(FlowableSubscriber downstream, Object value) {
        this.downstream = downstream;
        this.value = value;
    }

    @Override
    public final void cancel() {
        // Cancel may overwrite state 1 with 2; request and poll both act only from state 0, so
        // neither emits after a cancel.
        lazySet(2);
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            // Only the call that wins the 0-to-1 swap emits, so concurrent or repeated requests
            // deliver the value once.
            if (compareAndSet(0, 1)) {
                Subscriber a = downstream;
                a.onNext(value);
                // onNext may cancel; re-reading the state afterwards keeps onComplete from
                // reaching a subscriber that cancelled inside onNext.
                if (get() != 2) {
                    a.onComplete();
                }
            }
        }
    }

    @Override
    public final int requestFusion(int mode) {
        // Answers 1 only when sync mode is requested; poll then hands out the value once and returns null
        // afterwards.
        return mode & SYNC;
    }

    @Override
    public final Object poll() {
        // Only state 0 yields the value; after this poll, or after clear or cancel, poll returns
        // null.
        if (get() == 0) {
            lazySet(1);
            return value;
        }
        return null;
    }

    @Override
    public final boolean isEmpty() {
        // Empty once the state has left 0, that is after the value was taken, cleared or
        // cancelled.
        return get() != 0;
    }

    @Override
    public final void clear() {
        lazySet(1);
    }

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offer(Object v1, Object v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
