package app.rx2;

import queues.QueueSubscription;

import java.util.concurrent.atomic.AtomicLong;

/**
 * State lives in the inherited AtomicLong; offer always throws.
 */
public abstract class NoOfferLongQueue extends AtomicLong implements QueueSubscription {

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
