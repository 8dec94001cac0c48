/*
 * Reads an OkHttp response body into a typed value with Gson, and tests for HTTP 401.
 */
package com.philips.cl.daconnect.extensions

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import okhttp3.Response
import java.io.IOException

internal fun Response.isUnauthorized(): Boolean = this.code == 401

@Suppress("UNCHECKED_CAST")
@Throws(IllegalArgumentException::class, JsonSyntaxException::class, IOException::class)
@PublishedApi
internal fun <T> Response.parse(gson: Gson, classOfT: Class<T>): T {
    val responseBody = body ?: throw IllegalArgumentException("Empty response body")
    // string() reads the whole body, so a response can be parsed only once. A missing body, empty
    // text, or a Gson result of null (for example the JSON literal null) throws
    // IllegalArgumentException.
    val bodyString = responseBody.string()
    require(bodyString.isNotEmpty()) { "Empty body string" }
    // A String target gets the raw text without going through Gson.
    return if (classOfT == String::class.java) {
        bodyString as T
    } else {
        gson.fromJson(bodyString, classOfT)
    } ?: throw IllegalArgumentException("Failed to parse response")
}

@Throws(IllegalArgumentException::class, JsonSyntaxException::class, IOException::class)
@PublishedApi
internal inline fun <reified T> Response.parse(gson: Gson): T = parse(gson, T::class.java)
