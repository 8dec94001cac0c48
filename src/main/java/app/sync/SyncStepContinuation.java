/*
 * Keeps the suspended state of RecommendationsMapper.mapFavouriteCapsules across suspensions.
 */
package app.sync;

import app.capsule2.RecommendationsMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class SyncStepContinuation extends ContinuationImpl {

    public RecommendationsMapper L$0;
    public Collection L$1;
    /**
     * The saved slots include an Iterator between two collections, so the progress of an iteration
     * can be kept across a suspension.
     */
    public Iterator L$2;
    public Collection L$3;
    public Object result;
    public int label;
    public final /* synthetic */ RecommendationsMapper this$0;

    public SyncStepContinuation(RecommendationsMapper recommendationsMapper, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = recommendationsMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Null is passed for the first parameter and only this frame is carried in; the sign bit
        // set above marks the resume.
        return this.this$0.mapFavouriteCapsules(null, this);
    }
}
