/*
 * Saved frame for CustomDisplayDrinkMapper.map. L$0 to L$4 keep object locals, and tempIndex with
 * tempCount keep a loop's position, so map can pick up mid-loop when invokeSuspend passes in a
 * step's outcome.
 */
package app.drink.mapper;

import app.coroutine.Continuation2;

public final class CustomDisplayDrinkContinuation extends Continuation2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public int label;
    public int tempCount;
    public int tempIndex;
    public Object result;

    public final CustomDisplayDrinkMapper outer;

    public CustomDisplayDrinkContinuation(CustomDisplayDrinkMapper customDisplayDrinkMapper, Continuation2 completion) {
        super(completion);
        this.outer = customDisplayDrinkMapper;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Raises the sign bit while leaving the step number in the low bits untouched.
        this.label |= Integer.MIN_VALUE;
        return this.outer.map(null, this);
    }
}
