/*
 * Keeps the suspended state of BaristaModeMapper.mapBaristaMode, which is the mapper, two
 * collections and an iterator, across suspensions.
 */
package app.capsule2;

import java.util.Collection;
import java.util.Iterator;

public final class ListLoopContinuationD extends fq.c_2 {
    public BaristaModeMapper L$0;
    public Collection L$1;
    public Iterator L$2;
    public Collection L$3;
    public Object result;
    public int label;
    public final BaristaModeMapper this$0;

    public ListLoopContinuationD(BaristaModeMapper baristaModeMapper, fq.c_2 continuation) {
        super(continuation);
        this.this$0 = baristaModeMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks label with the sign bit and keeps its low bits, then calls mapBaristaMode with a
        // null first argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.mapBaristaMode(null, this);
    }
}
