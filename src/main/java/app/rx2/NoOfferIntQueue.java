package app.rx2;

import queues.QueueSubscription;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * State lives in the inherited AtomicInteger; offer always throws.
 */
public abstract class NoOfferIntQueue extends AtomicInteger implements QueueSubscription {

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
