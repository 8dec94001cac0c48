package app.brewing;

import com.taltevio.jde.samba.ui.screens.beltevo.result.BelteVoResult;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Coroutine error handler that turns any uncaught failure into navigation to an unsuccessful
 * customization result.
 */
public final class CoroutineErrorHandler extends dq.a_2 implements CoroutineExceptionHandler {
    public final BrewingResultViewModel eventSink;

    public CoroutineErrorHandler(CoroutineExceptionHandler.Key key, BrewingResultViewModel viewModel) {
        super(key);
        this.eventSink = viewModel;
    }

    @Override
    public final void handleException(dq.j_2 context, Throwable throwable) {
        // The throwable is passed to ou.c_2.a.c before the event is emitted, so that call runs
        // even though the user only sees the unsuccessful screen.
        ou.c_2.a.c(throwable);
        this.eventSink.emitEvent(new NavigateToCustomizationResult(BelteVoResult.UNSUCCESSFUL, null, null));
    }
}
