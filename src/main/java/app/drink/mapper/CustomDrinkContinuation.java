/*
 * Keeps the locals of CustomDrinkMapper.map between steps, including a name/value pair and a loop
 * index and count, so that map can be run again with this object after a pending step completes.
 */
package app.drink.mapper;

import app.coroutine.Continuation2;

public final class CustomDrinkContinuation extends Continuation2 {
    public Object result;
    public int label;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public String name;
    public Object value;
    public int tempIndex;
    public int tempCount;
    public final CustomDrinkMapper outer;

    public CustomDrinkContinuation(CustomDrinkMapper customDrinkMapper, Continuation2 completion) {
        super(completion);
        outer = customDrinkMapper;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        // The sign bit is set on top of the stored step, not in place of it.
        label |= Integer.MIN_VALUE;
        return outer.map(null, this);
    }
}
