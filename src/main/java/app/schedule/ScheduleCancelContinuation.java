/*
 * Keeps the suspended state of RecommendationsRepository.fetchFlavourProfile across suspensions,
 * with one untyped saved slot.
 */
package app.schedule;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScheduleCancelContinuation extends ContinuationImpl {

    public Object L$0;
    public Object result;
    public int label;
    public final /* synthetic */ RecommendationsRepository this$0;

    public ScheduleCancelContinuation(RecommendationsRepository recommendationsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = recommendationsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resumed call under the Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchFlavourProfile(this);
    }
}
