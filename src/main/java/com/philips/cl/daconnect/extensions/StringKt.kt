/*
 * String helpers for adding a prefix once, checking several suffixes, and wrapping text as an
 * OkHttp JSON request body.
 */
package com.philips.cl.daconnect.extensions

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * "abc".addPrefix("/") gives "/abc", while "/abc" stays as it is. An empty string gets the prefix
 * only when ignoreEmpty is false.
 */
inline fun String.addPrefix(prefix:String, ignoreEmpty:Boolean = true): String = when {
        isEmpty() && ignoreEmpty -> this
        startsWith(prefix) -> this
        else -> "$prefix$this"
    }

fun String.endsWithAnyOf(vararg suffixes:String, ignoreCase:Boolean = false): Boolean {
    return suffixes.any { this.endsWith(it, ignoreCase) }
}


private const val APPLICATION_JSON = "application/json"

/**
 * The media type names no charset, so OkHttp encodes the text as UTF-8.
 */
fun String.toRequestBodyWithJsonMediaType(): RequestBody {
    return toRequestBody(APPLICATION_JSON.toMediaType())
}
