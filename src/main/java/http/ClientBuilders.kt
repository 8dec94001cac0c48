package http

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** Puts the graph's OkHttp client on a Retrofit builder. */
object ClientBuilders {
    @JvmStatic
    fun withClient(builder: Retrofit.Builder, client: OkHttpClient): Retrofit.Builder = builder.client(client)
}
