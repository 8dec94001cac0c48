/*
 * Resume object for RecommendationLoader.loadList, which takes only this continuation:
 * invokeSuspend stores the result, sets label's sign bit and calls loadList(this).
 */
package app.io;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    /**
     * The untyped slot L$0 is not written by this class.
     */
    public Object L$0;
    public Object result;
    public int label;
    public final /* synthetic */ RecommendationLoader this$0;

    public LoadContinuation(RecommendationLoader recommendationLoader, ContinuationImpl completion) {
        super(completion);
        this.this$0 = recommendationLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadList(this);
    }
}
