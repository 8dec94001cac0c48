package callfactory

import app.tracking.Label
import halley.options.OptionsStore
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Invocation

/**
 * The client as Retrofit's call factory: each request becomes a call of this client, carrying the link
 * arguments that its call's label registered (`logRequest`, `logQuery` ...) as "link.name" query parameters, so that the
 * HAL host applies each to the links of that name.
 */
fun asCallFactory(client: OkHttpClient): Call.Factory = Call.Factory { request -> client.newCall(withLinkArguments(request)) }

private fun withLinkArguments(request: Request): Request {
    val label = request.tag(Invocation::class.java)?.method()?.getAnnotation(Label::class.java)?.value ?: return request
    val options = OptionsStore.get(label) ?: return request
    val url = request.url.newBuilder()
    // a link's template arguments ({?name}) and its query arguments go the same way
    listOfNotNull(options.template, options.query).forEach { links ->
        links.forEach { (link, arguments) -> arguments.forEach { (name, value) -> url.addQueryParameter("$link.$name", value) } }
    }
    return request.newBuilder().url(url.build()).build()
}
