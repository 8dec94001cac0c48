/*
 * Resume state for cancelOutdatedNotifications, with an Iterator slot so iteration can continue
 * across a suspension. On resumption it stores the value in result, sets label's top bit and calls
 * the method on owner2 with itself.
 */
package app.cylelio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

/**
 * Continuation for cancelOutdatedNotifications.
 */
public final class ContinuationZ extends ContinuationImpl {
    public CyleLioViewModel owner;
    public Iterator iterator;
    public Object result;
    public int label;
    public final CyleLioViewModel owner2;

    public ContinuationZ(
        CyleLioViewModel owner,
        ContinuationImpl completion
    ) {
        super(completion);
        this.owner2 = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.label |= 0x80000000;
        return this.owner2.cancelOutdatedNotifications(this);
    }
}
