package callfactory

import okhttp3.Call
import okhttp3.OkHttpClient

/** The client as Retrofit's call factory: each request becomes a call of this client. */
fun asCallFactory(client: OkHttpClient): Call.Factory = Call.Factory { request -> client.newCall(request) }
