/*
 * Keeps the suspended state of CategoriesMapper.mapCategories, which is the mapper, two
 * collections and an iterator, across suspensions.
 */
package app.capsule2;

import java.util.Collection;
import java.util.Iterator;

public final class ListLoopContinuationB extends fq.c_2 {
    public CategoriesMapper L$0;
    public Collection L$1;
    public Iterator L$2;
    public Collection L$3;
    public Object result;
    public int label;
    public final CategoriesMapper this$0;

    public ListLoopContinuationB(CategoriesMapper categoriesMapper, fq.c_2 continuation) {
        super(continuation);
        this.this$0 = categoriesMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks label with the sign bit and keeps the resume point in its low bits. It then calls
        // mapCategories with a null first argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.mapCategories(null, this);
    }
}
