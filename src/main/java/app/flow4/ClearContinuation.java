/*
 * Resume object tying LocalStore.clear to itself: invokeSuspend saves the result, sets the sign
 * bit of label, then calls clear(null, this) again.
 */
package app.flow4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import remote.RemoteSource;

import store.LocalStore;

public final class ClearContinuation extends ContinuationImpl {
    /**
     * A RemoteSource slot that only outside code can fill.
     */
    public RemoteSource L$0;
    public Object result;
    public int label;
    public final /* synthetic */ LocalStore this$0;

    public ClearContinuation(LocalStore localStore, ContinuationImpl completion) {
        super(completion);
        this.this$0 = localStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.clear(null, this);
    }
}
