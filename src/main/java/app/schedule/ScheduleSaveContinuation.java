/*
 * Keeps the suspended state of RecommendationsRepository.fetchBaristaFeatures across suspensions,
 * with two untyped saved slots.
 */
package app.schedule;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScheduleSaveContinuation extends ContinuationImpl {

    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final /* synthetic */ RecommendationsRepository this$0;

    public ScheduleSaveContinuation(RecommendationsRepository recommendationsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = recommendationsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null is passed for the first parameter and only this frame is carried in; the sign bit
        // marks the resume.
        return this.this$0.fetchBaristaFeatures(null, this);
    }
}
