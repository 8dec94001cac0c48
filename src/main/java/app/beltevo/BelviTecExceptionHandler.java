/*
 * Coroutine exception handler for the BelteVo screen: any exception reaching it is logged through
 * Timber and turned into a navigation event carrying an UNSUCCESSFUL result, emitted on the view
 * model it was built with.
 */
package app.beltevo;

import com.taltevio.jde.samba.ui.screens.beltevo.result.BelteVoResult;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class BelviTecExceptionHandler extends AbstractCoroutineContextElement implements kotlinx.coroutines.CoroutineExceptionHandler {

    public final BelteVoViewModel callback;

    public BelviTecExceptionHandler(kotlinx.coroutines.CoroutineExceptionHandler.Key key, BelteVoViewModel callback) {
        // The key passed in is the context key this element is registered under.
        super(key);
        this.callback = callback;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        timber.log.Timber.Forest.e(exception);
        NavigateToResult result = new NavigateToResult(BelteVoResult.UNSUCCESSFUL, null, null);
        callback.emitEvent(result);
    }
}
