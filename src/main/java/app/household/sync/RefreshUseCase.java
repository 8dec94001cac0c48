/*
 * Runs LoadCachedProfile on the IO dispatcher and delivers a Profile through the caller's
 * continuation.
 */
package app.household.sync;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.profile.HouseholdProfileRepository;
import app.parcel.Profile;

public final class RefreshUseCase {
    public final HouseholdProfileRepository repository;

    public RefreshUseCase(final HouseholdProfileRepository repository) {
        this.repository = repository;
    }

    public final Object execute(Continuation<? super Profile> continuation) {
        // The result is the Profile, or the COROUTINE_SUSPENDED marker if the switch suspends.
        return BuildersKt.withContext(Dispatchers.getIO(), new LoadCachedProfile(this), continuation);
    }
}
