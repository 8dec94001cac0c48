/*
 * Runs as a one-argument suspend lambda bound to a CyleLioViewModel. It reads the current drink
 * screen state and checks whether a connected machine's brewing button settings have a flag for
 * the drink's size. It then emits a NavigateToChangeMachineButton2 event carrying the drink and
 * that result. It finishes without ever suspending.
 */
package app.cylelio;

import app.water.ButtonSettingsChecksKt;
import app.connection.Connected;
import app.connection.ConnectionState2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import settings.AccountSettingsIntents;

public final class CollectDrinkSizeAction extends SuspendLambda implements Function1 {
    public final CyleLioViewModel owner;

    public CollectDrinkSizeAction(
        CyleLioViewModel viewModel,
        Continuation continuation
    ) {
        super(1, continuation);
        this.owner = viewModel;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new CollectDrinkSizeAction(this.owner, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each invocation builds a fresh instance for the given continuation and runs it with
        // Unit, so no state carries over between calls.
        return ((CollectDrinkSizeAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons label = CoroutineSingletons.COROUTINE_SUSPENDED;
        AccountSettingsIntents.throwOnFailure(obj);
        CyleLioViewModel cyleLioViewModel = this.owner;
        DrinkScreenState drinkScreenState = (DrinkScreenState) cyleLioViewModel.uiState.getValue();
        // With no screen state yet, nothing is emitted and the lambda just completes.
        if (drinkScreenState == null) {
            return Unit.INSTANCE;
        }
        ConnectionState2 connectionState2 = cyleLioViewModel.machineState;
        // Stays false whenever the machine is not Connected, so the event is still emitted, only
        // with no match.
        boolean matches = false;
        if (connectionState2 instanceof Connected) {
            matches = ButtonSettingsChecksKt.hasFlagForSize(((Connected) connectionState2).brewingButtonSettings, drinkScreenState.getDrink().getSize());
        }
        cyleLioViewModel.emit(new NavigateToChangeMachineButton2(drinkScreenState.getDrink(), matches));
        return Unit.INSTANCE;
    }
}
