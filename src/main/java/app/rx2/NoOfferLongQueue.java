/*
 * Base for queue-style subscriptions that keep their state in an inherited atomic long; both offer
 * overloads are final and always throw UnsupportedOperationException, so no subclass accepts
 * pushed items.
 */
package app.rx2;

import io.reactivex.rxjava3.operators.QueueSubscription;

import java.util.concurrent.atomic.AtomicLong;

public abstract class NoOfferLongQueue extends AtomicLong implements QueueSubscription {

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offer(Object v1, Object v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
