/*
 * Resume object for LocalStore.write: invokeSuspend stores the result, ORs Integer.MIN_VALUE into
 * label and re-enters write with null and itself.
 */
package app.flow4;

import app.capsule2.RecommendationsMapper;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import store.LocalStore;

public final class WriteContinuation extends ContinuationImpl {
    public RecommendationsMapper L$0;
    public Object result;
    public int label;
    public final /* synthetic */ LocalStore this$0;

    public WriteContinuation(LocalStore localStore, ContinuationImpl completion) {
        super(completion);
        this.this$0 = localStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With label 1 the OR yields 0x80000001; the lower bits are unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.write(null, this);
    }
}
