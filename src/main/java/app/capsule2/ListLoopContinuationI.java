/*
 * Keeps the suspended state of FlavourProfileMapper.mapFlavourProfile, which is the mapper, two
 * collections and an iterator, across suspensions.
 */
package app.capsule2;

import java.util.Collection;
import java.util.Iterator;

public final class ListLoopContinuationI extends fq.c_2 {
    public FlavourProfileMapper L$0;
    public Collection L$1;
    public Iterator L$2;
    public Collection L$3;
    public Object result;
    public int label;
    public final FlavourProfileMapper this$0;

    public ListLoopContinuationI(FlavourProfileMapper flavourProfileMapper, fq.c_2 continuation) {
        super(continuation);
        this.this$0 = flavourProfileMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks label with the sign bit and keeps its low bits, then calls mapFlavourProfile with
        // a null first argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.mapFlavourProfile(null, this);
    }
}
