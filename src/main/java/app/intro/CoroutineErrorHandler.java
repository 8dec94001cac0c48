package app.intro;

import kotlinx.coroutines.CoroutineExceptionHandler;

import coroutines.BaseContextElement;
import coroutines.CoroutineContext;

import logging.AppLogger;

/**
 * Exception handler bound to one IntroViewModel.
 */
public final class CoroutineErrorHandler extends BaseContextElement implements CoroutineExceptionHandler {
    public final IntroViewModel owner;

    public CoroutineErrorHandler(CoroutineExceptionHandler.Key key, IntroViewModel viewModel) {
        super(key);
        this.owner = viewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        IntroViewModel introViewModel = owner;
        introViewModel.onLoadFailed();
        AppLogger.INSTANCE.log(throwable);
        introViewModel.launch(introViewModel.launchContext,
                new IntroPreferencesLoader(introViewModel, null));
    }
}
