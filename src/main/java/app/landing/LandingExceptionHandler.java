/*
 * Coroutine exception handler that logs every exception it receives through Timber, then turns it
 * into exactly one event on the coordinator. NoInternet becomes a fullscreen error dialog with a
 * ConfirmEvent. ServiceUnavailable becomes the same dialog with a RetryEvent. Anything else
 * becomes a LandingEventFailure.
 */
package app.landing;

import com.taltevio.jde.samba.data.remote.api.shared.ApiError;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.core.ConfirmEvent;
import app.core.RetryEvent;
import timber.log.Timber;

// Exception handler for landing errors: logs the error and emits the matching event.
public final class LandingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final OnboardingCoordinator events;

    /**
     * The key passed in is the one this element is registered under in a coroutine context.
     */
    public LandingExceptionHandler(CoroutineExceptionHandler.Key key0, OnboardingCoordinator viewModel) {
        super(key0);
        this.events = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        Timber.Forest.e(exception);
        if(exception instanceof ApiError.NoInternet) {
            this.events.emitEvent(new ShowFullscreenErrorDialog(new ConfirmEvent()));
            return;
        }
        if(exception instanceof ApiError.ServiceUnavailable) {
            this.events.emitEvent(new ShowFullscreenErrorDialog(new RetryEvent()));
            return;
        }
        this.events.emitEvent(new LandingEventFailure());
    }
}
