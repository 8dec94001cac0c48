/*
 * Sets a Boolean flag through SetShouldSeeIntro on the IO dispatcher and completes with Unit.
 */
package app.household.sync;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.profile.HouseholdProfileRepository;

public final class SetFlagUseCase {
    public final HouseholdProfileRepository repository;

    public SetFlagUseCase(final HouseholdProfileRepository repository) {
        this.repository = repository;
    }

    public final Object execute(Object value, Continuation<? super Unit> continuation) {
        // value must be a non-null Boolean; anything else throws before the dispatch starts.
        boolean flag = (Boolean) value;
        Object withContext = BuildersKt.withContext(Dispatchers.getIO(), new SetShouldSeeIntro(this, flag), continuation);
        // Passes the suspended marker through unchanged; otherwise it drops the block's result and
        // returns Unit.
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }
}
