/*
 * Keeps the suspended state of CapsulesMapper.mapCapsules, which is the mapper, two collections
 * and an iterator, across suspensions.
 */
package app.capsule2;

import java.util.Collection;
import java.util.Iterator;

public final class ListLoopContinuationG extends fq.c_2 {
    public CapsulesMapper L$0;
    public Collection L$1;
    public Iterator L$2;
    public Collection L$3;
    public Object result;
    public int label;
    public final CapsulesMapper this$0;

    public ListLoopContinuationG(CapsulesMapper capsulesMapper, fq.c_2 continuation) {
        super(continuation);
        this.this$0 = capsulesMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks label with the sign bit and keeps its low bits, then calls mapCapsules with a null
        // first argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.mapCapsules(null, this);
    }
}
