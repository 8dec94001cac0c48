/*
 * Keeps the suspended state of RecommendationsRepository.fetchDefaultCapsuleRecommendations across
 * suspensions.
 */
package app.schedule;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;

public final class ScheduleRefreshContinuation extends ContinuationImpl {

    public RecommendationsRepository L$0;
    public Object L$1;
    public Object L$2;
    /**
     * Together with the repository and two untyped slots, this collection is held across a
     * suspension so that work built so far survives it.
     */
    public Collection L$3;
    public Object result;
    public int label;
    public final /* synthetic */ RecommendationsRepository this$0;

    public ScheduleRefreshContinuation(RecommendationsRepository recommendationsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = recommendationsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call under the Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchDefaultCapsuleRecommendations(this);
    }
}
