package app.brewing;

import com.taltevio.jde.samba.ui.screens.beltevo.result.BelteVoResult;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import timber.log.Timber;

/**
 * Coroutine error handler that turns any uncaught failure into navigation to an unsuccessful
 * customization result.
 */
public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final BrewingResultViewModel eventSink;

    public CoroutineErrorHandler(CoroutineExceptionHandler.Key key, BrewingResultViewModel viewModel) {
        super(key);
        this.eventSink = viewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        // The throwable is logged before the event is emitted, so it is recorded even though the
        // user only sees the unsuccessful screen.
        Timber.Forest.e(throwable);
        this.eventSink.emitEvent(new NavigateToCustomizationResult(BelteVoResult.UNSUCCESSFUL, null, null));
    }
}
