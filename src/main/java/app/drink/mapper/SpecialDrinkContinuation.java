package app.drink.mapper;

import app.coroutine.Continuation2;

/**
 * Saved frame for SpecialDrinkMapper.map, whose many locals plus index and count let a loop
 * resume mid-iteration.
 */
public final class SpecialDrinkContinuation extends Continuation2 {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object result;
    public int label;
    public Object fifth;
    public String tag;
    public String name;
    public Object sixth;
    public Object seventh;
    public Object eighth;
    public Object ninth;
    public Object tenth;
    public Object eleventh;
    public Object twelfth;
    public int index;
    public int count;
    public final SpecialDrinkMapper outer;


    public SpecialDrinkContinuation(SpecialDrinkMapper specialDrinkMapper, Continuation2 completion) {
        super(completion);
        outer = specialDrinkMapper;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        // Marks this as a resume so that map reads result and continues at the stored label.
        label |= Integer.MIN_VALUE;
        return outer.map(null, this);
    }
}
