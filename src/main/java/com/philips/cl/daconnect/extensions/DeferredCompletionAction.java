package com.philips.cl.daconnect.extensions;

import io.reactivex.rxjava3.functions.Action;
import logging.AppLogger;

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
        // Both kinds log how long the measured call took since startTime, under the tag TIME.
        AppLogger.with("TIME");
        AppLogger.info(this.message + " took " + (System.currentTimeMillis() - this.startTime.get()) + " ms");
    }
}
