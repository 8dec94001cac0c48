/*
 * Registered as a coroutine context element, so the coroutine machinery calls handleException with
 * failures the coroutine itself did not catch. The steps run in order: log the throwable, show a
 * fixed-text dialog through the bound ScreenViewModel, then record the failure.
 */
package app.task;

import app.errors.ReportedException;
import app.ui.error.ErrorDialogState;

import common.UiSupport;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import logging.Logger;

// Logs uncaught coroutine errors, shows a generic error dialog and reports the failure.
public final class ErrorReportingHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final ScreenViewModel viewModel;

    public ErrorReportingHandler(CoroutineExceptionHandler.Key key, ScreenViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable e) {
        Logger.INSTANCE.error(e);
        // e.getMessage() may be null. It is passed as is to both the dialog and the
        // ReportedException.
        ErrorDialogState dialogState = new ErrorDialogState("Errors not yet covered! \n\nPlease try again in a few seconds.", null, null, false,
                null, null, e.getMessage(), 126);
        viewModel.showError(dialogState);
        UiSupport.recordException(new ReportedException(e.getMessage()));
    }
}
