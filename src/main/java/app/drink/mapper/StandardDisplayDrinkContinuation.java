/*
 * Saved frame for StandardDisplayDrinkMapper.map, with four object slots and a collection of
 * values, so that map can be re-entered at its stored step with the outcome held in result.
 */
package app.drink.mapper;

import app.coroutine.Continuation2;

import java.util.Collection;

public final class StandardDisplayDrinkContinuation extends Continuation2 {
    public Object first;
    public Object result;
    public int label;
    public Object second;
    public Object third;
    public Object fourth;
    public Collection values;
    public final StandardDisplayDrinkMapper outer;

    public StandardDisplayDrinkContinuation(StandardDisplayDrinkMapper standardDisplayDrinkMapper, Continuation2 completion) {
        super(completion);
        outer = standardDisplayDrinkMapper;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        // Marks label with the sign bit and keeps the step number below it.
        label |= Integer.MIN_VALUE;
        return outer.map(null, this);
    }
}
