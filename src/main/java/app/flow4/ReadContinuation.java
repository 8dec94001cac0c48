/*
 * Resume object for LocalStore.read: invokeSuspend records the result, sets label's sign bit and
 * calls read(null, this), returning whatever read returns.
 */
package app.flow4;

import cache.CacheEntry;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import store.LocalStore;

public final class ReadContinuation extends ContinuationImpl {
    /**
     * CacheEntry slot; this class does not assign it.
     */
    public CacheEntry L$0;
    public Object result;
    public int label;
    public final /* synthetic */ LocalStore this$0;

    public ReadContinuation(LocalStore localStore, ContinuationImpl completion) {
        super(completion);
        this.this$0 = localStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.read(null, this);
    }
}
