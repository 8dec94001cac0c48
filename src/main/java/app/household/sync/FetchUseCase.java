/*
 * Runs LoadSession on the IO dispatcher and returns its list of household members as a suspending
 * call.
 */
package app.household.sync;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.profile.HouseholdProfileRepository;
import com.taltevio.jde.samba.domain.profile.models.HouseholdMember;
import java.util.List;

public final class FetchUseCase {
    public final HouseholdProfileRepository repository;

    public FetchUseCase(final HouseholdProfileRepository repository) {
        this.repository = repository;
    }

    public final Object execute(Continuation<? super List<? extends HouseholdMember>> continuation) {
        // Returns the list, or COROUTINE_SUSPENDED if withContext suspends; LoadSession receives
        // this use case, including its repository.
        return BuildersKt.withContext(Dispatchers.getIO(), new LoadSession(this), continuation);
    }
}
