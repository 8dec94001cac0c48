/*
 * Holds the suspended state of a DrinkRepository.getBaristaDrinks call, with collection and
 * iterator fields besides the result and state. Resuming re-enters getBaristaDrinks with this
 * object.
 */
package drinks;

import java.util.Collection;
import java.util.Iterator;

import app.drink.repository.DrinkRepository;

import coroutines.Continuation2;

public final class GetBaristaDrinksContinuation extends Continuation2 {
    public final DrinkRepository repository;
    /**
     * Like every non-final field here, it has no initializer, so it starts as null (or 0 for
     * state).
     */
    public Collection collected;
    public Iterator iterator;
    public Object result;
    public int state;
    public DrinkRepository source;
    public Object value;

    public GetBaristaDrinksContinuation(DrinkRepository repository, Continuation2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as resuming
        this.state |= 0x80000000;
        return this.repository.getBaristaDrinks(null, this);
    }
}
