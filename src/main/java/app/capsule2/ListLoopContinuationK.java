/*
 * Keeps the suspended state of RecommendationsMapper.mapRecommendations across suspensions: the
 * mapper, one extra object, two collections and an iterator.
 */
package app.capsule2;

import java.util.Collection;
import java.util.Iterator;

public final class ListLoopContinuationK extends fq.c_2 {
    public RecommendationsMapper L$0;
    public Object L$1;
    public Collection L$2;
    public Iterator L$3;
    public Collection L$4;
    public Object result;
    public int label;
    public final RecommendationsMapper this$0;

    public ListLoopContinuationK(RecommendationsMapper recommendationsMapper, fq.c_2 continuation) {
        super(continuation);
        this.this$0 = recommendationsMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks label with the sign bit and keeps its low bits, then calls mapRecommendations with
        // a null first argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.mapRecommendations(null, this);
    }
}
