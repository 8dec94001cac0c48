/*
 * Continuation frame for ContinuationHost.processCollection. On resume, invokeSuspend stores the
 * result, sets the top bit of flags, and passes this frame back to processCollection, which can
 * read the frame's snapshot, iterator and collection fields.
 */
package app.flow;

import coroutines.Continuation2;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionIterationContinuation extends Continuation2 {
    public Object result;
    public Collection snapshot;
    public ContinuationHost owner;
    public Iterator iterator;
    public Collection collection;
    public int flags;
    /**
     * owner2 is the host that gets resumed; owner is a separate mutable field that invokeSuspend
     * never reads.
     */
    public final ContinuationHost owner2;

    public CollectionIterationContinuation(ContinuationHost host, Continuation2 completion) {
        super(completion);
        this.owner2 = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner2.processCollection(this);
    }
}
