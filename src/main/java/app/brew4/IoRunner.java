/*
 * Runs an IoRunnerTask built from this runner, which holds the repository, on the IO dispatcher
 * through withContext.
 */
package app.brew4;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.connection.CoffeeMachineRepository;

public final class IoRunner {
    public final CoffeeMachineRepository repository;

    public IoRunner(CoffeeMachineRepository repository) {
        this.repository = repository;
    }

    /**
     * Called from Java like a suspend function: returns either the Device or the suspension
     * marker, and in the latter case the Device is delivered to the continuation.
     */
    public Object fetchInBackground(kotlin.coroutines.Continuation<? super com.philips.cl.daconnect.core.device.Device> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new IoRunnerTask(this), continuation);
    }
}
