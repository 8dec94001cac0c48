package drinks;

import com.taltevio.jde.samba.domain.drink.models.CustomDrink;

import coroutines.Continuation2;

/**
 * Holds the state of a suspended cacheVelsaTo call; the custom drink keeps its value across
 * the suspension point.
 */
public final class CacheVelsaToContinuation extends Continuation2 {
    public final DrinkRepository repository;
    public CustomDrink customDrink;
    public Object result;
    public int state;
    public DrinkRepository source;

    public CacheVelsaToContinuation(DrinkRepository repository, Continuation2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as resuming
        this.state |= 0x80000000;
        // The argument is passed as null because the method reads the saved custom drink back from
        // here.
        return this.repository.cacheVelsaTo(null, this);
    }
}
