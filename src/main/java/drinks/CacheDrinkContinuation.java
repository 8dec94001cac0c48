/*
 * Holds the suspended state of a DrinkRepository.cacheDrink call, including a drink field.
 * Resuming re-enters cacheDrink with this object as the continuation.
 */
package drinks;

import com.taltevio.jde.samba.domain.drink.models.AbstractDrink;

import coroutines.Continuation2;

public final class CacheDrinkContinuation extends Continuation2 {
    public final DrinkRepository repository;
    public AbstractDrink drink;
    public Object result;
    public int state;
    public DrinkRepository source;

    public CacheDrinkContinuation(DrinkRepository repository, Continuation2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as resuming
        this.state |= 0x80000000;
        // For a saved state of 1, the OR above yields 0x80000001: the low bits still read 1 and
        // the int turns negative. Repeating the OR changes nothing.
        return this.repository.cacheDrink(null, this);
    }
}
