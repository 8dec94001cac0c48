/*
 * Holds the suspended state of a DrinkRepository.getStandardDrinks call, with two collections and
 * an iterator besides the result and state. Resuming re-enters getStandardDrinks with this object.
 */
package drinks;

import java.util.Collection;
import java.util.Iterator;

import app.drink.repository.DrinkRepository;

import coroutines.Continuation2;

public final class GetStandardDrinksContinuation extends Continuation2 {
    public final DrinkRepository repository;
    public Collection collected;
    public Iterator iterator;
    public Collection items;
    public Object result;
    public int state;
    public DrinkRepository source;

    public GetStandardDrinksContinuation(DrinkRepository repository, Continuation2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as resuming
        this.state |= 0x80000000;
        // This object is the only argument, so any data for the resumed call has to come from its
        // fields.
        return this.repository.getStandardDrinks(this);
    }
}
