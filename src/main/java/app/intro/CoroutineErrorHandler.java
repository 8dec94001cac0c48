/*
 * Recovers an IntroViewModel from a failed coroutine: it resets the owner's screen state, logs the
 * throwable, and then starts loading the intro preferences again under the owner's
 * exceptionHandler.
 */
package app.intro;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import logging.AppLogger;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final IntroViewModel owner;

    public CoroutineErrorHandler(CoroutineExceptionHandler.Key key, IntroViewModel viewModel) {
        // The key goes to the context element base, which files this handler under that key in a
        // CoroutineContext.
        super(key);
        this.owner = viewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        IntroViewModel introViewModel = owner;
        introViewModel.resetScreenState();
        AppLogger.INSTANCE.log(throwable);
        // If the reload fails as well, the failure goes to whatever handler
        // introViewModel.exceptionHandler holds.
        introViewModel.launchJob(introViewModel.exceptionHandler,
                (scope, continuation) -> new IntroPreferencesLoader(introViewModel).load(continuation));
    }
}
