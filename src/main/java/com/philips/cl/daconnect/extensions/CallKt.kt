/*
 * Turns an OkHttp Call into an RxJava Single or Completable that runs the request asynchronously
 * when subscribed. Each subscription clones the call through resetCall, cancels that clone on
 * dispose, and enqueues it with a callback from setResponseCallback. A successful response is
 * either parsed with Gson into T or just closed. Failures become PlatformHTTPRequestException: an
 * IOException gets code -1 and 1002, a parse failure keeps the HTTP code with 1001, and an HTTP
 * error goes through parseErrorResponse.
 */
@file:JvmName("CallKt")

package com.philips.cl.daconnect.extensions

import com.google.gson.Gson
import com.philips.cl.daconnect.core.error.PlatformHTTPRequestException
import com.philips.cl.daconnect.iot.response.ErrorResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Cancellable
import io.reactivex.rxjava3.functions.Function
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * T is reified so that the parse in handleSuccessfulResponse knows its target type at runtime,
 * which is why this function and its helpers are inline.
 */
@Suppress("NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")
inline fun <reified T : Any> Call.toSingle(gson: Gson): Single<T> {
    //Works on a fresh copy of the call, see resetCall
    return resetCall().flatMap(object : Function<Call, SingleSource<T>> {
        override fun apply(call: Call): SingleSource<T> {
            return Single.create(object : SingleOnSubscribe<T> {
                override fun subscribe(emitter: SingleEmitter<T>) {
                    emitter.setCancellable(object : Cancellable {
                        override fun cancel() {
                            call.cancel()
                        }
                    })
                    call.enqueue(emitter.setResponseCallback(gson))
                }
            })
        }
    })
}

fun Call.toCompletable(gson: Gson): Completable {
    //Works on a fresh copy of the call, see resetCall
    return resetCall().flatMapCompletable(object : Function<Call, CompletableSource> {
        override fun apply(call: Call): CompletableSource {
            return Completable.create { emitter ->
                emitter.setCancellable { call.cancel() }
                call.enqueue(emitter.setResponseCallback(gson))
            }
        }
    })
}

/**
 * fromCallable delays the clone until subscription, so every subscribe or retry gets a copy that
 * has not been executed; an OkHttp Call can be executed only once.
 */
fun Call.resetCall(): Single<Call> {
    //If the original call has been canceled then it is necessary to reset the call
    //before it can be used again.
    return Single.fromCallable(this::clone)
}

internal fun CompletableEmitter.setResponseCallback(gson: Gson): Callback {
    val emitter = this
    return object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // Cancelling on dispose makes OkHttp report a failure, and that failure is dropped
            // here because nobody is listening anymore.
            if (!call.isCanceled()) {
                val exception = PlatformHTTPRequestException(
                    e.message.toString(),
                    -1,
                    1002,
                    e
                )
                emitter.onError(exception)
            }
        }

        override fun onResponse(call: Call, response: Response) {
            if (response.isSuccessful){
                // The body is never read on this path, so the response is closed here to free the
                // connection.
                response.close()
                emitter.onComplete()
            } else {
                val exception = parseErrorResponse(response, gson)
                emitter.onError(exception)
            }
        }
    }
}

@PublishedApi
internal inline fun <reified T : Any> SingleEmitter<T>.setResponseCallback(gson: Gson): Callback {
    val emitter = this
    return object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            if (!call.isCanceled()) {
                val exception = PlatformHTTPRequestException(
                    e.message.toString(),
                    -1,
                    1002,
                    e
                )
                emitter.onError(exception)
            }
        }

        override fun onResponse(call: Call, response: Response) {
            if (response.isSuccessful){
                handleSuccessfulResponse(emitter, gson, response)
            } else {
                val exception = parseErrorResponse(response, gson)
                emitter.onError(exception)
            }
        }
    }
}

@PublishedApi
internal inline fun <reified T : Any> handleSuccessfulResponse(
    emitter: SingleEmitter<T>,
    gson: Gson,
    response: Response
) {
    try {
        // Any exception from reading or converting the body, such as malformed JSON, is reported
        // as 1001 along with the real HTTP status.
        val responseObject: T = response.parse(gson)
        emitter.onSuccess(responseObject)
    } catch (e: Exception) {
        val exception = PlatformHTTPRequestException(
            e.message.toString(),
            response.code,
            1001,
            e
        )
        emitter.onError(exception)
    }
}

fun parseErrorResponse(response: Response, gson: Gson): Exception {
    return try {
        val errorResponse: ErrorResponse = response.parse(gson, ErrorResponse::class.java)
        PlatformHTTPRequestException(
            errorResponse.message,
            response.code,
            errorResponse.code,
            null
        )
    } catch (e: Exception) {
        // This fallback runs when the body is not a valid ErrorResponse, for example a 404
        // carrying an HTML page, which yields the status message "Not Found" and code 404.
        PlatformHTTPRequestException(
            response.message,
            response.code,
            cause = e
        )
    }
}
