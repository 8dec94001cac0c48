/*
 * Continuation for DrinkRepository.loadCatalog. It keeps one saved value (first) and the resume
 * result, then calls loadCatalog again with the owner and itself.
 */
package drinks;

public final class CollectContinuation extends fq.c_2 {
    public Object first;
    public Object result;
    public int resumeState;
    public final DrinkRepository owner;

    public CollectContinuation(final DrinkRepository owner, final fq.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit marks this object as already resumed before control goes back into
        // loadCatalog.
        this.resumeState |= Integer.MIN_VALUE;
        return DrinkRepository.loadCatalog(owner, this);
    }
}
