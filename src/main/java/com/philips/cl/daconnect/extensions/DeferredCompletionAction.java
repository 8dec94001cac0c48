package com.philips.cl.daconnect.extensions;

import functions.Action;

import java.util.concurrent.atomic.AtomicLong;

public final class DeferredCompletionAction implements Action {

    public final int kind;

    public final String message;

    public final AtomicLong startTime;

    public DeferredCompletionAction(String str, AtomicLong atomicLong, int i2) {
        this.kind = i2;
        this.message = str;
        this.startTime = atomicLong;
    }

    @Override
    public final void run() {
        // Kind 0 logs through the Completable helper. Every other kind, not only 1, logs through
        // the Single helper.
        switch (this.kind) {
            case 0:
                CompletableKt.logElapsedTime(this.message, this.startTime);
                return;
            default:
                SingleKt.logTimeMeasure(this.message, this.startTime);
                return;
        }
    }
}
