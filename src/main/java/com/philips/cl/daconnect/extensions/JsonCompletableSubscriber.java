package com.philips.cl.daconnect.extensions;

import app.support.HttpCall;

import com.google.gson.Gson;

import emitters.Emitter;

import io.reactivex.rxjava3.core.e0_2;

/**
 * On subscription, hands the wrapped call, the Gson instance and the emitter
 * to CallKt$toCompletable$1.
 */
public final class JsonCompletableSubscriber implements io.reactivex.rxjava3.core.f_2, e0_2, io.reactivex.rxjava3.core.d_2 {

    /**
     * Both fields are untyped and cast on every subscription, so wrong types fail there rather
     * than in the constructor.
     */
    public final Object source;

    public final Object gson;

    public JsonCompletableSubscriber(Object obj, Object obj2) {
        this.source = obj;
        this.gson = obj2;
    }

    @Override
    public void f(Emitter emitter) {
        CallKt$toCompletable$1.subscribeEmitter((HttpCall) this.source, (Gson) this.gson, emitter);
    }
}
