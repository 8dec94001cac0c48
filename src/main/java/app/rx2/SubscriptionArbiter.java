/*
 * Lets a subscriber keep one demand account while the upstream Subscription is swapped, carrying
 * outstanding demand over to each new source. A call that wins the 0-to-1 swap on the inherited
 * counter acts directly; otherwise it parks its input in pendingSubscription, requested or
 * missedRequested, bumps the counter, and the current owner merges it in drainLoop. The field
 * produced holds outstanding demand, with Long.MAX_VALUE meaning unbounded. Upstream request calls
 * are issued only after the counter has been released.
 */
package app.rx2;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import io.reactivex.rxjava3.internal.util.BackpressureHelper;
import org.reactivestreams.Subscription;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class SubscriptionArbiter extends AtomicInteger implements Subscription {
    /**
     * Newest subscription handed in while another thread owned the counter, taken over by the next
     * drain.
     */
    public final AtomicReference<Subscription> pendingSubscription = new AtomicReference<>();
    /**
     * Demand from request calls that lost the fast path, waiting to be merged by the drain.
     */
    public final AtomicLong requested = new AtomicLong();
    public Subscription subscription;
    /**
     * Set once demand reaches Long.MAX_VALUE; request and produced then return at once.
     */
    public boolean unbounded;
    public volatile boolean cancelled;

    /**
     * Item counts from produced calls that lost the fast path, subtracted in the next drain.
     */
    public final AtomicLong missedRequested = new AtomicLong();

    /**
     * Outstanding demand not yet met; read and written only by the thread that owns the counter.
     */
    public long produced;

    @Override
    public void cancel() {
        // Only the first cancel drains, and that drain cancels the current and any pending
        // subscription.
        if (!cancelled) {
            cancelled = true;
            drain();
        }
    }

    public final void drain() {
        // A non-zero previous value means another thread is draining; the increment tells it to
        // loop once more.
        if (getAndIncrement() != 0) {
            return;
        }
        drainLoop();
    }

    public final void drainLoop() {
        // Counts the work units this pass owns, starting with the increment made by drain or the
        // fast path.
        int missed = 1;

        long requestAmount = 0L;
        Subscription requestTarget = null;

        for (; ; ) {
            // Reading before swapping avoids a write when nothing is queued.
            Subscription pa = pendingSubscription.get();
            if (pa != null) {
                pa = pendingSubscription.getAndSet(null);
            }

            long ra = requested.get();
            if (ra != 0L) {
                ra = requested.getAndSet(0L);
            }

            long mr = missedRequested.get();
            if (mr != 0L) {
                mr = missedRequested.getAndSet(0L);
            }

            Subscription a = subscription;

            if (cancelled) {
                if (a != null) {
                    a.cancel();
                    subscription = null;
                }
                if (pa != null) {
                    pa.cancel();
                }
            } else {
                // Merges missed demand and missed production: produced 5, requested 3,
                // missedRequested 6 gives 5 + 3 - 6 = 2, and a negative result is reported and
                // clamped to 0.
                long r = produced;
                if (r != Long.MAX_VALUE) {
                    r = BackpressureHelper.addCap(r, ra);

                    if (r != Long.MAX_VALUE) {
                        long u = r - mr;
                        if (u < 0) {
                            SubscriptionHelper.reportMoreProduced(u);
                            u = 0;
                        }
                        r = u;
                    }
                    produced = r;
                }
                // A new subscription has received no demand yet, so it is asked for the whole
                // outstanding amount r rather than just ra.
                if (pa != null) {
                    subscription = pa;

                    if (r != 0L) {
                        requestAmount = BackpressureHelper.addCap(requestAmount, r);
                        requestTarget = pa;
                    }
                } else {
                    // Without a switch only the newly missed demand is forwarded to the current
                    // source.
                    if (a != null && ra != 0L) {
                        requestAmount = BackpressureHelper.addCap(requestAmount, ra);
                        requestTarget = a;
                    }
                }
            }

            // Subtracts the units handled; a non-zero result means more calls arrived meanwhile
            // and the loop must run again.
            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }

        // The request goes out after the counter reaches 0; the summed amount goes to the target
        // set by the last pass that had demand.
        if (requestAmount != 0L) {
            requestTarget.request(requestAmount);
        }
    }

    public final void setSubscription(Subscription s) {
        if (cancelled) {
            s.cancel();
            return;
        }

        Objects.requireNonNull(s, "s is null");

        // Fast path: install directly, then ask the new source for the demand outstanding at that
        // moment once the counter is released.
        if (get() == 0 && compareAndSet(0, 1)) {
            subscription = s;

            long r = produced;

            int missed = decrementAndGet();
            if (missed != 0) {
                drainLoop();
            }

            if (r != 0L) {
                s.request(r);
            }

            return;
        }

        // Slow path: only the latest pending subscription is kept for the drain to install.
        pendingSubscription.getAndSet(s);
        drain();
    }

    @Override
    public final void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            if (unbounded) {
                return;
            }
            // Fast path: add n to produced with a cap, e.g. 3 outstanding plus 4 gives 7, then
            // forward n to the current subscription.
            if (get() == 0 && compareAndSet(0, 1)) {
                long r = produced;

                if (r != Long.MAX_VALUE) {
                    r = BackpressureHelper.addCap(r, n);
                    produced = r;
                    if (r == Long.MAX_VALUE) {
                        unbounded = true;
                    }
                }

                Subscription a = subscription;

                int missed = decrementAndGet();

                if (missed != 0) {
                    drainLoop();
                }

                if (a != null) {
                    a.request(n);
                }

                return;
            }

            // Slow path: accumulate n with capped addition and let the counter owner forward it.
            BackpressureHelper.add(requested, n);

            drain();
        }
    }

    /**
     * Lowers outstanding demand after n items arrived, e.g. 7 minus 2 leaves 5; producing more
     * than outstanding is reported and clamped to 0.
     */
    public final void produced(long n) {
        if (unbounded) {
            return;
        }
        if (get() == 0 && compareAndSet(0, 1)) {
            long r = produced;

            if (r != Long.MAX_VALUE) {
                r -= n;
                if (r < 0L) {
                    SubscriptionHelper.reportMoreProduced(r);
                    r = 0;
                }
                produced = r;
            }

            if (decrementAndGet() == 0) {
                return;
            }
            drainLoop();

            return;
        }

        // Slow path: record the count so the drain owner subtracts it later.
        BackpressureHelper.add(missedRequested, n);

        drain();
    }

    public void onSubscribe(Subscription s) {
        setSubscription(s);
    }
}
