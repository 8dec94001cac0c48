/*
 * Adds an OkHttp-backed call factory and a JSON converter that shares the same client to a
 * Retrofit builder. A new JsonMapper is made on each call.
 */
package app.network2

import app.converter.JsonConverterFactory
import app.json.JsonMapper
import callfactory.asCallFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object RetrofitConfigurator {
    fun configureRetrofit(builder: Retrofit.Builder, client: OkHttpClient): Retrofit.Builder {
        val jsonMapper = JsonMapper()

        return builder
            .callFactory(asCallFactory(client))
            .addConverterFactory(JsonConverterFactory(jsonMapper, client))
    }
}
