package com.philips.cl.daconnect.extensions;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

import okhttp3.Call;

/**
 * On subscription, hands the wrapped call, the Gson instance and the emitter
 * to the response callback of CallKt.
 */
public final class JsonCompletableSubscriber implements CompletableOnSubscribe {

    public final Object source;

    public final Object gson;

    public JsonCompletableSubscriber(Object obj, Object obj2) {
        this.source = obj;
        this.gson = obj2;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        Call call = (Call) this.source;
        emitter.setCancellable(call::cancel);
        call.enqueue(CallKt.setResponseCallback(emitter, (Gson) this.gson));
    }
}
