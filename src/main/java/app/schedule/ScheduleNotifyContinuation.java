/*
 * Keeps the suspended state of RecommendationsRepository.refreshRecommendations across
 * suspensions, with three saved slots, two of them typed as the repository.
 */
package app.schedule;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScheduleNotifyContinuation extends ContinuationImpl {

    public RecommendationsRepository L$0;
    public Object L$1;
    public RecommendationsRepository L$2;
    public Object result;
    public int label;
    public final /* synthetic */ RecommendationsRepository this$0;

    public ScheduleNotifyContinuation(RecommendationsRepository recommendationsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = recommendationsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume under the Kotlin coroutine convention, so
        // refreshRecommendations continues with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshRecommendations(this);
    }
}
