package app.capsule.coroutines;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;
import app.household.sync.RefreshUseCase;
import repository.Repository;

/**
 * Runs one of two repository loads on the IO dispatcher, chosen by mode.
 */
public final class IoTask {
    public final int mode;
    public final Repository repository;
    public final RefreshUseCase scope;

    public IoTask(Repository repository, RefreshUseCase refreshUseCase, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.scope = refreshUseCase;
    }

    public final Object execute(Continuation continuation) {
        switch (this.mode) {
            case 0: {
                // Mode 0 loads the preferred item; any other mode falls through to the named load.
                return BuildersKt.withContext(Dispatchers.getIO(), new LoadPreferredCoroutine(null, this), continuation);
            }
            default: {
                return BuildersKt.withContext(Dispatchers.getIO(), new LoadNamedCoroutine(null, this), continuation);
            }
        }
    }
}
