/*
 * Wraps a callback as a Function0 whose invoke depends on kind. Kinds 0 to 2 call the callback
 * only when it is non-null, kinds 3 and 4 call it unconditionally, and any other kind first
 * dispatches a SearchAgain event and then calls it. Every path returns Unit.
 */
package app.ui.content;

import analytics.EventDispatcher;
import app.analytics.events.SearchAgain;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionalRunnable implements Function0 {
    public final Function0 callback;
    public final int kind;

    public OptionalRunnable(final int kind, final Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Reached for kinds above 4 or below 0; the event goes out before the callback runs,
            // so it is sent even if the callback throws.
            default: {
                EventDispatcher.dispatch(new SearchAgain());
                this.callback.invoke();
                return Unit.INSTANCE;
            }
            // There is no null check here, so a null callback throws NullPointerException.
            case 4: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                final Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Function0 callback2 = this.callback;
                if (callback2 != null) {
                    callback2.invoke();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final Function0 callback3 = this.callback;
                if (callback3 != null) {
                    callback3.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
