package app.ui.content;

import analytics.EventDispatcher;
import app.analytics.events.SearchAgain;

/**
 * Kinds 0 to 2 allow a null callback. Kinds 3 and 4 and the default need it non-null, and the
 * default also dispatches a SearchAgain event before calling it.
 */
public final class OptionalRunnable implements mq.a_2 {
    public final mq.a_2 callback;
    public final int kind;

    public OptionalRunnable(final int kind, final mq.a_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // The event is sent before the callback, so it is recorded even if the callback
                // throws.
                EventDispatcher.dispatch(new SearchAgain());
                this.callback.invoke();
                return zp.d0_2.a;
            }
            case 4: {
                this.callback.invoke();
                return zp.d0_2.a;
            }
            case 3: {
                this.callback.invoke();
                return zp.d0_2.a;
            }
            case 2: {
                final mq.a_2 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return zp.d0_2.a;
            }
            case 1: {
                final mq.a_2 callback2 = this.callback;
                if (callback2 != null) {
                    callback2.invoke();
                }
                return zp.d0_2.a;
            }
            case 0: {
                final mq.a_2 callback3 = this.callback;
                if (callback3 != null) {
                    callback3.invoke();
                }
                return zp.d0_2.a;
            }
        }
    }
}
