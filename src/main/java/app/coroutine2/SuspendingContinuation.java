/*
 * Keeps the coroutine state of ObserverAdapter.execute across a suspension: the resumed result,
 * the resume label and a CollectorState.
 */
package app.coroutine2;

import app.collector.CollectorState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.observer.ObserverAdapter;

/**
 * Continuation of the suspending call in {@link ObserverAdapter}.
 */
public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ObserverAdapter owner;
    public CollectorState collectorState;

    public SuspendingContinuation(ObserverAdapter owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
