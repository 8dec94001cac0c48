/*
 * Keeps the suspended state of RecommendationsRepository.fetchCapsules across suspensions.
 */
package app.schedule;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class ScheduleListContinuation extends ContinuationImpl {

    public RecommendationsRepository L$0;
    public Collection L$1;
    /**
     * The saved slots include an Iterator between two collections, so the progress of an iteration
     * can be kept across a suspension.
     */
    public Iterator L$2;
    public Collection L$3;
    public Object result;
    public int label;
    public final /* synthetic */ RecommendationsRepository this$0;

    public ScheduleListContinuation(RecommendationsRepository recommendationsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = recommendationsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call under the Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchCapsules(this);
    }
}
